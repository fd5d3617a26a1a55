package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

import java.io.File;

/**
 * Model for task requests. Each method forwards its arguments, in the same order, to a BaseModel
 * send method and does no checking of its own.
 */
public class TaskMdl extends BaseModel implements TaskContacts.TaskMdl {
    @Override
    public void index(String amt_id, String type, String status, HttpResponseListener listener) {
        sendTaskIndex(amt_id, type, status, listener);
    }

    @Override
    public void receive(String id, HttpResponseListener listener) {
        sendTaskReceive(id, listener);
    }

    @Override
    public void received(String id, HttpResponseListener listener) {
        sendReceived(id, listener);
    }

    @Override
    public void callback(String id, HttpResponseListener listener) {
        sendTaskCallback(id, listener);
    }

    @Override
    public void novice(HttpResponseListener listener) {
        sendTaskNovice(listener);
    }

    @Override
    public void submit(String id, String content, HttpResponseListener listener) {
        sendTaskSubmit(id, content, listener);
    }

    @Override
    public void cashOut(String amt, String password, HttpResponseListener listener) {
        sendCashOut(amt, password, listener);
    }

    /**
     * The file is handed on as given; reading it is left to sendUpload.
     */
    @Override
    public void upload(String tid, String type, File file, HttpResponseListener listener) {
        sendUpload(tid, type, file, listener);
    }
}
