/*
 * Robolectric host part: the test runner of every app test. Robolectric creates a new application
 * for each test but keeps the classes loaded, so what the app and its SDKs keep in static fields
 * (ARouter's routes and context, the AppJoint module list, EventBus with its subscribers and main-thread
 * poster, the one-time token-expiry notice, the offline-package downloads in progress, the network
 * calls still running) would still belong to the previous test's application. A device starts each
 * process afresh; this runner cancels those calls and clears those statics before the next
 * application is created, then hands on to Robolectric.
 */
package com.calderio.host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.IdentityHashMap;
import java.util.Map;

public class HostTestRunner extends RobolectricTestRunner {
    private static final Map<Object, Integer> DISPATCHERS = new IdentityHashMap<>();

    public HostTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        setStatic(loader, "com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
        setStatic(loader, "com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
        Method clear = loader.loadClass("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        Class<?> appJoint = loader.loadClass("com.calderio.jointcore.AppJoint");
        Constructor<?> create = appJoint.getDeclaredConstructor();
        create.setAccessible(true);
        setStatic(loader, "com.calderio.jointcore.AppJoint$SingletonHolder", "INSTANCE", create.newInstance());
        Class<?> http = loader.loadClass("com.calderio.power.http.HttpHelper");
        Object helper = http.getField("INSTANCE").get(null);
        for (String retrofit : new String[]{"hostRetrofitOf", "hostV1RetrofitOf"}) {
            Object service = http.getMethod(retrofit).invoke(helper);
            if (service != null) {
                Object client = service.getClass().getMethod("callFactory").invoke(service);
                DISPATCHERS.putIfAbsent(client.getClass().getMethod("dispatcher").invoke(client), 0);
            }
        }
        // The app's services keep the client they were created with, so every client seen is cancelled and awaited;
        // a call that never ends (a listener looping on its thread) is counted once and not awaited again
        for (Map.Entry<Object, Integer> entry : DISPATCHERS.entrySet()) {
            Object dispatcher = entry.getKey();
            dispatcher.getClass().getMethod("cancelAll").invoke(dispatcher);
            Method running = dispatcher.getClass().getMethod("runningCallsCount");
            long end = System.currentTimeMillis() + 5000;
            while ((int) running.invoke(dispatcher) > entry.getValue() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            entry.setValue(Math.max(entry.getValue(), (int) running.invoke(dispatcher)));
        }
        http.getMethod("setTokenOutTimeTip", boolean.class).invoke(helper, false);
        setStatic(loader, "com.calderio.power.http.OAuthStatic", "token", null);
        setStatic(loader, "org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        for (String map : new String[]{"urlMap", "md5Map"}) {
            Field f = loader.loadClass("com.calderio.rebellion.utils.DownloadUtils").getDeclaredField(map);
            f.setAccessible(true);
            ((java.util.Map<?, ?>) f.get(null)).clear();
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    private static void setStatic(ClassLoader loader, String className, String field, Object value) throws Exception {
        Field f = loader.loadClass(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
