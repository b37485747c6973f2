/*
 * Holds typed references to the four required views of the include_student_detail_header layout,
 * whose root is a ConstraintLayout. Callers either inflate the layout, which then delegates to
 * bind, or call bind on a view tree that is already inflated. bind resolves each id in turn and
 * then either builds the binding, whose fields never change, or throws naming the first id it
 * could not find.
 */
package com.calderio.students_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.students_impl.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout named include_student_detail_header.xml
 */
public final class IncludeStudentDetailHeaderBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCallPhone;

  @NonNull
  public final ImageView ivStudentDetailHeader;

  @NonNull
  public final RoundedImageView rivStudentAvatar;

  @NonNull
  public final TextView tvStudentName;

  private IncludeStudentDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCallPhone, @NonNull ImageView ivStudentDetailHeader,
      @NonNull RoundedImageView rivStudentAvatar, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.btCallPhone = btCallPhone;
    this.ivStudentDetailHeader = ivStudentDetailHeader;
    this.rivStudentAvatar = rivStudentAvatar;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStudentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStudentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root pointing at the layout's own top view; with true the inflater would
    // return the parent instead, and bind would search the wrong tree. A non-null parent is still
    // used to generate layout params for root.
    View root = inflater.inflate(R.layout.include_student_detail_header, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStudentDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_callPhone;
      Button btCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (btCallPhone == null) {
        break missingId;
      }

      id = R.id.iv_studentDetailHeader;
      ImageView ivStudentDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentDetailHeader == null) {
        break missingId;
      }

      id = R.id.riv_studentAvatar;
      RoundedImageView rivStudentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivStudentAvatar == null) {
        break missingId;
      }

      id = R.id.tv_studentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException, and only after all four lookups have succeeded.
      return new IncludeStudentDetailHeaderBinding((ConstraintLayout) rootView, btCallPhone,
          ivStudentDetailHeader, rivStudentAvatar, tvStudentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
