/*
 * Shows the logged-in user's avatar, phone, nickname and real-name status from LoginSp, and lets
 * the user change the avatar, change the nickname or start real-name verification. A nickname edit
 * reveals commint, whose click sends changeInfo with an empty image path. An avatar change runs
 * from PhotoCameraDialog through the camera or gallery result and the presenter's upload to
 * uploadSuccess, which sends changeInfo with the returned path. The smrz click fetches a token,
 * starts RPVerify and, on a pass, posts the BizId to activate the user. Presenter results come
 * back through the UserInfoUI callbacks.
 */
package com.fenbetia.vc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.dorretra.fengutils.http.HttpResponseListener;
import com.dorretra.fengutils.utils.ButtonUtils;
import com.dorretra.fengutils.utils.FileUtils;
import com.dorretra.fengutils.utils.ImageLaoder;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.http.HttpApp;
import com.fenbetia.vc.model.LoginBeanVo;
import com.fenbetia.vc.presenter.UserInfoContacts;
import com.fenbetia.vc.presenter.UserInfoPtr;
import com.fenbetia.vc.utils.CommonlyUsedUtil;
import com.fenbetia.vc.utils.image.PhotoCameraUtils;
import com.fenbetia.vc.utils.sp.LoginSp;
import com.fenbetia.vc.view.dialog.PhotoCameraDialog;
import com.fenbetia.vc.weight.CircleImageView;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息
 */
public class PersonalInfoActivity extends BaseActivity<UserInfoContacts.UserInfoPtr> implements UserInfoContacts.UserInfoUI{

    /**
     * Filled by PersonalInfoActivity_ViewBinding, where cv_head and commint are also click targets
     * routed to onClickView.
     */
    CircleImageView cv_head;//头像
    TextView tv_phone;//手机号
    TextView tv_nikename;//昵称
    TextView status;//提示
    TextView commint;

