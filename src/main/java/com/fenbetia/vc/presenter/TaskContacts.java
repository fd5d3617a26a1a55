/*
 * Declares the task feature's three contracts: the view callbacks, the model requests that take an
 * HttpResponseListener, and the presenter calls that mirror the model calls without the listener.
 * A presenter implementing TaskPtr sends requests through a TaskMdl and reports results through
 * TaskUI.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.model.TaskVo;

import java.io.File;

public final class TaskContacts {

    public interface TaskUI extends IBaseView {
        void indexSuccess(TaskVo vo);

        /**
         * All five values arrive as strings taken from the response: the top-level message and
         * four fields of its data object.
         */
        void receiveSuccess(String msg, String flow, String remaining, String completed, String price);

        void receivedSuccess(TaskVo vo);

        void callbackSuccess(String msg);

        void submitSuccess(String msg);

        void noviceSuccess(TaskVo.NewUserTaskVo vo);

        void cashOutSuccess(String msg);

        /**
         * Receives the url and path fields of an upload response's data object.
         */
        void uploadSuccess(String url,String path);
    }

    public interface TaskMdl {
        void index(String type, String type2, String page, HttpResponseListener listener);
        //做任务
        void receive(String id, HttpResponseListener listener);
        //新手任务
        void novice(HttpResponseListener listener);

        void received(String page, HttpResponseListener listener);

        void callback(String id, HttpResponseListener listener);

        void submit(String id, String image, HttpResponseListener listener);

        void cashOut(String amt, String password, HttpResponseListener listener);

        /**
         * fileKey, type and file are forwarded unchanged to the upload request.
         */
        void upload(String fileKey, String type, File file, HttpResponseListener listener);
    }

    public interface TaskPtr extends IBasePresenter {
        void index(String type, String type2, String page);
        //做任务
        void receive(String id);
        //新手任务
        void novice();

        void received(String page);

        void callback(String id);

        void submit(String id, String image);

        void cashOut(String amt, String password);

        void upload(String fileKey, String type, File file);

    }
}
