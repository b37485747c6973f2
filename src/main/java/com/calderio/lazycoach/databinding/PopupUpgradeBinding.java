/*
 * Binds the upgrade popup layout: a ConstraintLayout root with primary and secondary buttons, a
 * close icon, a sample picture, a LinearLayout, and four TextViews for title, message, current
 * version and new version. inflate passes the inflated root to bind. bind fetches nine children by
 * id in a fixed order and constructs the binding only when all nine are present. The first absent
 * child stops the search, and its resource name goes into a NullPointerException.
 */
package com.calderio.lazycoach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.lazycoach.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set once by the private constructor. A binding therefore always points at
 * the children of the single root it was built from.
 */
public final class PopupUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btPrimary;

  @NonNull
  public final Button btSecondary;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSamplePicture;

  @NonNull
  public final LinearLayout linearL;

  @NonNull
  public final TextView tvCurVersion;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvTitle;

  private PopupUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btPrimary,
      @NonNull Button btSecondary, @NonNull ImageView ivClose,
      @NonNull ImageView ivSamplePicture, @NonNull LinearLayout linearL,
      @NonNull TextView tvCurVersion, @NonNull TextView tvMessage, @NonNull TextView tvNewVersion,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btPrimary = btPrimary;
    this.btSecondary = btSecondary;
    this.ivClose = ivClose;
    this.ivSamplePicture = ivSamplePicture;
    this.linearL = linearL;
    this.tvCurVersion = tvCurVersion;
    this.tvMessage = tvMessage;
    this.tvNewVersion = tvNewVersion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the popup root that bind casts. Attaching to
    // parent, when requested, happens by hand afterwards.
    View root = inflater.inflate(R.layout.popup_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUpgradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing
    int id;
    // The search stops at the first failed lookup. For example, if tv_cur_version and tv_title are
    // both absent, the first five lookups pass, id stays R.id.tv_cur_version, and only that name
    // is reported.
    missingId: {
      id = R.id.bt_primary;
      Button btPrimary = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btPrimary == null) {
        break missingId;
      }

      id = R.id.bt_secondary;
      Button btSecondary = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btSecondary == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // A view of another class under this id throws ClassCastException instead of taking the
      // missing-view path.
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_sample_picture;
      ImageView ivSamplePicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSamplePicture == null) {
        break missingId;
      }

      id = R.id.linearL;
      LinearLayout linearL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearL == null) {
        break missingId;
      }

      id = R.id.tv_cur_version;
      TextView tvCurVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurVersion == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This point is reached only after all nine lookups succeed. The root must also be a
      // ConstraintLayout, or the cast throws.
      return new PopupUpgradeBinding((ConstraintLayout) rootView, btPrimary, btSecondary, ivClose,
          ivSamplePicture, linearL, tvCurVersion, tvMessage, tvNewVersion, tvTitle);
    }
    // The numeric id is turned into its resource name only when a view is missing, giving a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
