/*
 * Drives the task screens. Each presenter call sends one request through its TaskMdl and, on
 * success, parses the JSON body and calls the matching TaskUI method. Most calls show loading
 * before the request and hide it in onSuccess; index and cashOut do not show loading. Objects are
 * built from the "data" member with Gson, while message-only results read the top-level "message"
 * string. A JSONException is caught and printed, so the view then receives no success callback.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.BasePresenter;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.google.gson.Gson;
import com.fenbetia.vc.base.BaseHttpResponseListener;
import com.fenbetia.vc.model.TaskVo;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskPtr extends BasePresenter<TaskContacts.TaskUI> implements TaskContacts.TaskPtr {

    /**
     * Created once per presenter in the constructor and shared by every request method.
     */
    private TaskContacts.TaskMdl mTaskMdl;

    public TaskPtr(TaskContacts.TaskUI view) {
        super(view);
        mTaskMdl = new TaskMdl();
    }

    @Override
    public void index(String type, String type2, String page) {
        // index uses a plain HttpResponseListener instead of BaseHttpResponseListener. It
        // therefore overrides onFailure itself and passes the failure message to the view's
        // failure method.
        mTaskMdl.index(type, type2, page, new HttpResponseListener() {
            @Override
            public void onSuccess(String response, String message) {
                if (isViewAttach()) {
                    try {
                        JSONObject jb = new JSONObject(response);
                        Gson gson = new Gson();
                        // Only the inner "data" object becomes the TaskVo; the outer envelope is
                        // discarded.
                        TaskVo ret = gson.fromJson(jb.getJSONObject("data").toString(), TaskVo.class);
                        getView().indexSuccess(ret);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Object error, String message) {
                getView().failure(message);
            }
        });
    }

    /**
     * 做任务
     */
    @Override
    public void receive(String id) {
        // Loading is shown before the request is sent; the matching onSuccess hides it before
        // doing anything else.
        getView().showLoading();
        mTaskMdl.receive(id, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String message) {
                getView().hideLoading();
                if (isViewAttach()) {
                    try {
                        JSONObject jb = new JSONObject(response);
                        // data is rebuilt from its own string form, then four string fields are
                        // read. getString throws if any of them is missing, so a reply lacking
                        // "price" reaches the catch block and receiveSuccess is not called.
                        JSONObject data = new JSONObject(jb.getJSONObject("data").toString());
                        getView().receiveSuccess(jb.getString("message"), data.getString("flow"),
                                data.getString("remaining"), data.getString("completed"), data.getString("price"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 新手任务
     */
    @Override
    public void novice() {
        getView().showLoading();
        mTaskMdl.novice(new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String message) {
                getView().hideLoading();
                // Here the JSON is parsed before the attachment check, so the catch reports a
                // malformed body even when the view has gone.
                try {
                    JSONObject jb = new JSONObject(response);
                    if (isViewAttach()) {
                        Gson gson = new Gson();
                        TaskVo.NewUserTaskVo ret = gson.fromJson(jb.getJSONObject("data").toString(), TaskVo.NewUserTaskVo.class);
                        getView().noviceSuccess(ret);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void received(String page) {
        getView().showLoading();
        mTaskMdl.received(page, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String message) {
                getView().hideLoading();
                if (isViewAttach()) {
                    try {
                        JSONObject jb = new JSONObject(response);
                        Gson gson = new Gson();
                        // received parses into the same TaskVo type as index but reports through
                        // receivedSuccess.
                        TaskVo ret = gson.fromJson(jb.getJSONObject("data").toString(), TaskVo.class);
                        getView().receivedSuccess(ret);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void callback(String id) {
        getView().showLoading();
        mTaskMdl.callback(id, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String message) {
                getView().hideLoading();
                // Only the top-level message is read; any data object in the response is ignored.
                try {
                    JSONObject jb = new JSONObject(response);
                    getView().callbackSuccess(jb.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void submit(String id, String image) {
        getView().showLoading();
        mTaskMdl.submit(id, image, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String message) {
                getView().hideLoading();
                try {
                    // As in callback, only the top-level message is passed on.
                    JSONObject jb = new JSONObject(response);
                    getView().submitSuccess(jb.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void cashOut(String amt, String password) {
        // cashOut starts no loading indicator, so its onSuccess has none to hide and only checks
        // that the view is attached.
        mTaskMdl.cashOut(amt, password, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String message) {
                if (isViewAttach()) {
                    try {
                        JSONObject jb = new JSONObject(response);
                        getView().cashOutSuccess(jb.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void upload(String fileKey, String type, File file) {
        getView().showLoading();
        mTaskMdl.upload(fileKey, type, file, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String response, String message) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    try {
                        JSONObject jb = new JSONObject(response);
                        // url and path come from data, not from the top level; for
                        // {"data":{"url":"u","path":"p"}} the view gets uploadSuccess("u","p").
                        JSONObject data = jb.getJSONObject("data");
                        getView().uploadSuccess(data.getString("url"), data.getString("path"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


}
