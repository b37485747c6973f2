package com.calderio.power.common;

import android.app.Application;

/**
 * 应用及各组件模块 Application 的基类；INSTANCE 为当前进程的应用
 */
public class BaseApp extends Application {

    public static BaseApp INSTANCE;

    @Override
    public void onCreate() {
        super.onCreate();
        // 组件模块的 Layer 挂在应用的 Context 上，只有应用本身才是 INSTANCE
        if (getApplicationContext() == this) {
            INSTANCE = this;
        }
    }
}
