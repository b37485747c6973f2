/*
 * The start (README): Robolectric is the app's host here. Starts the backend stand-in, launches the
 * manifest's launcher activity in the manifest's application (PtApp), follows the screens it opens
 * while the main looper and background work settle, and prints the screen it reaches: the activity,
 * the visible texts of its views, and those of a popup window shown over it.
 * Run it with: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -DredirectTestOutput=false
 */
package com.calderio.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calderio.backend.Backend;
import com.calderio.lazycoach.ui.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(HostTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend.start();
        Activity current = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // 启动页等 3 秒；跟着打开的页面走，直到不再有新页面
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(type, next).setup().get();
                end = System.currentTimeMillis() + 5000;
            }
            Thread.sleep(50);
        }
        System.out.println("screen: " + current.getClass().getName());
        System.out.println("texts: " + texts(current.getWindow().getDecorView()));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            System.out.println("popup: " + texts(popup.getContentView()));
        }
        Backend.stop();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
