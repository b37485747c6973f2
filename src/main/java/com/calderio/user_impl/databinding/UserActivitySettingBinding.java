/*
 * Wraps the inflated settings layout, whose root is a LinearLayout, and holds typed references to
 * nineteen of its child views found by resource id. Callers either inflate the layout through one
 * of the two inflate overloads or pass an existing view tree to bind. Both paths end in bind,
 * which resolves every child before the private constructor runs. A binding is therefore only
 * built with all fields set, and a layout lacking any listed id fails with a NullPointerException
 * naming that id rather than giving a partial binding.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.user_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned once in the constructor, so a binding never swaps views after
 * bind returns; re-inflating the layout needs a new binding.
 */
public final class UserActivitySettingBinding implements ViewBinding {
    /**
     * The top-level view of the tree, returned by getRoot; bind casts the view it was given to
     * LinearLayout, so binding a tree with a different root class throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btLogout;

    @NonNull
    public final FrameLayout flUpgrade;

    @NonNull
    public final TextView itemWriteOff;

    @NonNull
    public final TextView itemWriteTip;

    /**
     * Typed as plain View, so only base View methods are reachable without a cast.
     */
    @NonNull
    public final View lineChangePassword;

    @NonNull
    public final View lineChangePhoneNum;

    /**
     * Looked up by its own id like the three numbered text views below; bind does not check that
     * those text views sit inside this layout.
     */
    @NonNull
    public final LinearLayout llEnvironChange;

    @NonNull
    public final TextView tvAboutUs;

    @NonNull
    public final TextView tvCacheSize;

    @NonNull
    public final TextView tvChangePassword;

    @NonNull
    public final TextView tvChangePhoneNum;

    @NonNull
    public final TextView tvCleanCache;

    @NonNull
    public final TextView tvEnvironChange01;

    @NonNull
    public final TextView tvEnvironChange02;

    @NonNull
    public final TextView tvEnvironChange03;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvHelpCenter;

    @NonNull
    public final TextView tvHotLine;

    @NonNull
    public final TextView tvUpgradeCount;

