/*
 * Collects a user's real name, ID number and an identity image, uploads the image and submits all
 * three through the user-info presenter. On open, it fills the form from the active info stored in
 * LoginSp and, depending on its status, locks the form or shows the stored note. The image goes
 * through a chooser dialog, then an album or camera result, then an upload; uploadSuccess keeps
 * the returned url, which the submit button sends. After a successful submit, fresh user info is
 * requested, and infoSuccess writes it back to LoginSp for the next time the screen opens.
 */
package com.fenbetia.vc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorretra.fengutils.utils.FileUtils;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.LoginBeanVo;
import com.fenbetia.vc.presenter.UserInfoContacts;
import com.fenbetia.vc.presenter.UserInfoPtr;
import com.fenbetia.vc.utils.CommonlyUsedUtil;
import com.fenbetia.vc.utils.image.ImageLaoder;
import com.fenbetia.vc.utils.image.PhotoCameraUtils;
import com.fenbetia.vc.utils.sp.LoginSp;
import com.fenbetia.vc.view.dialog.PhotoCameraDialog;

import java.io.File;

//实名认证
public class ReadNameActivity extends BaseActivity<UserInfoContacts.UserInfoPtr> implements UserInfoContacts.UserInfoUI {
    /**
     * These fields are package-visible so the binding class in this package can assign them.
     */
    ImageView image;
    EditText name;
    EditText idcard;
    TextView commint;
    TextView tips;
    /**
     * Url returned by the last successful upload. It stays empty until an upload succeeds and is
     * sent as-is on submit.
     */
    private String imageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_name);
        initView();
    }

    private void initView() {
        LoginBeanVo.ActiveInfoVo activeInfoVo = LoginSp.getInstance().getActiveInfoVo();
        // The form is filled only when a non-empty real name is stored; otherwise every field
        // stays empty and editable.
        if (activeInfoVo != null && activeInfoVo.getReal_name() != null && !activeInfoVo.getReal_name().isEmpty()) {
            name.setText(activeInfoVo.getReal_name());
            idcard.setText(activeInfoVo.getId_number());
            ImageLaoder.ImageUrl(this, image, activeInfoVo.getImage());
            // Status 1, or status 0 with an ID number already stored, disables all three inputs
            // and hides the submit button and tips. Status 2 keeps the form editable and shows the
            // stored note as a warning.
            if (activeInfoVo.getStatus() == 1) {
                name.setEnabled(false);
                idcard.setEnabled(false);
                image.setEnabled(false);
                commint.setVisibility(View.GONE);
                tips.setVisibility(View.GONE);
            }
            if (activeInfoVo.getStatus() == 0 && !activeInfoVo.getId_number().isEmpty()) {
                name.setEnabled(false);
                idcard.setEnabled(false);
                image.setEnabled(false);
                commint.setVisibility(View.GONE);
                tips.setVisibility(View.GONE);
            }
            if (activeInfoVo.getStatus() == 2) {
                warnToast(activeInfoVo.getNote());
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.image:
                showDialog();
                break;
            case R.id.commint:
                // The id comes from the stored active info, 0 when there is none; the fields are
                // sent exactly as typed.
                getPresenter().active(String.valueOf(LoginSp.getInstance().getActiveInfoVo() == null ? 0 : LoginSp.getInstance().getActiveInfoVo().getId()), name.getText().toString(), idcard.getText().toString(), imageUrl);
                break;
        }
    }

    public void showDialog() {
        // The dialog reports ALBUM or CAMERA, and each starts the matching PhotoCameraUtils
        // action; any other value does nothing.
        PhotoCameraDialog dialog = new PhotoCameraDialog(this, new PhotoCameraDialog.PhotoCameraOnClickListener() {
            public void onSelect(int value) {
                if (value == PhotoCameraDialog.ALBUM) {
                    PhotoCameraUtils.choosePhoto(ReadNameActivity.this);
                } else if (value == PhotoCameraDialog.CAMERA) {
                    PhotoCameraUtils.takePhoto(ReadNameActivity.this);
                }
            }
        });
        dialog.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1: album, 0: camera
        if (requestCode == PhotoCameraUtils.GALLERY_REQUEST_CODE) {
            // Only the two photo request codes are handled, and both go to the same listener; any
            // other code is ignored here.
            CommonlyUsedUtil.unifiedPermissionsResult(requestCode, grantResults, unifiedPermissionsResultListener);
        } else if (requestCode == PhotoCameraUtils.CAMERA_REQUEST_CODE) {
            CommonlyUsedUtil.unifiedPermissionsResult(requestCode, grantResults, unifiedPermissionsResultListener);
        }
    }

    private CommonlyUsedUtil.UnifiedPermissionsResultListener unifiedPermissionsResultListener = new CommonlyUsedUtil.UnifiedPermissionsResultListener() {
        @Override
        public void success(int requestCode) {
            // After permission is granted, the photo action matching the request code is started.
            if (requestCode == PhotoCameraUtils.GALLERY_REQUEST_CODE) {
                PhotoCameraUtils.choosePhoto(ReadNameActivity.this);
            } else if (requestCode == PhotoCameraUtils.CAMERA_REQUEST_CODE) {
                PhotoCameraUtils.takePhoto(ReadNameActivity.this);
            }
        }

        @Override
        public void failure() {
            showToast(getResources().getString(R.string.tips04));
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picks that are cancelled or fail are ignored. An album pick stores its uri in the shared
        // PhotoCameraUtils.imageUri and uploads the file at its resolved path. A camera shot
        // uploads PhotoCameraUtils.mImageFile and never reads data. Both uploads send the name
        // "file" and the value "6".
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PhotoCameraUtils.GALLERY_REQUEST_CODE:
                    PhotoCameraUtils.imageUri = data.getData();
                    getPresenter().upload("file", String.valueOf(6), new File(FileUtils.getRealPathFromUri(this, PhotoCameraUtils.imageUri)));
                    break;
                case PhotoCameraUtils.CAMERA_REQUEST_CODE:
                    getPresenter().upload("file", String.valueOf(6), PhotoCameraUtils.mImageFile);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void changeInfoSuccess(String message) {
    }

    @Override
    public UserInfoContacts.UserInfoPtr onBindPresenter() {
        return new UserInfoPtr(this);
    }

    @Override
    public void infoSuccess(LoginBeanVo.RegisterVo registerVo) {
        // Stores the fresh user data, including the active info that initView reads when the
        // screen is opened again.
        LoginSp.getInstance().setUserHead(registerVo.getAvatar());
        LoginSp.getInstance().setUserLevel(registerVo.getLevel_name());
        LoginSp.getInstance().setActiveInfoVo(registerVo.getActiveInfo());
    }

    @Override
    public void logoutSuccess() {

    }

    @Override
    public void uploadSuccess(String url, String path) {
        // `url` is kept for submission and also shown in the image view.
        imageUrl = url;
        ImageLaoder.ImageUrl(this, image, url);
    }

    @Override
    public void activeSuccess(String message) {
        successToast(message);
        // The text fields are locked at once, but the stored status changes only when the reply to
        // info() reaches infoSuccess.
        name.setEnabled(false);
        idcard.setEnabled(false);
        getPresenter().info();
    }


}
