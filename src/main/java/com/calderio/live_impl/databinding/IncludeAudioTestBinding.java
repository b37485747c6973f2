/*
 * Wraps the include_audio_test layout so callers reach its buttons, text views, record button and
 * two result panels through typed final fields instead of repeated lookups. Callers either inflate
 * the layout with one of the two inflate methods or pass an already inflated view to bind. Both
 * paths end in bind, which looks up each child by id, casts it to its type and builds the
 * immutable instance. A missing child stops binding with an exception that names its id, so a
 * returned binding never holds a null view.
 */
package com.calderio.live_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.live_impl.R;
import com.calderio.live_impl.components.RecordAudioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeAudioTestBinding implements ViewBinding {
  /**
   * Root of the inflated layout; viewAudioTest refers to this same object.
   */
  private final ConstraintLayout rootView;

  public final Button btAudioCustomerService;

  public final Button btAudioTryAgain;

  public final RecordAudioButton recordBt;

  public final TextView tvAudioTestHint;

  public final TextView tvTestError;

  public final TextView tvTestSuccess;

  /**
   * Not a child lookup: bind casts the root itself into this field, so it always equals getRoot().
   */
  public final ConstraintLayout viewAudioTest;

  public final LinearLayout viewRecordError;

  public final LinearLayout viewRecordFinish;

  private IncludeAudioTestBinding(ConstraintLayout rootView,
      Button btAudioCustomerService, Button btAudioTryAgain,
      RecordAudioButton recordBt, TextView tvAudioTestHint,
      TextView tvTestError, TextView tvTestSuccess,
      ConstraintLayout viewAudioTest, LinearLayout viewRecordError,
      LinearLayout viewRecordFinish) {
    this.rootView = rootView;
    this.btAudioCustomerService = btAudioCustomerService;
    this.btAudioTryAgain = btAudioTryAgain;
    this.recordBt = recordBt;
    this.tvAudioTestHint = tvAudioTestHint;
    this.tvTestError = tvTestError;
    this.tvTestSuccess = tvTestSuccess;
    this.viewAudioTest = viewAudioTest;
    this.viewRecordError = viewRecordError;
    this.viewRecordFinish = viewRecordFinish;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static IncludeAudioTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent only supplies layout parameters, and then
   * adds the view itself when asked. With attachToParent true and a null parent, the addView call
   * throws a NullPointerException.
   */
  public static IncludeAudioTestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_audio_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeAudioTestBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so when a lookup returns null the code after the
    // labelled block knows which id failed.
    int id;
    // Each failed lookup breaks out of this block. Lookups run in field order, so the first
    // missing view ends binding and later ids are never checked.
    missingId: {
      id = R.id.bt_audio_customerService;
      Button btAudioCustomerService = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btAudioCustomerService == null) {
        break missingId;
      }

      id = R.id.bt_audio_tryAgain;
      Button btAudioTryAgain = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btAudioTryAgain == null) {
        break missingId;
      }

      id = R.id.recordBt;
      // A view with this id that is not a RecordAudioButton fails here with a ClassCastException
      // instead of the missing-id error.
      RecordAudioButton recordBt = (RecordAudioButton) ViewBindings.findChildViewById(rootView, id);
      if (recordBt == null) {
        break missingId;
      }

      id = R.id.tv_audioTest_hint;
      TextView tvAudioTestHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTestHint == null) {
        break missingId;
      }

      id = R.id.tv_test_error;
      TextView tvTestError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTestError == null) {
        break missingId;
      }

      id = R.id.tv_test_success;
      TextView tvTestSuccess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTestSuccess == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout; any other
      // root type throws a ClassCastException.
      ConstraintLayout viewAudioTest = (ConstraintLayout) rootView;

      id = R.id.view_recordError;
      LinearLayout viewRecordError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewRecordError == null) {
        break missingId;
      }

      id = R.id.view_recordFinish;
      LinearLayout viewRecordFinish = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewRecordFinish == null) {
        break missingId;
      }

      return new IncludeAudioTestBinding((ConstraintLayout) rootView, btAudioCustomerService,
          btAudioTryAgain, recordBt, tvAudioTestHint, tvTestError, tvTestSuccess, viewAudioTest,
          viewRecordError, viewRecordFinish);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry (for example one
    // ending in id/tv_test_error when that text view is absent), so the message points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
