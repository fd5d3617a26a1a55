/*
 * Implements the task model contract by forwarding each call to the matching BaseModel send
 * method, with its arguments in the same order and the caller's listener. It keeps no state, so
 * one instance can serve every request a TaskPtr makes.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

import java.io.File;

public class TaskMdl extends BaseModel implements TaskContacts.TaskMdl {
    @Override
    public void index(String type, String type2, String page, HttpResponseListener listener) {
        sendTaskIndex(type, type2, page, listener);
    }

    @Override
    public void receive(String id, HttpResponseListener listener) {
        sendTaskReceive(id, listener);
    }

    @Override
    public void received(String page, HttpResponseListener listener) {
        sendReceived(page, listener);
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
    public void submit(String id, String image, HttpResponseListener listener) {
        sendTaskSubmit(id, image, listener);
    }

    @Override
    public void cashOut(String amt, String password, HttpResponseListener listener) {
        // amt and password are forwarded exactly as the caller gave them.
        sendCashOut(amt, password, listener);
    }

    @Override
    public void upload(String fileKey, String type, File file, HttpResponseListener listener) {
        // The File is passed on as it is; this class neither opens nor checks it.
        sendUpload(fileKey, type, file, listener);
    }
}