    /**
     * Private so instances come only from bind, which has already null-checked each argument; the
     * parameter order must match the argument list at the end of bind, so adding a view means
     * changing the fields, this signature and that call together.
     */
    private UserActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button btLogout,
            @NonNull FrameLayout flUpgrade, @NonNull TextView itemWriteOff,
            @NonNull TextView itemWriteTip, @NonNull View lineChangePassword,
            @NonNull View lineChangePhoneNum, @NonNull LinearLayout llEnvironChange,
            @NonNull TextView tvAboutUs, @NonNull TextView tvCacheSize,
            @NonNull TextView tvChangePassword, @NonNull TextView tvChangePhoneNum,
            @NonNull TextView tvCleanCache, @NonNull TextView tvEnvironChange01,
            @NonNull TextView tvEnvironChange02, @NonNull TextView tvEnvironChange03,
            @NonNull TextView tvFeedback, @NonNull TextView tvHelpCenter, @NonNull TextView tvHotLine,
            @NonNull TextView tvUpgradeCount) {
        this.rootView = rootView;
        this.btLogout = btLogout;
        this.flUpgrade = flUpgrade;
        this.itemWriteOff = itemWriteOff;
        this.itemWriteTip = itemWriteTip;
        this.lineChangePassword = lineChangePassword;
        this.lineChangePhoneNum = lineChangePhoneNum;
        this.llEnvironChange = llEnvironChange;
        this.tvAboutUs = tvAboutUs;
        this.tvCacheSize = tvCacheSize;
        this.tvChangePassword = tvChangePassword;
        this.tvChangePhoneNum = tvChangePhoneNum;
        this.tvCleanCache = tvCleanCache;
        this.tvEnvironChange01 = tvEnvironChange01;
        this.tvEnvironChange02 = tvEnvironChange02;
        this.tvEnvironChange03 = tvEnvironChange03;
        this.tvFeedback = tvFeedback;
        this.tvHelpCenter = tvHelpCenter;
        this.tvHotLine = tvHotLine;
        this.tvUpgradeCount = tvUpgradeCount;
    }

    /**
     * Returns the same root object on every call; this is the view to attach to a window or
     * parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so root layout attributes in the XML are not resolved against any
     * container.
     */
    @NonNull
    public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is used directly to add the
     * root.
     */
    @NonNull
    public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false; parent is still passed so the root gets layout
        // params suited to it.
        View root = inflater.inflate(R.layout.user_activity_setting, parent, false);
        // The root is added here rather than by passing true to inflate, because inflate would
        // then return the parent, and bind needs the layout's own root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each child with ViewBindings.findChildViewById, which searches the tree under
     * rootView. The labelled block lets any null jump straight to the error path. For example, if
     * bt_logout is present but fl_upgrade is not, id holds R.id.fl_upgrade when the break fires,
     * and the exception names that resource.
     */
    @NonNull
    public static UserActivitySettingBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id in "id".
        int id;
        missingId: {
            // The order of these checks decides which id is reported when several are missing;
            // only the first one in this sequence reaches the message.
            id = R.id.bt_logout;
            Button btLogout = ViewBindings.findChildViewById(rootView, id);
            if (btLogout == null) {
                break missingId;
            }

            id = R.id.fl_upgrade;
            FrameLayout flUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (flUpgrade == null) {
                break missingId;
            }

            id = R.id.item_write_off;
            TextView itemWriteOff = ViewBindings.findChildViewById(rootView, id);
            if (itemWriteOff == null) {
                break missingId;
            }

            id = R.id.item_write_tip;
            TextView itemWriteTip = ViewBindings.findChildViewById(rootView, id);
            if (itemWriteTip == null) {
                break missingId;
            }

            id = R.id.line_change_password;
            View lineChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (lineChangePassword == null) {
                break missingId;
            }

            id = R.id.line_changePhoneNum;
            View lineChangePhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (lineChangePhoneNum == null) {
                break missingId;
            }

            id = R.id.ll_environ_change;
            LinearLayout llEnvironChange = ViewBindings.findChildViewById(rootView, id);
            if (llEnvironChange == null) {
                break missingId;
            }

            id = R.id.tv_aboutUs;
            TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutUs == null) {
                break missingId;
            }

            id = R.id.tv_cacheSize;
            TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
            if (tvCacheSize == null) {
                break missingId;
            }

            id = R.id.tv_change_password;
            TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (tvChangePassword == null) {
                break missingId;
            }

            id = R.id.tv_changePhoneNum;
            TextView tvChangePhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (tvChangePhoneNum == null) {
                break missingId;
            }

            id = R.id.tv_cleanCache;
            TextView tvCleanCache = ViewBindings.findChildViewById(rootView, id);
            if (tvCleanCache == null) {
                break missingId;
            }

            id = R.id.tv_environ_change01;
            TextView tvEnvironChange01 = ViewBindings.findChildViewById(rootView, id);
            if (tvEnvironChange01 == null) {
                break missingId;
            }

            id = R.id.tv_environ_change02;
            TextView tvEnvironChange02 = ViewBindings.findChildViewById(rootView, id);
            if (tvEnvironChange02 == null) {
                break missingId;
            }

            id = R.id.tv_environ_change03;
            TextView tvEnvironChange03 = ViewBindings.findChildViewById(rootView, id);
            if (tvEnvironChange03 == null) {
                break missingId;
            }

            id = R.id.tv_feedback;
            TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedback == null) {
                break missingId;
            }

            id = R.id.tv_helpCenter;
            TextView tvHelpCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvHelpCenter == null) {
                break missingId;
            }

            id = R.id.tv_hotLine;
            TextView tvHotLine = ViewBindings.findChildViewById(rootView, id);
            if (tvHotLine == null) {
                break missingId;
            }

            id = R.id.tv_upgrade_count;
            TextView tvUpgradeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvUpgradeCount == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups found a view; the cast is where a
            // non-LinearLayout root fails.
            return new UserActivitySettingBinding((LinearLayout) rootView, btLogout, flUpgrade,
                    itemWriteOff, itemWriteTip, lineChangePassword, lineChangePhoneNum,
                    llEnvironChange, tvAboutUs, tvCacheSize, tvChangePassword, tvChangePhoneNum,
                    tvCleanCache, tvEnvironChange01, tvEnvironChange02, tvEnvironChange03, tvFeedback,
                    tvHelpCenter, tvHotLine, tvUpgradeCount);
        }
        // getResourceName turns the integer id into its full package:type/name string, so the
        // message names the missing view instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block, but a layout that does not match
        // these fields fails as soon as bind runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
