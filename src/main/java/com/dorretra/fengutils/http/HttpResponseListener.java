package com.dorretra.fengutils.http;

/**
 * Reply of one request, delivered on the main thread.
 */
public interface HttpResponseListener {

    /**
     * @param result the raw reply body
     * @param msg    the server's message
     */
    void onSuccess(String result, String msg);

    /**
     * @param param  the error object or status
     * @param errStr the text shown to the user
     */
    void onFailure(Object param, String errStr);
}
