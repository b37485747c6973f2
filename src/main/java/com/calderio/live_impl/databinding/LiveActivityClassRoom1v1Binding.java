/*
 * Binds the one-to-one classroom layout: a ConstraintLayout root holding a main and two minor
 * FrameLayouts, three custom panels, a nested header, several LinearLayout rows with icons and
 * labels, and a start button. Both inflate overloads inflate live_activity_class_room1v1 and pass
 * the root to bind, which looks up twenty-six children in a fixed order. Twenty-three of them are
 * required and abort binding with a NullPointerException that names the first one missing. The
 * three mask views are optional and may be left null.
 */
package com.calderio.live_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.live_impl.R;
import com.calderio.live_impl.ui.classroom.ActionExplanationView;
import com.calderio.live_impl.ui.classroom.CourseContentView;
import com.calderio.live_impl.ui.classroom.SettingMusicView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveActivityClassRoom1v1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three panel fields are typed by the module's own view classes; bind only locates them and
   * does nothing else with them.
   */
  @NonNull
  public final ActionExplanationView actionExplanationView;

  @NonNull
  public final Button btStartCourse;

  @NonNull
  public final CourseContentView courseContentView;

  /**
   * frameMain, frameMinor1 and frameMinor2 are plain FrameLayouts that bind checks separately, so
   * the error names whichever of the three is missing first.
   */
  @NonNull
  public final FrameLayout frameMain;

  @NonNull
  public final FrameLayout frameMinor1;

  @NonNull
  public final FrameLayout frameMinor2;

  @NonNull
  public final ImageView ivIsMute;

  @NonNull
  public final ImageView ivRecordImg;

  @NonNull
  public final ImageView ivSwitchCamera;

  /**
   * Nullable because bind does not require the mask views: when the layout lacks mask_main, the
   * field is simply null, so callers must check before use. maskMinor1 and maskMinor2 follow the
   * same rule.
   */
  @Nullable
  public final View maskMain;

  @Nullable
  public final View maskMinor1;

  @Nullable
  public final View maskMinor2;

  @NonNull
  public final SettingMusicView settingMusicView;

  @NonNull
  public final TextView tvCourseDuration;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvIsMute;

  @NonNull
  public final TextView tvRecordMsg;

  @NonNull
  public final TextView tvShowActionExplanation;

  @NonNull
  public final TextView tvShowCourseContent;

  @NonNull
  public final TextView tvSwitchCamera;

  @NonNull
  public final LinearLayout viewRecordVideo;

  /**
   * A ConstraintLayout nested inside the root, distinct from the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewRoomHeader;

  @NonNull
  public final LinearLayout viewRoomMinors;

  @NonNull
  public final LinearLayout viewSetMusic;

  @NonNull
  public final LinearLayout viewSwitchCamera;

  @NonNull
  public final LinearLayout viewSwitchMute;

  /**
   * Private so that bind is the only way to build an instance. Many parameters share a type, so
   * the call in bind must list its arguments in exactly this order; a swapped pair of TextViews
   * would still compile.
   */
  private LiveActivityClassRoom1v1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ActionExplanationView actionExplanationView, @NonNull Button btStartCourse,
      @NonNull CourseContentView courseContentView, @NonNull FrameLayout frameMain,
      @NonNull FrameLayout frameMinor1, @NonNull FrameLayout frameMinor2,
      @NonNull ImageView ivIsMute, @NonNull ImageView ivRecordImg, @NonNull ImageView ivSwitchCamera,
      @Nullable View maskMain, @Nullable View maskMinor1, @Nullable View maskMinor2,
      @NonNull SettingMusicView settingMusicView, @NonNull TextView tvCourseDuration,
      @NonNull TextView tvCourseTitle, @NonNull TextView tvIsMute, @NonNull TextView tvRecordMsg,
      @NonNull TextView tvShowActionExplanation, @NonNull TextView tvShowCourseContent,
      @NonNull TextView tvSwitchCamera, @NonNull LinearLayout viewRecordVideo,
      @NonNull ConstraintLayout viewRoomHeader, @NonNull LinearLayout viewRoomMinors,
      @NonNull LinearLayout viewSetMusic, @NonNull LinearLayout viewSwitchCamera,
      @NonNull LinearLayout viewSwitchMute) {
    this.rootView = rootView;
    this.actionExplanationView = actionExplanationView;
    this.btStartCourse = btStartCourse;
    this.courseContentView = courseContentView;
    this.frameMain = frameMain;
    this.frameMinor1 = frameMinor1;
    this.frameMinor2 = frameMinor2;
    this.ivIsMute = ivIsMute;
    this.ivRecordImg = ivRecordImg;
    this.ivSwitchCamera = ivSwitchCamera;
    this.maskMain = maskMain;
    this.maskMinor1 = maskMinor1;
    this.maskMinor2 = maskMinor2;
    this.settingMusicView = settingMusicView;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseTitle = tvCourseTitle;
    this.tvIsMute = tvIsMute;
    this.tvRecordMsg = tvRecordMsg;
    this.tvShowActionExplanation = tvShowActionExplanation;
    this.tvShowCourseContent = tvShowCourseContent;
    this.tvSwitchCamera = tvSwitchCamera;
    this.viewRecordVideo = viewRecordVideo;
    this.viewRoomHeader = viewRoomHeader;
    this.viewRoomMinors = viewRoomMinors;
    this.viewSetMusic = viewSetMusic;
    this.viewSwitchCamera = viewSwitchCamera;
    this.viewSwitchMute = viewSwitchMute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view that was handed to bind, not the nested viewRoomHeader.
    return rootView;
  }

  @NonNull
  public static LiveActivityClassRoom1v1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityClassRoom1v1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then adds the
    // view itself when requested. The parent must be non-null in that case.
    View root = inflater.inflate(R.layout.live_activity_class_room1v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityClassRoom1v1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name;
    // the mask views are optional and may be null.
    int id;
    // The lookups run in field order, and the first required id that finds nothing is the one
    // reported. For example, with both bt_startCourse and tv_course_title absent, the message
    // names bt_startCourse because it is checked earlier.
    missingId: {
      id = R.id.actionExplanationView;
      // findChildViewById is generic, so if the view under this id is of another class, the
      // assignment throws ClassCastException rather than the NullPointerException below.
      ActionExplanationView actionExplanationView = ViewBindings.findChildViewById(rootView, id);
      if (actionExplanationView == null) {
        break missingId;
      }

      id = R.id.bt_startCourse;
      Button btStartCourse = ViewBindings.findChildViewById(rootView, id);
      if (btStartCourse == null) {
        break missingId;
      }

      id = R.id.courseContentView;
      CourseContentView courseContentView = ViewBindings.findChildViewById(rootView, id);
      if (courseContentView == null) {
        break missingId;
      }

      id = R.id.frame_main;
      FrameLayout frameMain = ViewBindings.findChildViewById(rootView, id);
      if (frameMain == null) {
        break missingId;
      }

      id = R.id.frame_minor1;
      FrameLayout frameMinor1 = ViewBindings.findChildViewById(rootView, id);
      if (frameMinor1 == null) {
        break missingId;
      }

      id = R.id.frame_minor2;
      FrameLayout frameMinor2 = ViewBindings.findChildViewById(rootView, id);
      if (frameMinor2 == null) {
        break missingId;
      }

      id = R.id.iv_isMute;
      ImageView ivIsMute = ViewBindings.findChildViewById(rootView, id);
      if (ivIsMute == null) {
        break missingId;
      }

      id = R.id.iv_recordImg;
      ImageView ivRecordImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordImg == null) {
        break missingId;
      }

      id = R.id.iv_switchCamera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      // These three lookups neither update id nor break on null, so a missing mask never causes an
      // exception and never changes which id is reported.
      View maskMain = ViewBindings.findChildViewById(rootView, R.id.mask_main);

      View maskMinor1 = ViewBindings.findChildViewById(rootView, R.id.mask_minor1);

      View maskMinor2 = ViewBindings.findChildViewById(rootView, R.id.mask_minor2);

      // Required checks resume here after the optional masks, so a missing settingMusicView is
      // still reported even though the masks before it were allowed to be absent.
      id = R.id.settingMusicView;
      SettingMusicView settingMusicView = ViewBindings.findChildViewById(rootView, id);
      if (settingMusicView == null) {
        break missingId;
      }

      id = R.id.tv_course_duration;
      TextView tvCourseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDuration == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_isMute;
      TextView tvIsMute = ViewBindings.findChildViewById(rootView, id);
      if (tvIsMute == null) {
        break missingId;
      }

      id = R.id.tv_recordMsg;
      TextView tvRecordMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordMsg == null) {
        break missingId;
      }

      id = R.id.tv_showActionExplanation;
      TextView tvShowActionExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvShowActionExplanation == null) {
        break missingId;
      }

      id = R.id.tv_showCourseContent;
      TextView tvShowCourseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCourseContent == null) {
        break missingId;
      }

      id = R.id.tv_switchCamera;
      TextView tvSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchCamera == null) {
        break missingId;
      }

      id = R.id.view_recordVideo;
      LinearLayout viewRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordVideo == null) {
        break missingId;
      }

      id = R.id.view_roomHeader;
      ConstraintLayout viewRoomHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomHeader == null) {
        break missingId;
      }

      id = R.id.view_roomMinors;
      LinearLayout viewRoomMinors = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomMinors == null) {
        break missingId;
      }

      id = R.id.view_setMusic;
      LinearLayout viewSetMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewSetMusic == null) {
        break missingId;
      }

      id = R.id.view_switchCamera;
      LinearLayout viewSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchCamera == null) {
        break missingId;
      }

      id = R.id.view_switchMute;
      LinearLayout viewSwitchMute = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchMute == null) {
        break missingId;
      }

      // Reached only after all twenty-three required lookups succeed; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LiveActivityClassRoom1v1Binding((ConstraintLayout) rootView,
          actionExplanationView, btStartCourse, courseContentView, frameMain, frameMinor1,
          frameMinor2, ivIsMute, ivRecordImg, ivSwitchCamera, maskMain, maskMinor1, maskMinor2,
          settingMusicView, tvCourseDuration, tvCourseTitle, tvIsMute, tvRecordMsg,
          tvShowActionExplanation, tvShowCourseContent, tvSwitchCamera, viewRecordVideo,
          viewRoomHeader, viewRoomMinors, viewSetMusic, viewSwitchCamera, viewSwitchMute);
    }
    // Resolves the integer held in id to its resource name, so the exception message identifies
    // the layout child by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
