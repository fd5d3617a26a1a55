/*
 * Reduces an Android permission result array to a single yes or no and reports it through a
 * two-method listener.
 */
package com.fenbetia.vc.utils;

import android.content.pm.PackageManager;

/**
 * Shared handling of runtime permission results.
 */
public class CommonlyUsedUtil {

    /**
     * Calls success with the request code when every permission was granted, failure otherwise
     * (an empty result, as after a cancelled request, counts as refused).
     */
    public static void unifiedPermissionsResult(int requestCode, int[] grantResults, UnifiedPermissionsResultListener listener) {
        // Starts true only for a non-empty array, and any non-granted entry clears it, so
        // {GRANTED, DENIED} ends false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            listener.success(requestCode);
        } else {
            listener.failure();
        }
    }

    /**
     * Exactly one of the two methods runs per call.
     */
    public interface UnifiedPermissionsResultListener {
        void success(int requestCode);

        void failure();
    }
}
