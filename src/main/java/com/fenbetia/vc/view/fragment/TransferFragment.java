/*
 * Shows the bank account that receives a transfer recharge, lets the user copy each account field,
 * and submits proof of the transfer. The commit button opens a dialog whose confirm button opens
 * the gallery. onActivityResult uploads the chosen image through the host RechargeActivity's
 * presenter. uploadSuccess takes the uploaded file's url and path, checks that amount and username
 * are filled in, and asks the same presenter to record the recharge. The account details come from
 * setCny, and permission results are routed back to the gallery or camera launch.
 */
package com.fenbetia.vc.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorretra.fengutils.base.IBaseXPresenter;
import com.dorretra.fengutils.utils.ButtonUtils;
import com.dorretra.fengutils.utils.FileUtils;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseHttpFragment;
import com.fenbetia.vc.model.RechargeVo;
import com.fenbetia.vc.utils.CommonlyUsedUtil;
import com.fenbetia.vc.utils.image.PhotoCameraUtils;
import com.fenbetia.vc.view.activity.RechargeActivity;
import com.fenbetia.vc.view.dialog.PublicDialog;
import com.fenbetia.vc.view.dialog.ife.DalogClickListener;

import java.io.File;

public class TransferFragment extends BaseHttpFragment {
    @BindView(R.id.bank_name)
    TextView tv_bank_name;
    @BindView(R.id.bank_card)
    TextView tv_bank_card;
    @BindView(R.id.real_name)
    TextView tv_real_name;
    @BindView(R.id.bank_branch)
    TextView tv_bank_branch;
    @BindView(R.id.amount)
    EditText et_amount;
    @BindView(R.id.username)
    EditText et_username;
    /**
     * Kept between onCreateView calls so the layout is inflated and bound only once.
     */
    private View view;
    /**
     * Path last passed to uploadSuccess; it is stored before validation, so it is kept even when
     * the form is rejected.
     */
    private String path;

    /**
     * Null until setCny is called; until then the copy buttons do nothing.
     */
    private RechargeVo.CnyVo cnyVo;

