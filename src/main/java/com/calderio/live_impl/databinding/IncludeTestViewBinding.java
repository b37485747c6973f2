/*
 * Binds include_test_view, a LinearLayout that nests the audio, camera and network test layouts
 * beside three StepView children. bind finds each nested layout's root by id and hands it to that
 * layout's own bind. One call therefore yields a tree of bindings whose fields reach every nested
 * view. Any missing id, at either level, ends binding with a NullPointerException naming the id
 * that failed.
 */
package com.calderio.live_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calderio.live_impl.R;
import com.calderio.live_impl.components.StepView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeTestViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Binding of the nested audio test layout; its getRoot is the view found under the audio_test
   * id.
   */
  public final IncludeAudioTestBinding audioTest;

  public final IncludeCameraTestBinding cameraTest;

  public final IncludeNetworkTestBinding networkTest;

  public final StepView step1;

  public final StepView step2;

  public final StepView step3;

  public final LinearLayout viewTest;

  private IncludeTestViewBinding(LinearLayout rootView,
      IncludeAudioTestBinding audioTest, IncludeCameraTestBinding cameraTest,
      IncludeNetworkTestBinding networkTest, StepView step1,
      StepView step2, StepView step3, LinearLayout viewTest) {
    this.rootView = rootView;
    this.audioTest = audioTest;
    this.cameraTest = cameraTest;
    this.networkTest = networkTest;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.viewTest = viewTest;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeTestViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeTestViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_test_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeTestViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.audio_test;
      // Looked up as a plain View because the nested bind on the next step settles its type.
      View audioTest = ViewBindings.findChildViewById(rootView, id);
      if (audioTest == null) {
        break missingId;
      }
      // Runs the nested bind at once, so a missing view inside the audio layout is reported before
      // camera_test or the step views are looked up. That error carries the nested id, not
      // audio_test.
      IncludeAudioTestBinding binding_audioTest = IncludeAudioTestBinding.bind(audioTest);

      id = R.id.camera_test;
      View cameraTest = ViewBindings.findChildViewById(rootView, id);
      if (cameraTest == null) {
        break missingId;
      }
      // Same pattern as the audio test. The nested bind also casts this view to ConstraintLayout,
      // so the included layout must keep that root type.
      IncludeCameraTestBinding binding_cameraTest = IncludeCameraTestBinding.bind(cameraTest);

      id = R.id.network_test;
      View networkTest = ViewBindings.findChildViewById(rootView, id);
      if (networkTest == null) {
        break missingId;
      }
      IncludeNetworkTestBinding binding_networkTest = IncludeNetworkTestBinding.bind(networkTest);

      id = R.id.step1;
      // The step views are looked up only after all three nested bindings succeed, in the order
      // step1, step2, step3.
      StepView step1 = (StepView) ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      StepView step2 = (StepView) ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      StepView step3 = (StepView) ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      // The root here is a LinearLayout, unlike the ConstraintLayout roots of the nested layouts;
      // getRoot returns this same object.
      LinearLayout viewTest = (LinearLayout) rootView;

      return new IncludeTestViewBinding((LinearLayout) rootView, binding_audioTest,
          binding_cameraTest, binding_networkTest, step1, step2, step3, viewTest);
    }
    // Only ids checked at this level reach this line; failures inside the nested binds throw from
    // those methods instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
