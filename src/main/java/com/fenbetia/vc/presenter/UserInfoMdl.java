/*
 * Implements the user-info model by handing each call to the matching send method inherited from
 * BaseModel, with the arguments in the same order. No state is kept here, so building and sending
 * the requests is left to BaseModel.
 */
package com.fenbetia.vc.presenter;

import com.dorretra.fengutils.http.HttpResponseListener;
import com.fenbetia.vc.base.BaseModel;

import java.io.File;

public class UserInfoMdl extends BaseModel implements UserInfoContacts.UserInfoMdl {

    @Override
    public void info(HttpResponseListener listener) {
        sendInfo(listener);
    }

    @Override
    public void logout(HttpResponseListener listener) {
        sendLogout(listener);
    }

    @Override
    public void active(String id, String name, String idNumber, String path,
                       HttpResponseListener listener) {
        sendActive(id, name, idNumber, path, listener);
    }

    @Override
    public void changeInfo(String avatar, String nickname, HttpResponseListener listener) {
        sendChangeInfo(avatar, nickname, listener);
    }

    @Override
    public void upload(String fileKey, String type, File file, HttpResponseListener listener) {
        sendUpload(fileKey,type, file, listener);
    }
}
