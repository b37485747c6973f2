/*
 * Starts feature modules that each ship their own Application subclass, and lets modules reach
 * each other through service interfaces. One lazily built instance holds six module Application
 * objects and a map from each service interface to its provider class. The host application is
 * expected to call attachBaseContext first and then relay each lifecycle callback; each is
 * forwarded to every module in registration order. service looks up a provider class, creates it
 * once through its no-argument constructor and caches it, so later calls for the same interface
 * return the same object.
 */
package com.calderio.jointcore;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import com.calderio.face_export.FaceService;
import com.calderio.face_impl.FaceLayer;
import com.calderio.face_impl.FaceServiceProvider;
import com.calderio.home_export.HomeService;
import com.calderio.home_impl.HomeLayer;
import com.calderio.home_impl.HomeServiceProvider;
import com.calderio.live_export.LiveService;
import com.calderio.live_impl.LiveLayer;
import com.calderio.live_impl.LiveServiceProvider;
import com.calderio.rebellion_export.RebellionService;
import com.calderio.rebellion_impl.RebellionLayer;
import com.calderio.rebellion_impl.RebellionServiceProvider;
import com.calderio.students_export.StudentsService;
import com.calderio.students_impl.StudentsLayer;
import com.calderio.students_impl.StudentsServiceProvider;
import com.calderio.user_export.UserService;
import com.calderio.user_impl.UserLayer;
import com.calderio.user_impl.UserServiceProvider;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App 启动管理器
 */
public class AppJoint {

    /** 存放module 的application */
    private List<Application> moduleApplications = new ArrayList<>();

    /**
     * Keys are service interfaces and values are provider classes. routerInstanceMap caches the
     * provider objects already created from these classes.
     */
    private Map<Class, Class> routersMap = new HashMap<>();
    private Map<Class, Object> routerInstanceMap = new HashMap<>();

    /**
     * The holder class is initialised only on the first call to get, so the instance is built
     * then, and JVM class initialisation guarantees this happens once.
     */
    public static class SingletonHolder {
        static AppJoint INSTANCE = new AppJoint();
    }

    public static AppJoint get() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The add order here fixes the order in which every forwarded call reaches the modules: home
     * first, face last.
     */
    private AppJoint() {
        moduleApplications.add(new HomeLayer());
        moduleApplications.add(new StudentsLayer());
        moduleApplications.add(new UserLayer());
        moduleApplications.add(new RebellionLayer());
        moduleApplications.add(new LiveLayer());
        moduleApplications.add(new FaceLayer());

        routersMap.put(FaceService.class, FaceServiceProvider.class);
        routersMap.put(RebellionService.class, RebellionServiceProvider.class);
        routersMap.put(LiveService.class, LiveServiceProvider.class);
        routersMap.put(StudentsService.class, StudentsServiceProvider.class);
        routersMap.put(HomeService.class, HomeServiceProvider.class);
        routersMap.put(UserService.class, UserServiceProvider.class);
    }

    /**
     * Both accessors return the live collections, so a caller that changes them also changes later
     * lifecycle forwarding or service lookups.
     */
    public List<Application> moduleApplications() {
        return moduleApplications;
    }

    public Map<Class, Class> routersMap() {
        return routersMap;
    }

    /**
     * Synchronizing on the class stops two threads from each creating and storing a provider for
     * the same interface.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T service(Class<T> tClass) {
        T result = null;
        if (!get().routerInstanceMap.containsKey(tClass)) {
            try {
                // If no provider class is mapped, get returns null and newInstance throws
                // NullPointerException. That, and any constructor failure, is caught below, so
                // null is returned and nothing is cached, and the next call tries again.
                result = (T) get().routersMap.get(tClass).newInstance();
                get().routerInstanceMap.put(tClass, result);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            result = (T) get().routerInstanceMap.get(tClass);
        }

        return result;
    }

    public void attachBaseContext(Context base) {
        for (Application application : moduleApplications) {
            try {
                // attachBaseContext is protected in ContextWrapper, so it is reached by
                // reflection. Until this runs, a module Application has no base context and
                // context calls made on it fail.
                Method method = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                method.setAccessible(true);
                // A failure for one module is only printed, and the loop carries on with the rest.
                method.invoke(application, base);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    //region Application lifecycle
    public void onConfigurationChanged(Configuration newConfig) {
        for (Application application: moduleApplications) {
            application.onConfigurationChanged(newConfig);
        }
    }

    public void onCreate() {
        for (Application application: moduleApplications) {
            application.onCreate();
        }
    }

    public void onLowMemory() {
        for (Application application: moduleApplications) {
            application.onLowMemory();
        }
    }

    public void onTerminate() {
        for (Application application: moduleApplications) {
            application.onTerminate();
        }
    }

    /**
     * The trim level is passed unchanged to each module in list order.
     */
    public void onTrimMemory(int level) {
        for (Application application: moduleApplications) {
            application.onTrimMemory(level);
        }
    }
    //endregion
}
