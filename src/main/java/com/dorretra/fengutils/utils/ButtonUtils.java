/*
 * One shared timestamp compares each call with the call before it.
 */
package com.dorretra.fengutils.utils;

import android.os.SystemClock;

/**
 * Guards buttons against a second click that follows the first too closely.
 */
public class ButtonUtils {
    private static final long INTERVAL = 500;
    /**
     * Starting 500 ms in the past makes the first call return false.
     */
    private static long lastClickTime = -INTERVAL;

    /**
     * True when called again within 500 ms of the previous call.
     */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        long passed = now - lastClickTime;
        // Every call, even a rejected one, moves the mark: taps at 0, 400 and 800 ms return false,
        // true, true.
        lastClickTime = now;
        return passed >= 0 && passed < INTERVAL;
    }
}
