/*
 * Records the running Application in a static field during onCreate and initializes the
 * identity-verification SDK there. It then serves process-wide static flags, a timestamp and a
 * lazily built video cache proxy. getInstance returns null until onCreate has run, so static
 * callers such as getProxy need the application to have started.
 */
package com.fenbetia.vc.base;

import android.app.Application;

import com.alibaba.security.realidentity.RPVerify;
import com.danikula.videocache.HttpProxyCacheServer;
import com.fenbetia.vc.weight.MyFileNameGenerator;

public class MyApplication extends Application {
    private static MyApplication application;
    private HttpProxyCacheServer proxy;
    private static String clientId;

    public static final Long TIME_STAMP = -9999L;
    /**
     * Until setTimeStamp is called, getTimeStamp returns TIME_STAMP.
     */
    private static Long timeStamp = TIME_STAMP;

    private static boolean readAnnouncement = false;

    private static boolean readRedEnvelope = false;//是否弹过红包

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        //初始化阿里认证SDK
        RPVerify.init(getApplicationContext());
    }


    public static MyApplication getInstance() {
        return application;
    }


    public static Long getTimeStamp() {
        return timeStamp;
    }

    public static boolean isReadAnnouncement() {
        return readAnnouncement;
    }

    public static void setReadAnnouncement(boolean readAnnouncement) {
        MyApplication.readAnnouncement = readAnnouncement;
    }

    public static void setTimeStamp(Long timeStamp) {
        MyApplication.timeStamp = timeStamp;
    }

    public static HttpProxyCacheServer getProxy() {
        MyApplication app = MyApplication.getInstance();
        // The proxy is built on the first call and reused by later calls.
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // 1024 * 1024 * 1024 caps the cache at 1,073,741,824 bytes.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 1024)
                .fileNameGenerator(new MyFileNameGenerator())
                .build();
    }
}
