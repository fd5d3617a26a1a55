/*
 * Forwards help-document and version requests to BaseModel's sendHelpDocs and sendVersion, keeping
 * the argument order and adding no state or checks.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

public class WelcomeMdl extends BaseModel implements WelcomeContacts.WelcomeMdl {


    @Override
    public void helpDocs(String type, HttpResponseListener listener) {
        sendHelpDocs(type,listener);
    }

    @Override
    public void version(String type, String version, HttpResponseListener listener) {
        sendVersion(type, version,listener);
    }
}
