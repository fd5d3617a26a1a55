/*
 * Wraps a private SharedPreferences file named "UTILS" behind a lazily created shared instance,
 * and exposes only a clear() that empties the whole file.
 */
package com.fenbetia.vc.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenbetia.vc.base.MyApplication;

public class UtilsSp {
    private final String UTILS = "UTILS"; // sp缓存文件名
    private MyApplication application;
    private SharedPreferences sp;
    /**
     * The field is volatile for the same double-checked locking reason as in LoginSp.
     */
    private static volatile UtilsSp instance;


    public static UtilsSp getInstance() {
        if (instance == null) {
            synchronized (UtilsSp.class) {
                if (instance == null) {
                    instance = new UtilsSp();
                }
            }
        }
        return instance;
    }

    public UtilsSp() {
        application = MyApplication.getInstance();
        sp = application.getSharedPreferences(UTILS, Context.MODE_PRIVATE);
    }

    public void clear(){
        // clear() removes every key in the UTILS file and commits synchronously; it leaves the
        // "login" file untouched.
        sp.edit().clear().commit();

    }

}
