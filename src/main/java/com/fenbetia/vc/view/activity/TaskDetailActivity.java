/*
 * Shows one task and submits proof for it as a photo. Tapping submit opens photo picking. A
 * permission result reruns the camera or gallery step through the shared listener, and
 * onActivityResult uploads the chosen image. uploadSuccess then submits the returned path against
 * the task's log id, and submitSuccess posts UPDATE_ASSET on the EventBus and closes the screen.
 */
package com.fenbetia.vc.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorretra.fengutils.utils.ButtonUtils;
import com.dorretra.fengutils.utils.FileUtils;
import com.dorretra.fengutils.utils.evenBus.Message;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.model.TaskVo;
import com.fenbetia.vc.presenter.TaskContacts;
import com.fenbetia.vc.presenter.TaskPtr;
import com.fenbetia.vc.utils.CommonlyUsedUtil;
import com.fenbetia.vc.utils.Content;
import com.fenbetia.vc.utils.image.PhotoCameraUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 任务详情页面
 */
public class TaskDetailActivity extends BaseActivity<TaskContacts.TaskPtr> implements TaskContacts.TaskUI {

    @BindView(R.id.task_name)
    TextView task_name;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * Read once in onCreate from the "task" extra. initView and uploadSuccess use it with no null
     * check, so the caller must supply it.
     */
    private TaskVo.TaskInfoVo taskInfoVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        taskInfoVo = (TaskVo.TaskInfoVo) getIntent().getSerializableExtra("task");
        initView();
    }

    private void initView() {
        task_name.setText(taskInfoVo.getTitle());
        content.setText(taskInfoVo.getContent());
    }

    @OnClick({R.id.btn_left, R.id.submit,})
    public void onClickView(View view) {
        // Drops taps that come too soon after the previous one; this runs on top of the binding's
        // own debounce.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.submit:   //提交任务
                PhotoCameraUtils.choosePhoto(this);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the gallery and camera request codes are forwarded. Both go to the same listener,
        // which picks the step by its code.
        if (requestCode == PhotoCameraUtils.GALLERY_REQUEST_CODE) {
            CommonlyUsedUtil.unifiedPermissionsResult(requestCode, grantResults, unifiedPermissionsResultListener);
        } else if (requestCode == PhotoCameraUtils.CAMERA_REQUEST_CODE) {
            CommonlyUsedUtil.unifiedPermissionsResult(requestCode, grantResults, unifiedPermissionsResultListener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks skip the upload and go straight to super.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PhotoCameraUtils.CAMERA_REQUEST_CODE:   //相机拍照回调
                    getPresenter().upload("file", String.valueOf(1), PhotoCameraUtils.mImageFile);
                    break;
                case PhotoCameraUtils.GALLERY_REQUEST_CODE:   //选择相册照片回调
                    // The gallery Uri is stored on PhotoCameraUtils, and FileUtils turns it into a
                    // file path before the upload.
                    PhotoCameraUtils.imageUri = data.getData();
                    getPresenter().upload("file", String.valueOf(1), new File(FileUtils.getRealPathFromUri(this, PhotoCameraUtils.imageUri)));

                    break;
            }
        }

        // super runs for every result, including the two handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 统一权限处理结果回调监听
    private CommonlyUsedUtil.UnifiedPermissionsResultListener unifiedPermissionsResultListener = new CommonlyUsedUtil.UnifiedPermissionsResultListener() {
        // 权限申请成功回调
        @Override
        public void success(int requestCode) {
            // Once permission is granted, the matching step is retried: the gallery code reopens
            // choosePhoto and the camera code opens takePhoto.
            if (requestCode == PhotoCameraUtils.GALLERY_REQUEST_CODE) {
                PhotoCameraUtils.choosePhoto(TaskDetailActivity.this);
            } else if (requestCode == PhotoCameraUtils.CAMERA_REQUEST_CODE) {
                PhotoCameraUtils.takePhoto(TaskDetailActivity.this);
            }
        }

        // 权限申请失败回调
        @Override
        public void failure() {
            // Any denial shows the tips04 string.
            showToast(getResources().getString(R.string.tips04));
        }
    };

    @Override
    public void submitSuccess(String msg) {
        successToast(msg);
        // EventBus subscribers get UPDATE_ASSET before this screen finishes.
        EventBus.getDefault().post(Message.getInstance(Content.UPDATE_ASSET));
        finish();
    }

    @Override
    public void noviceSuccess(TaskVo.NewUserTaskVo userTaskVo) {

    }

    @Override
    public void receiveSuccess(String msg, String flow, String remaining, String completed, String price) {

    }

    @Override
    public void uploadSuccess(String url, String path) {
        // Only the path from the upload is used, and it is sent together with the task log id as
        // text.
        getPresenter().submit(String.valueOf(taskInfoVo.getTaskLog().getId()), path);
    }



    @Override
    public TaskContacts.TaskPtr onBindPresenter() {
        return new TaskPtr(this);
    }

    @Override
    public void callbackSuccess(String msg) {

    }



    @Override
    public void indexSuccess(TaskVo vo) {

    }

    @Override
    public void receivedSuccess(TaskVo vo) {

    }

    @Override
    public void cashOutSuccess(String data) {

    }
}
