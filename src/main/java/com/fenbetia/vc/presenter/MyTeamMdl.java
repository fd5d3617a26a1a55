/*
 * Forwards the team request's generation, page and listener unchanged to the sendTeam method
 * inherited from BaseModel.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

public class MyTeamMdl extends BaseModel implements MyTeamContacts.MyTeamMdl {


    @Override
    public void team(String generation, String page, HttpResponseListener listener) {
        sendTeam(generation, page, listener);
    }

}
