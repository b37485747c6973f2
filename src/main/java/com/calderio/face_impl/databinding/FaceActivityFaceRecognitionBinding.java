/*
 * Binds the face_activity_face_recognition layout to typed view references. inflate builds the
 * view tree from the layout, optionally attaches it to a parent, then hands it to bind, which
 * finds each of the eleven child views by id and passes them with the root to the private
 * constructor. If any child id is absent, bind throws a NullPointerException naming that id
 * instead of returning a partial binding, so every public field of a returned binding is set.
 */
package com.calderio.face_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.face_impl.R;
import com.calderio.power.face.facetrack.camera.MVCameraPreview;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FaceActivityFaceRecognitionBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the view it is given to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFaceCancel;

  @NonNull
  public final Button btnFaceConfirm;

  @NonNull
  public final Button btnPhotoChange;

  @NonNull
  public final Button btnTakePhoto;

  @NonNull
  public final MVCameraPreview cameraPreview;

  @NonNull
  public final ImageButton imgBtArrowBack;

  @NonNull
  public final ImageButton imgBtFaceDetail;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ConstraintLayout llBottom1;

  @NonNull
  public final LinearLayout llReminds;

  @NonNull
  public final FrameLayout tbFace;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private FaceActivityFaceRecognitionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFaceCancel, @NonNull Button btnFaceConfirm, @NonNull Button btnPhotoChange,
      @NonNull Button btnTakePhoto, @NonNull MVCameraPreview cameraPreview,
      @NonNull ImageButton imgBtArrowBack, @NonNull ImageButton imgBtFaceDetail,
      @NonNull LinearLayout llBottom, @NonNull ConstraintLayout llBottom1,
      @NonNull LinearLayout llReminds, @NonNull FrameLayout tbFace) {
    this.rootView = rootView;
    this.btnFaceCancel = btnFaceCancel;
    this.btnFaceConfirm = btnFaceConfirm;
    this.btnPhotoChange = btnPhotoChange;
    this.btnTakePhoto = btnTakePhoto;
    this.cameraPreview = cameraPreview;
    this.imgBtArrowBack = imgBtArrowBack;
    this.imgBtFaceDetail = imgBtFaceDetail;
    this.llBottom = llBottom;
    this.llBottom1 = llBottom1;
    this.llReminds = llReminds;
    this.tbFace = tbFace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand below, so the returned view is the
    // layout's own root rather than the parent; passing parent still lets matching layout params
    // be generated.
    View root = inflater.inflate(R.layout.face_activity_face_recognition, parent, false);
    // parent is dereferenced only here, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceActivityFaceRecognitionBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing breaks out with its id.
    int id;
    // The labeled block lets a failed lookup jump past the return straight to the error path while
    // id still holds the id that failed; for example, if ll_reminds is missing, id equals
    // R.id.ll_reminds when control reaches the throw.
    missingId: {
      id = R.id.btn_face_cancel;
      // Lookup order matters only for which id is reported when several are missing:
      // btn_face_cancel is checked first.
      Button btnFaceCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnFaceCancel == null) {
        break missingId;
      }

      id = R.id.btn_face_confirm;
      Button btnFaceConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnFaceConfirm == null) {
        break missingId;
      }

      id = R.id.btn_photo_change;
      Button btnPhotoChange = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoChange == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      Button btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      MVCameraPreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.imgBt_arrow_back;
      ImageButton imgBtArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtArrowBack == null) {
        break missingId;
      }

      id = R.id.imgBt_face_detail;
      ImageButton imgBtFaceDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgBtFaceDetail == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom1;
      ConstraintLayout llBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.ll_reminds;
      LinearLayout llReminds = ViewBindings.findChildViewById(rootView, id);
      if (llReminds == null) {
        break missingId;
      }

      id = R.id.tb_face;
      FrameLayout tbFace = ViewBindings.findChildViewById(rootView, id);
      if (tbFace == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all eleven
      // children were already found.
      return new FaceActivityFaceRecognitionBinding((RelativeLayout) rootView, btnFaceCancel,
          btnFaceConfirm, btnPhotoChange, btnTakePhoto, cameraPreview, imgBtArrowBack,
          imgBtFaceDetail, llBottom, llBottom1, llReminds, tbFace);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message, and itself throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
