/*
 * Gives typed access to the user_activity_web layout: a RelativeLayout root holding a progress
 * bar, a toolbar view and a WebView. Both inflate overloads create the view tree and pass its root
 * to bind. bind finds each child by id beneath the root and only then calls the private
 * constructor, so an instance either holds all three references or is never created.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.user_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View viewToolbar;

  @NonNull
  public final WebView webView;

  private UserActivityWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull View viewToolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.viewToolbar = viewToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false, so inflate returns the layout's own root rather than the parent;
    // a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.user_activity_web, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityWebBinding bind(@NonNull View rootView) {
    // The first required child view that is missing ends the lookup and is reported below.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view that is not a RelativeLayout throws
      // ClassCastException rather than the NullPointerException below.
      return new UserActivityWebBinding((RelativeLayout) rootView, progressBar, viewToolbar,
          webView);
    }
    // id still holds the value that failed, and getResourceName turns it into its package:id/entry
    // form, ending in id/webView when only the web view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
