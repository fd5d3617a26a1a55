/*
 * Shows one drawable in a zoomable PhotoView, with the title text shown above it. The drawable id
 * comes from the "img" intent extra and the title from the "title" extra, both read in onCreate
 * before initView uses them. A long press opens a PublicDialog. Confirming it decodes the same
 * drawable into a bitmap and passes it to saveImageToGallery, which writes the file, registers it
 * with the media store and triggers a scan. Cancelling does nothing. The back button finishes the
 * activity. No presenter is used.
 */
package com.fenbetia.vc.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.TextView;

import com.dorretra.fengutils.base.IBaseXPresenter;
import com.dorretra.fengutils.utils.ToastUtils;
import com.bm.library.PhotoView;
import com.fenbetia.vc.R;
import com.fenbetia.vc.base.BaseActivity;
import com.fenbetia.vc.view.dialog.PublicDialog;
import com.fenbetia.vc.view.dialog.ife.DalogClickListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ZoomActivity extends BaseActivity {
    TextView mTextTitleName;
    PhotoView photoView;
    private int img;
    private float nowScale, beforeScale = 1.0f;
    ScaleGestureDetector mScaleDetector;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom);
        // The default is -1 when the extra is missing, and that value is passed straight to
        // setImageResource.
        img = getIntent().getIntExtra("img", -1);
        title = getIntent().getStringExtra("title");
        initView();
    }

    private void initView() {
        mTextTitleName.setText(title);
        photoView.enable();
        // Zooming is enabled and capped at 20 times the fitted size.
        photoView.setMaxScale(20f);
        photoView.setImageResource(img);
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The bitmap is decoded only when the user confirms, not when the image is first
                // shown.
                PublicDialog dialog = new PublicDialog(ZoomActivity.this, new DalogClickListener() {
                    @Override
                    public void onConfirm(Object s) {
                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), img);
                        saveImageToGallery(ZoomActivity.this, bmp);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
                dialog.setContentTitle("");
                dialog.setPopTitle("温馨提示");
                dialog.setCommitText("保存本地");
                dialog.setContent("保存文件到本地");
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    public void click(View v) {
        if (v.getId() == R.id.btn_left) {
            finish();
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into a fixed folder on external storage, adds it
     * to MediaStore, then asks the media scanner to pick it up. A write error is printed and
     * toasted as a failure, and the later steps are skipped.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(),
                "Boohee");
        // If the folder still cannot be written after this, opening the stream throws
        // FileNotFoundException, and the method stops with the failure toast.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The file is named by the current time in milliseconds plus the extension.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // try-with-resources closes the stream on both the success and the error paths.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.ToastError(context, "保存失败！");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.ToastError(context, "保存失败！");
            return;
        }
        // 其次把文件插入到系统图库
        try {
            // A failure here is only printed, and the success toast is still shown.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtils.ToastSucces(context, "保存成功！");

    }


    @Override
    public IBaseXPresenter onBindPresenter() {
        return null;
    }
}
