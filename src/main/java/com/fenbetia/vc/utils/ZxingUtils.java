/*
 * Starts the scan screen behind a camera permission check; the codes are public so the caller's
 * permission and result handlers can match them.
 */
package com.fenbetia.vc.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenbetia.vc.view.activity.ScanQrActivity;

/**
 * Opens the QR scanner. The camera permission is requested with code 11003, and the scan comes
 * back to onActivityResult with code 11002 and the text in the "qr_scan_result" extra.
 */
public class ZxingUtils {
    public static final int REQUEST_CAMERA_PERMISSION = 11003;
    /**
     * Differs from the permission code, so the two replies cannot be confused.
     */
    public static final int REQUEST_SCAN = 11002;

    /**
     * Scans at once when the camera may be used; otherwise asks for it, and the activity's
     * onRequestPermissionsResult calls startActivitySao on a grant.
     */
    public static void startSaoyisao(Activity activity) {
        // The check runs on every call, so a permission revoked since the last scan is asked for
        // again.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startActivitySao(activity);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    /**
     * Performs no permission check of its own.
     */
    public static void startActivitySao(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ScanQrActivity.class), REQUEST_SCAN);
    }
}
