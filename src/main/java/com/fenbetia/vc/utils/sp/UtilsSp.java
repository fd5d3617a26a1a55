package com.fenbetia.vc.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenbetia.vc.base.MyApplication;

public class UtilsSp {
    private final String UTILS = "UTILS"; // sp缓存文件名
    private MyApplication application;
    private SharedPreferences sp;
    private static volatile UtilsSp login;


    public static UtilsSp getInstance() {
        if (login == null) {
            synchronized (UtilsSp.class) {
                if (login == null) {
                    login = new UtilsSp();
                }
            }
        }
        return login;
    }

    public UtilsSp() {
        application = MyApplication.getInstance();
        sp = application.getSharedPreferences(UTILS, Context.MODE_PRIVATE);
    }

    public void clear(){
        // Removes every key in the "UTILS" file only; the "login" preferences are untouched.
        sp.edit().clear().commit();

    }

}
