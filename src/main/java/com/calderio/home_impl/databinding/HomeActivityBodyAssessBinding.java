/*
 * View binding for the body-assessment screen. Its root is a ConstraintLayout that holds a toolbar
 * frame with a back icon button and a title, a submit button, a progress bar and a DWebView.
 * inflate builds the layout unattached, adds it to the parent if asked, and passes the root to
 * bind. bind finds each child by id in a fixed order and throws on the first one that is absent.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.home_impl.R;
import com.calderio.rebellion.widget.dsbridge.DWebView;
import com.calderio.power.common.widget.iconbutton.IconButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeActivityBodyAssessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final IconButton iconBtNavBack;

  @NonNull
  public final ProgressBar progressWeb;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout viewToolbar;

  @NonNull
  public final DWebView webView;

  private HomeActivityBodyAssessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btSubmit, @NonNull IconButton iconBtNavBack,
      @NonNull ProgressBar progressWeb, @NonNull TextView tvTitle,
      @NonNull FrameLayout viewToolbar, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.iconBtNavBack = iconBtNavBack;
    this.progressWeb = progressWeb;
    this.tvTitle = tvTitle;
    this.viewToolbar = viewToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBodyAssessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBodyAssessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument stops the inflater from attaching the view itself; attaching
    // happens on the next line only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.home_activity_body_assess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBodyAssessBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the add-rest binding, no child is the root itself, so all six views need an id lookup
    // and any one of them can trigger the break.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.iconBt_navBack;
      IconButton iconBtNavBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBtNavBack == null) {
        break missingId;
      }

      id = R.id.progressWeb;
      ProgressBar progressWeb = ViewBindings.findChildViewById(rootView, id);
      if (progressWeb == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      FrameLayout viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing view is reported before a
      // root of the wrong type would be.
      return new HomeActivityBodyAssessBinding((ConstraintLayout) rootView, btSubmit, iconBtNavBack,
          progressWeb, tvTitle, viewToolbar, webView);
    }
    // Reached only through a break; id still holds the value set just before the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
