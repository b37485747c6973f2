package com.calderio.power.common.base;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 让 Presenter 的方法与页面的生命周期一一对应
 */
public interface LifecycleCallback extends LifecycleEventObserver {

    void onCreat();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onCreateView();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    default void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE: onCreat(); break;
            case ON_START: onStart(); break;
            case ON_RESUME: onResume(); break;
            case ON_PAUSE: onPause(); break;
            case ON_STOP: onStop(); break;
            case ON_DESTROY: onDestroy(); break;
            default: break;
        }
    }
}
