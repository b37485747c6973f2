/*
 * Shows a toast whose text sits in the custom toast_layout view rather than the stock look. The
 * three public methods only pick short or long duration and optional centering, then pass to the
 * private show.
 */
package com.calderio.power.common.widget.Itoast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calderio.power.common.R;

public class IToast {


    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, null);
    }

    public static void showCenter(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG, null);
    }


    /**
     * A null gravity leaves the toast at the system default position; a non-null one is applied
     * with zero x and y offsets.
     */
    private static void show(Context context, String msg, int length, Integer gravity) {
        // Inflated with no parent, so the root's own layout params are dropped.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        TextView Toast_tv = (TextView) view.findViewById(R.id.toast_tv);
        Toast_tv.setText(msg);
        Toast toast = new Toast(context);
        toast.setDuration(length);
        if (gravity != null) {
            toast.setGravity(gravity, 0, 0);
        }

        toast.setView(view);
        toast.show();
    }
}
