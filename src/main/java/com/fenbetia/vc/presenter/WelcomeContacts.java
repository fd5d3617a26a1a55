/*
 * Declares the contract for the welcome screen: fetching help documents of a given type and
 * checking a version. The presenter drops the listener argument, the model takes it, and the view
 * hears either helpSuccess or a parsed HelpBeanVo.VersionVo.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.model.HelpBeanVo;

public final class WelcomeContacts {

    public interface WelcomeMdl {

        void helpDocs(String type,HttpResponseListener listener);
        void version(String type,String version,HttpResponseListener listener);
    }


    public interface WelcomeUI extends IBaseView {

        void helpSuccess();

        void versionSuccess(HelpBeanVo.VersionVo data);
    }

    public interface WelcomePtr extends IBasePresenter {

        void helpDocs(String type);
        void version(String type, String version);
    }
}
