/*
 * Declares the three-part contract for the user-info screen. A model issues requests and reports
 * through an HttpResponseListener, a view receives parsed results, and a presenter takes the same
 * arguments as the model but without the listener. Each presenter method pairs with one model
 * method and one view callback: for example, presenter upload leads to model upload and then view
 * uploadSuccess.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.model.LoginBeanVo;

import java.io.File;

public final class UserInfoContacts {

    public interface UserInfoMdl {

        void info(HttpResponseListener listener);

        void logout(HttpResponseListener listener);

        void active(String id, String name, String idNumber, String path, HttpResponseListener listener);

        void changeInfo(String avatar, String nickname, HttpResponseListener listener);

        void upload(String fileKey, String type, File file, HttpResponseListener listener);
    }


    public interface UserInfoUI extends IBaseView {

        void infoSuccess(LoginBeanVo.RegisterVo registerVo);

        void logoutSuccess();

        void activeSuccess(String msg);

        void changeInfoSuccess(String msg);

        /**
         * Receives the url and path fields of the upload reply's data object, in that order.
         */
        void uploadSuccess(String url, String path);
    }

    public interface UserInfoPtr extends IBasePresenter {

        void info();

        void logout();

        void active(String id, String name, String idNumber, String path);

        void changeInfo(String avatar, String nickname);

        void upload(String fileKey, String type, File file);
    }
}
