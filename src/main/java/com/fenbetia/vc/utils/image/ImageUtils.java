/*
 * Guards the gallery save: a null bitmap gets a warning toast, a missing storage permission gets a
 * request, and only then does ZoomActivity write the image.
 */
package com.fenbetia.vc.utils.image;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dorretra.fengutils.utils.ToastUtils;
import com.fenbetia.vc.view.activity.ZoomActivity;

/**
 * Saving pictures to the gallery.
 */
public class ImageUtils {
    /** The code the app's other storage requests use. */
    public static final int REQUEST_STORAGE = 101;

    /**
     * Saves the bitmap to the gallery with ZoomActivity's saving, which names the file by the
     * time, and toasts. Without the storage permission it asks for it instead, and the user saves
     * again once it is granted. The name is the caller's label for the picture.
     */
    public static void savePermission(Activity activity, Bitmap bitmap, String name) {
        if (bitmap == null) {
            // No picture yet, such as a recharge address that has not arrived.
            ToastUtils.ToastWarn(activity, "没有可保存的图片");
            return;
        }
        // The check comes after the null test, so a missing picture never triggers a permission
        // prompt.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The request uses REQUEST_STORAGE, so the activity's onRequestPermissionsResult
            // receives 101 for it.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
            return;
        }
        ZoomActivity.saveImageToGallery(activity, bitmap);
    }
}