    /**
     * Stays null until the first uploadSuccess.
     */
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        initView();
    }

    @Override
    public UserInfoContacts.UserInfoPtr onBindPresenter() {
        return new UserInfoPtr(this);
    }

    private void initView() {
        // Commit starts hidden, and only the nickname watcher shows it.
        commint.setVisibility(View.GONE);
        // A stored avatar address is loaded only when it is non-empty; otherwise the layout's
        // image stays.
        if (!LoginSp.getInstance().getUserHead().isEmpty()){
            ImageLaoder.ImageUrl(this, cv_head, LoginSp.getInstance().getUserHead());
        }
        tv_phone.setText(LoginSp.getInstance().getPhone());
        tv_nikename.setText(LoginSp.getInstance().getUserName());
        // The watcher is added after the stored nickname has been set, so the initial text does
        // not reveal the commit button.
        tv_nikename.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the nickname hides commit again, so that button never sends an empty
                // nickname.
                if (!s.toString().isEmpty()){
                    commint.setVisibility(View.VISIBLE);
                }else {
                    commint.setVisibility(View.GONE);
                }
            }
        });

        switch (LoginSp.getInstance().getActiveInfoVo() == null ? 0 : LoginSp.getInstance().getActiveInfoVo().getStatus()){//0未审核1已通过2审核失败
            case 0:
                // No record on file counts as status 0. With status 0, "待审核" appears only when an
                // id number is on file; otherwise the label is blanked. A status other than 0, 1 or
                // 2 leaves the label as the layout set it.
                if (LoginSp.getInstance().getActiveInfoVo() != null && LoginSp.getInstance().getActiveInfoVo().getId_number() != null
                        && !LoginSp.getInstance().getActiveInfoVo().getId_number().isEmpty()){
                    status.setText("待审核");
                }else{
                    status.setText("");
                }
                break;
            case 1:
                status.setText("已认证");
                break;
            case 2:
                status.setText("审核失败");
                break;
        }

    }

    public void onClickView(View view){
        // Rapid repeat clicks are dropped here before any branch runs, in addition to the
        // binding's debouncing.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()){
            // The avatar and the change button both open the photo source dialog.
            case R.id.head:
            case R.id.btn_change_head_img:
                showDialog();
                break;
            case R.id.btn_left:
                finish();
                break;
            case R.id.commint:
                // An empty string goes where uploadSuccess passes the uploaded path, so this call
                // carries only the nickname text.
                getPresenter().changeInfo("", tv_nikename.getText().toString());
                break;
            case R.id.smrz:
                // Three steps run in order, each inside the previous one's callback: the token
                // request, RPVerify with VerifyToken, then sendActive with BizId when the audit
                // passes.
                sendVerifyToken(new HttpResponseListener() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        try {
                            // The response must hold a "data" object with "VerifyToken" and
                            // "BizId". A missing key throws JSONException, which is printed, and
                            // verification never starts.
                            JSONObject jsonObject = new JSONObject(data).getJSONObject("data");
                            String VerifyToken = jsonObject.getString("VerifyToken");
                            String BizId = jsonObject.getString("BizId");

                            RPVerify.start(PersonalInfoActivity.this, VerifyToken, new RPEventListener() {
                                @Override
                                public void onFinish(RPResult auditStatus, String code, String message) {
                                    // Only AUDIT_PASS leads to activation; the fail and
                                    // not-verified outcomes end with no action and no message.
                                    if (auditStatus == RPResult.AUDIT_PASS) {
                                        sendActive(BizId, new HttpResponseListener() {
                                            @Override
                                            public void onSuccess(String data, String msg) {
                                                successToast(msg);
                                            }

                                            @Override
                                            public void onFailure(Object ex, String msg) {
                                                warnToast(msg);
                                            }
                                        });
                                        // 认证通过。
                                    } else if (auditStatus == RPResult.AUDIT_FAIL) {
                                        // 认证不通过。
                                    } else if (auditStatus == RPResult.AUDIT_NOT) {
                                        // 未认证。
                                    }
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Because onFailure is empty, a failed token request ends the flow without any
                    // message.
                    @Override
                    public void onFailure(Object ex, String msg) {

                    }
                });
                break;
        }
    }

    /**
     *获取 VerifyToken
     */
    protected void sendVerifyToken(HttpResponseListener listener){
        // The token request carries an empty parameter map.
        HashMap map = new HashMap<>();
        HttpApp.getInstance().PostToken(HttpApp.VERIFY_TOKEN,map, listener);
    }

    /**
     * 用户激活/认证
     * @param BizId
     * @param listener
     */
    protected void sendActive(String BizId, HttpResponseListener listener){
        HashMap map = new HashMap<>();
        // The BizId returned with the token is the only parameter sent.
        map.put("BizId", BizId);
        HttpApp.getInstance().PostToken(HttpApp.USER_ACTIVE,map, listener);
    }

    public void showDialog() {
        // ALBUM opens the gallery and CAMERA opens the camera; any other type does nothing.
        new PhotoCameraDialog(this, type -> {
            if (type== PhotoCameraDialog.ALBUM) PhotoCameraUtils.choosePhoto(this);
            else if (type == PhotoCameraDialog.CAMERA) PhotoCameraUtils.takePhoto(this);
        }).show();
    }

    /**
     * requestPermissions返回值
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both photo request codes share one handler. Other request codes are not handled, and
        // this override does not call super.
        if (requestCode == PhotoCameraUtils.GALLERY_REQUEST_CODE){//相册
            CommonlyUsedUtil.unifiedPermissionsResult(requestCode, grantResults, unifiedPermissionsResultListener);
        }else if (requestCode == PhotoCameraUtils.CAMERA_REQUEST_CODE){//相机
            CommonlyUsedUtil.unifiedPermissionsResult(requestCode, grantResults, unifiedPermissionsResultListener);
        }
    }
    /**
     * When permission is granted, success reruns the gallery or camera action that needed it,
     * chosen by request code. When it is denied, failure shows the tips04 text.
     */
    private CommonlyUsedUtil.UnifiedPermissionsResultListener unifiedPermissionsResultListener = new CommonlyUsedUtil.UnifiedPermissionsResultListener() {
        @Override
        public void success(int requestCode) {
            if (requestCode == PhotoCameraUtils.GALLERY_REQUEST_CODE){
                PhotoCameraUtils.choosePhoto(PersonalInfoActivity.this);
            }else if (requestCode == PhotoCameraUtils.CAMERA_REQUEST_CODE){
                PhotoCameraUtils.takePhoto(PersonalInfoActivity.this);
            }
        }

        @Override
        public void failure() {
            showToast(getResources().getString(R.string.tips04));
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick skips the upload, but super.onActivityResult still runs for
        // every result.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case PhotoCameraUtils.CAMERA_REQUEST_CODE:
                    // The camera branch reads no Intent data and uploads
                    // PhotoCameraUtils.mImageFile instead.
                    getPresenter().upload("file", String.valueOf(0), PhotoCameraUtils.mImageFile);
                    break;
                case PhotoCameraUtils.GALLERY_REQUEST_CODE:
                    // The gallery result's Uri is stored in PhotoCameraUtils.imageUri and turned
                    // into a file path through FileUtils before the upload.
                    PhotoCameraUtils.imageUri = data.getData();
                    getPresenter().upload("file", String.valueOf(0), new File(FileUtils.getRealPathFromUri(this, PhotoCameraUtils.imageUri)));
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //修改用户信息成功
    @Override
    public void changeInfoSuccess(String msg) {
        // Shows the presenter's message for both the nickname save and the avatar save, since both
        // go through changeInfo.
        successToast(msg);
    }

    //注销成功
    @Override
    public void logoutSuccess() {

    }

    //激活用户成功
    @Override
    public void activeSuccess(String msg) {

    }

    //用户信息成功
    @Override
    public void infoSuccess(LoginBeanVo.RegisterVo registerVo) {

    }

    @Override
    public void uploadSuccess(String url, String path) {
        // The returned url is shown at once, with the default avatar as placeholder. The returned
        // path is what gets sent.
        ImageLaoder.ImageLoadCircle(activity, cv_head, url, R.mipmap.icon_touxiang);
        this.imagePath = path;
        // The current nickname text is sent too, so a nickname edit that was never committed goes
        // out together with the new avatar.
        getPresenter().changeInfo(imagePath, tv_nikename.getText().toString());
    }
}
