/*
 * Wraps the inflated user_activity_setting layout and holds typed references to its logout button,
 * the environment-change container with its three text views, and the cache, help, feedback,
 * hotline, about and write-off rows. Callers either use the static inflate methods, which both end
 * in bind, or call bind on a view they already have. bind looks up each required child by ID and
 * builds an instance only when all thirteen are found, so every public field is non-null and fixed
 * for the binding's life.
 */
package com.calderio.lazycoach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calderio.lazycoach.R;

public final class UserActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLogout;

  @NonNull
  public final TextView itemWriteOff;

  @NonNull
  public final TextView itemWriteTip;

  @NonNull
  public final LinearLayout llEnvironChange;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvCacheSize;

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

  /**
   * Private so that only bind creates instances, after it has checked every reference for null.
   */
  private UserActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button btLogout,
      @NonNull TextView itemWriteOff, @NonNull TextView itemWriteTip,
      @NonNull LinearLayout llEnvironChange, @NonNull TextView tvAboutUs,
      @NonNull TextView tvCacheSize, @NonNull TextView tvCleanCache,
      @NonNull TextView tvEnvironChange01, @NonNull TextView tvEnvironChange02,
      @NonNull TextView tvEnvironChange03, @NonNull TextView tvFeedback,
      @NonNull TextView tvHelpCenter, @NonNull TextView tvHotLine) {
    this.rootView = rootView;
    this.btLogout = btLogout;
    this.itemWriteOff = itemWriteOff;
    this.itemWriteTip = itemWriteTip;
    this.llEnvironChange = llEnvironChange;
    this.tvAboutUs = tvAboutUs;
    this.tvCacheSize = tvCacheSize;
    this.tvCleanCache = tvCleanCache;
    this.tvEnvironChange01 = tvEnvironChange01;
    this.tvEnvironChange02 = tvEnvironChange02;
    this.tvEnvironChange03 = tvEnvironChange03;
    this.tvFeedback = tvFeedback;
    this.tvHelpCenter = tvHelpCenter;
    this.tvHotLine = tvHotLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false create the view hierarchy unattached, so the root's layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, because inflating with
    // attach true returns the parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.user_activity_setting, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySettingBinding bind(@NonNull View rootView) {
    // Keeps the ID of the most recent lookup so that, after a break, it names exactly the view
    // that was not found.
    int id;
    // Labeled block: any failed lookup breaks out, skipping the constructor call and falling
    // through to the exception below.
    missingId: {
      id = R.id.bt_logout;
      Button btLogout = rootView.findViewById(id);
      if (btLogout == null) {
        break missingId;
      }

      id = R.id.item_write_off;
      TextView itemWriteOff = rootView.findViewById(id);
      if (itemWriteOff == null) {
        break missingId;
      }

      id = R.id.item_write_tip;
      TextView itemWriteTip = rootView.findViewById(id);
      if (itemWriteTip == null) {
        break missingId;
      }

      id = R.id.ll_environ_change;
      LinearLayout llEnvironChange = rootView.findViewById(id);
      if (llEnvironChange == null) {
        break missingId;
      }

      id = R.id.tv_aboutUs;
      TextView tvAboutUs = rootView.findViewById(id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_cacheSize;
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_cleanCache;
      TextView tvCleanCache = rootView.findViewById(id);
      if (tvCleanCache == null) {
        break missingId;
      }

      id = R.id.tv_environ_change01;
      TextView tvEnvironChange01 = rootView.findViewById(id);
      if (tvEnvironChange01 == null) {
        break missingId;
      }

      id = R.id.tv_environ_change02;
      TextView tvEnvironChange02 = rootView.findViewById(id);
      if (tvEnvironChange02 == null) {
        break missingId;
      }

      id = R.id.tv_environ_change03;
      TextView tvEnvironChange03 = rootView.findViewById(id);
      if (tvEnvironChange03 == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_helpCenter;
      TextView tvHelpCenter = rootView.findViewById(id);
      if (tvHelpCenter == null) {
        break missingId;
      }

      id = R.id.tv_hotLine;
      TextView tvHotLine = rootView.findViewById(id);
      if (tvHotLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, in the order written above.
      return new UserActivitySettingBinding((LinearLayout) rootView, btLogout, itemWriteOff,
          itemWriteTip, llEnvironChange, tvAboutUs, tvCacheSize, tvCleanCache, tvEnvironChange01,
          tvEnvironChange02, tvEnvironChange03, tvFeedback, tvHelpCenter, tvHotLine);
    }
    // Turns the numeric ID into its resource name for the message; for example, if tv_feedback
    // were absent, the exception would name that ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