    /**
     * uploadSuccess and onActivityResult call this activity's presenter. onAttach sets it also when
     * the system recreates the fragment through the no-argument constructor.
     */
    private RechargeActivity rechargeActivity;
    public TransferFragment(RechargeActivity rechargeActivity){
        this.rechargeActivity=rechargeActivity;
    }
    public TransferFragment(){
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be a RechargeActivity; any other host throws
        // ClassCastException here.
        rechargeActivity=(RechargeActivity) context;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view==null) {
            view = inflater.inflate(R.layout.fragment_transfer, container, false);
            ButterKnife.bind(this, view);
            initView();
        }
        return view;
    }

    private void initView(){
        // Does nothing until cnyVo has been set; setCny calls this again to fill in the fields.
        if (cnyVo!=null){
            tv_bank_name.setText(cnyVo.getBank_name());
            tv_bank_card.setText(cnyVo.getBank_card());
            tv_real_name.setText(cnyVo.getReal_name());
            tv_bank_branch.setText(cnyVo.getBank_branch());
        }
    }
    @OnClick({R.id.commint,R.id.copy1,R.id.copy2,R.id.copy3,R.id.copy4})
    public void onClickView(View view) {
        // Extra guard against quick repeated taps; it returns before any branch runs.
        if (ButtonUtils.isFastDoubleClick()){
            return;
        }

        // Tested before the cnyVo check, so proof can be submitted even when no account details
        // have arrived.
        if (view.getId()==R.id.commint){//提交交易凭证
            PublicDialog dialog=new PublicDialog(getActivity(), new DalogClickListener() {
                @Override
                public void onConfirm(Object object) {
                    // Confirming opens the gallery; the camera is launched only from the
                    // permission-result listener.
                    PhotoCameraUtils.choosePhoto(getActivity());
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
            dialog.setPopTitle(getText(R.string.touzichaxun).toString());
            dialog.setContentTitle("");
            dialog.setContent(getString(R.string.tips18));
            dialog.setCancelVisibility(false);
        }else if (cnyVo==null){//尚无收款信息，无可复制
            return;
        }else if (view.getId()==R.id.copy1){//复制
            // Each copy button hands one field, with the tips03 text as the message, to
            // saveString.
            saveString(cnyVo.getBank_name(),getString(R.string.tips03));
        }else if (view.getId()==R.id.copy2){//复制
            saveString(cnyVo.getBank_branch(),getString(R.string.tips03));
        }else if (view.getId()==R.id.copy3){//复制
            saveString(cnyVo.getBank_card(),getString(R.string.tips03));
        }else if (view.getId()==R.id.copy4){//复制
            saveString(cnyVo.getReal_name(),getString(R.string.tips03));
        }
    }

    public void uploadSuccess(String url,String path){
        this.path=path;
        // Amount is checked before username, so only the first empty field gets a warning.
        if(TextUtils.isEmpty(et_amount.getText().toString())){
            warnToast(getText(R.string.hint_08).toString());
            return;
        }
        if(TextUtils.isEmpty(et_username.getText().toString())){
            warnToast(getText(R.string.hint_10).toString());
            return;
        }
        // An empty string is passed as the first argument, and the local path is sent along with
        // the two form values.
        rechargeActivity.getPresenter().recharge("",et_username.getText().toString(),et_amount.getText().toString(),path);
    }
    /**
     * Maps a granted permission's request code back to the action that needed it, so the pick can
     * be retried once access is granted.
     */
    private CommonlyUsedUtil.UnifiedPermissionsResultListener unifiedPermissionsResultListener=new CommonlyUsedUtil.UnifiedPermissionsResultListener(){

        @Override
        public void success(int code) {
            if (code==PhotoCameraUtils.GALLERY_REQUEST_CODE){
               PhotoCameraUtils.choosePhoto(getActivity());
            }else if (code==PhotoCameraUtils.CAMERA_REQUEST_CODE){
                PhotoCameraUtils.takePhoto(getActivity());
            }
        }

        @Override
        public void failure() {
            showToast(getResources().getString(R.string.tips04));
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both known request codes go to the same handler; any other code is ignored without
        // calling super.
        if (requestCode==PhotoCameraUtils.GALLERY_REQUEST_CODE) {
            CommonlyUsedUtil.unifiedPermissionsResult(requestCode,grantResults,unifiedPermissionsResultListener);
        }else if (requestCode==PhotoCameraUtils.CAMERA_REQUEST_CODE){
            CommonlyUsedUtil.unifiedPermissionsResult(requestCode,grantResults,unifiedPermissionsResultListener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks upload nothing.
        if(resultCode == Activity.RESULT_OK){
            // 0: photo taken with the camera, 1: photo picked from the gallery
            switch (requestCode){
                case PhotoCameraUtils.CAMERA_REQUEST_CODE:
                    // The camera image is read from the file PhotoCameraUtils keeps in mImageFile;
                    // both branches pass the same first two arguments.
                    rechargeActivity.getPresenter().upload("file",String.valueOf(5), PhotoCameraUtils.mImageFile);
                    break;
                case PhotoCameraUtils.GALLERY_REQUEST_CODE:
                    // The gallery result only gives a content URI, which is stored in
                    // PhotoCameraUtils and turned into a file path before uploading.
                    PhotoCameraUtils.imageUri = data.getData();
                    rechargeActivity.getPresenter().upload("file",String.valueOf(5), new File(FileUtils.getRealPathFromUri(getContext(),PhotoCameraUtils.imageUri)));
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * May arrive at any time; initView is run again to show the new details.
     */
    public void setCny(RechargeVo.CnyVo cnyVo){
        this.cnyVo=cnyVo;
        initView();
    }

    /**
     * No presenter of its own: every network call goes through rechargeActivity's presenter.
     */
    @Override
    public IBaseXPresenter onBindPresenter() {
        return null;
    }
}
