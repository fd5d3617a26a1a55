/*
 * All three entry points lead to show and look the same: a short toast.
 */
package com.dorretra.fengutils.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Warning, success and error toasts. A null context (a detached fragment) shows nothing.
 */
public class ToastUtils {

    public static void ToastWarn(Context context, String msg) {
        show(context, msg);
    }

    public static void ToastSucces(Context context, String msg) {
        show(context, msg);
    }

    public static void ToastError(Context context, String msg) {
        show(context, msg);
    }

    private static void show(Context context, String msg) {
        if (context != null) {
            // The application context keeps the toast from holding on to a screen that may be
            // closing.
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
