/*
 * Presenter for the welcome screen, backed by a WelcomeMdl built in the constructor. helpDocs
 * stores the raw reply text in LoginSp under a slot chosen by type and then tells the view.
 * version parses the reply's "data" object into a HelpBeanVo.VersionVo. Neither method shows or
 * hides loading.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.BasePresenter;
import com.google.gson.Gson;
import com.fenbetia.vc.base.BaseHttpResponseListener;
import com.fenbetia.vc.model.HelpBeanVo;
import com.fenbetia.vc.utils.sp.LoginSp;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomePtr extends BasePresenter<WelcomeContacts.WelcomeUI> implements WelcomeContacts.WelcomePtr {
    private WelcomeContacts.WelcomeMdl mWelcomeMdl;

    public WelcomePtr(WelcomeContacts.WelcomeUI welcomeUI) {
        super(welcomeUI);
        mWelcomeMdl = new WelcomeMdl();
    }

    @Override
    public void helpDocs(String type) {
        mWelcomeMdl.helpDocs(type, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String result,String msg ) {
                if (!isViewAttach()) return;
                // type must be non-null, since equals is called on it. A type of "2" stores the
                // reply with setNewUserHelpInfo, and any other value, such as "1", stores it with
                // setHelpInfo.
                if(type.equals("2")){
                    // The whole reply string is saved as is, without any parsing.
                    LoginSp.getInstance().setNewUserHelpInfo(result);
                }else {
                    LoginSp.getInstance().setHelpInfo(result);
                }
                // helpSuccess carries no data; the view learns of the result only through the
                // value stored just above.
                getView().helpSuccess();
            }
        });
    }

    @Override
    public void version(String type, String version) {
        mWelcomeMdl.version(type, version, new BaseHttpResponseListener(this, getView()) {
            @Override
            public void onSuccess(String result,String msg ) {
                if (!isViewAttach()) return;
                if (!isViewAttach()) return;
                if (!isViewAttach()) return;
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    // A reply lacking "data" raises JSONException, which is printed, and
                    // versionSuccess is not called.
                    HelpBeanVo.VersionVo data=new Gson().fromJson(jsonObject.getJSONObject("data").toString(), HelpBeanVo.VersionVo.class);
                    getView().versionSuccess(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
