/*
 * Menu screen that opens UpdatePwdActivity to change either the login password or the fund
 * password. onClickView starts that screen with type 0 or 1 and finishes this one on back.
 * showDialog offers a choice of photo source. The screen uses no presenter.
 */
package com.fenbetia.vc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorretra.fengutils.base.IBaseXPresenter;
import com.dorretra.fengutils.utils.ButtonUtils;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.utils.image.PhotoCameraUtils;
import com.fenbetia.vc.view.dialog.PhotoCameraDialog;

public class UpdatePwdShowActivity extends BaseActivity {

  @BindView(R.id.text_titlename)
  TextView titleName;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pwd);
    titleName.setText(getText(R.string.xiugaimima));
  }

  @OnClick({R.id.login_pwd, R.id.funds_pwd, R.id.btn_left})
  public void onClickView(View view) {
    if (ButtonUtils.isFastDoubleClick()) {
      return;
    }
    // Stays null for the back button and the photo cases, so only the two password entries start
    // an activity.
    Intent intent = null;
    switch (view.getId()) {
      case R.id.btn_left:
        finish();
        break;
      case R.id.login_pwd:
        intent = new Intent(this, UpdatePwdActivity.class);
        // Type 0 makes UpdatePwdActivity work on the login password; its input extra is left at
        // its default of 0.
        intent.putExtra("type", 0);
        break;
      case R.id.funds_pwd:
        intent = new Intent(this, UpdatePwdActivity.class);
        intent.putExtra("type", 1);
        break;
      // Both IDs open the photo source dialog.
      case R.id.btn_change_head_img:
      case R.id.head:
        showDialog();
        break;
    }
    if (intent != null) {
      startActivity(intent);
    }
  }

  public void showDialog() {
    // The dialog passes back the chosen source: ALBUM opens the gallery, CAMERA opens the camera,
    // and any other value does nothing.
    new PhotoCameraDialog(this, (type) -> {
      if (type == PhotoCameraDialog.ALBUM) {
        PhotoCameraUtils.choosePhoto(this);
      } else if (type == PhotoCameraDialog.CAMERA) {
        PhotoCameraUtils.takePhoto(this);
      }
    }).show();
  }

  @Override
  public IBaseXPresenter onBindPresenter() {
    // No presenter is bound because this screen makes no requests.
    return null;
  }
}
