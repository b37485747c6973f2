/*
 * Binds the include_camera_test layout and exposes its two buttons and its camera preview view as
 * typed fields. Both inflate overloads inflate the layout and pass the result to bind. bind finds
 * each child by id and fails fast, naming the first id it cannot find. viewCameraTest is the root
 * itself, not a separate child.
 */
package com.calderio.live_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.live_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeCameraTestBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btCameraCustomerService;

  public final Button btCameraTestDone;

  public final ConstraintLayout viewCameraTest;

  /**
   * The CameraX PreviewView that shows the camera feed; the layout must use that class for this id
   * or the cast in bind fails.
   */
  public final PreviewView viewFinder;

  private IncludeCameraTestBinding(ConstraintLayout rootView,
      Button btCameraCustomerService, Button btCameraTestDone,
      ConstraintLayout viewCameraTest, PreviewView viewFinder) {
    this.rootView = rootView;
    this.btCameraCustomerService = btCameraCustomerService;
    this.btCameraTestDone = btCameraTestDone;
    this.viewCameraTest = viewCameraTest;
    this.viewFinder = viewFinder;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static IncludeCameraTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeCameraTestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens on the next lines, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.include_camera_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeCameraTestBinding bind(View rootView) {
    int id;
    // Lookups run in the order btCameraCustomerService, btCameraTestDone, viewFinder. On the first
    // null, the block is left with id still set to that view's id.
    missingId: {
      id = R.id.bt_camera_customerService;
      Button btCameraCustomerService = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btCameraCustomerService == null) {
        break missingId;
      }

      id = R.id.bt_cameraTest_done;
      Button btCameraTestDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btCameraTestDone == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this step cannot fail on a missing id. It
      // fails only with a ClassCastException if the root is another type.
      ConstraintLayout viewCameraTest = (ConstraintLayout) rootView;

      id = R.id.view_finder;
      PreviewView viewFinder = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      return new IncludeCameraTestBinding((ConstraintLayout) rootView, btCameraCustomerService,
          btCameraTestDone, viewCameraTest, viewFinder);
    }
    // Builds the error text from the resource name of the failing id, then throws. Callers get a
    // NullPointerException, never a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
