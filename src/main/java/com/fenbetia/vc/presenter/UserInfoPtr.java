/*
 * Presenter for the user-info screen. Each public method forwards to a UserInfoMdl created in the
 * constructor and supplies a BaseHttpResponseListener whose onSuccess parses the raw JSON reply
 * and calls the matching view method. Replies are read either from a "data" object or from a
 * "message" string. When parsing throws JSONException, the trace is printed and the view gets no
 * success callback.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.BasePresenter;
import com.google.gson.Gson;
import com.fenbetia.vc.base.BaseHttpResponseListener;
import com.fenbetia.vc.model.LoginBeanVo;
import com.fenbetia.vc.utils.sp.LoginSp;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoPtr extends BasePresenter<UserInfoContacts.UserInfoUI> implements UserInfoContacts.UserInfoPtr {
    /**
     * Created once in the constructor and never replaced, so every request from this presenter
     * goes through the same model instance.
     */
    private UserInfoContacts.UserInfoMdl mUserInfoMdl;

    public UserInfoPtr(UserInfoContacts.UserInfoUI userInfoUI) {
        super(userInfoUI);
        mUserInfoMdl = new UserInfoMdl();
    }


    @Override
    public void info() {
        // Only onSuccess is overridden here; other listener outcomes are left to
        // BaseHttpResponseListener, which is given this presenter and the current view.
        mUserInfoMdl.info(new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String result,String msg ) {
                // Returns before any work when the view is detached, so neither the loading
                // indicator nor the stored link is touched.
                if (!isViewAttach()) return;
                getView().hideLoading();
                if (!isViewAttach()) return;
                try {
                    JSONObject object = new JSONObject(result);
                    LoginBeanVo.RegisterVo dataVo=new Gson().fromJson(object.getJSONObject("data").toString(), LoginBeanVo.RegisterVo.class);
                    // The reply's register link is saved as the download link in LoginSp before
                    // infoSuccess is called.
                    LoginSp.getInstance().setDownloadLink(dataVo.getRegister_link());
                    getView().infoSuccess(dataVo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void logout() {
        mUserInfoMdl.logout(new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String result,String msg ) {
                if (!isViewAttach()) return;
                getView().hideLoading();
                // Logout success carries no data, and the reply body is not read.
                getView().logoutSuccess();
            }
        });
    }

    @Override
    public void changeInfo(String avatar, String nickname) {
        mUserInfoMdl.changeInfo(avatar, nickname, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String result,String msg ) {
                getView().hideLoading();

                if (!isViewAttach()) return;
                try {
                    JSONObject object = new JSONObject(result);
                    // The server's "message" text is what reaches the view, not the avatar or
                    // nickname that were sent.
                    getView().changeInfoSuccess(object.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void active(String id, String name, String idNumber, String path) {
        mUserInfoMdl.active(id, name, idNumber, path, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String result,String msg ) {
                getView().hideLoading();
                if (!isViewAttach()) return;
                try {
                    JSONObject object = new JSONObject(result);
                    // As with changeInfo, only the reply's "message" string is passed on; a reply
                    // without it throws JSONException and activeSuccess is skipped.
                    getView().activeSuccess(object.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void upload(String fileKey, String type, File file) {
        // upload is the only method in this presenter that shows the loading indicator itself
        // before sending; its onSuccess hides it again.
        getView().showLoading();
        mUserInfoMdl.upload(fileKey,type, file, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String result,String msg ) {
                if (!isViewAttach()) return;
                getView().hideLoading();
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject jsonObject=object.getJSONObject("data");
                    // Both values come from the reply's data object:
                    // {"data":{"url":"u","path":"p"}} yields uploadSuccess("u", "p"), and a
                    // missing key stops the call.
                    getView().uploadSuccess(jsonObject.getString("url"),jsonObject.getString("path"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
