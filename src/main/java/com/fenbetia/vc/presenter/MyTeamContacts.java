/*
 * Declares the view, presenter and model roles for the team screen. A team request takes
 * generation and page as strings, and the view receives one AssetVo.MyTeamInfoVo.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.base.IBasePresenter;
import com.dorretra.fengutils.base.IBaseView;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.model.AssetVo;

public final class MyTeamContacts {

    public interface MyTeamUI extends IBaseView {
        void teamSuccess(AssetVo.MyTeamInfoVo data);
    }

    public interface MyTeamPtr extends IBasePresenter {
        void team(String generation, String page);
    }

    public interface MyTeamMdl {
        void team(String generation, String page, HttpResponseListener listener);
    }
}
