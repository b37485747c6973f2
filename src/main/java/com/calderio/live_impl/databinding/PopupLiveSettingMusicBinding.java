/*
 * Binds the eight views of the popup_live_setting_music layout to typed fields: an ImageButton, a
 * RadioGroup, a RecyclerView, a SeekBar and four TextViews, under a LinearLayout root. Both
 * inflate overloads inflate the layout without attaching it, add it to the parent only on request,
 * then call bind. bind finds each child by id in a fixed order, casting each to its declared type.
 * It returns a binding only when all eight are present.
 */
package com.calderio.live_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.live_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupLiveSettingMusicBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, and the value getRoot hands back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anchor;

  @NonNull
  public final ImageButton imgBtMusicPlay;

  @NonNull
  public final RadioGroup radioGroupSongListType;

  @NonNull
  public final RecyclerView rvSongList;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvClosePopup;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvMusicVoiceSize;

  private PopupLiveSettingMusicBinding(@NonNull LinearLayout rootView, @NonNull TextView anchor,
      @NonNull ImageButton imgBtMusicPlay, @NonNull RadioGroup radioGroupSongListType,
      @NonNull RecyclerView rvSongList, @NonNull SeekBar seekBar,
      @NonNull TextView tvClosePopup, @NonNull TextView tvMusicTitle,
      @NonNull TextView tvMusicVoiceSize) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.imgBtMusicPlay = imgBtMusicPlay;
    this.radioGroupSongListType = radioGroupSongListType;
    this.rvSongList = rvSongList;
    this.seekBar = seekBar;
    this.tvClosePopup = tvClosePopup;
    this.tvMusicTitle = tvMusicTitle;
    this.tvMusicVoiceSize = tvMusicVoiceSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLiveSettingMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLiveSettingMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. A non-null parent is used only for layout params,
    // and addView runs only when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.popup_live_setting_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLiveSettingMusicBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the throw after the labeled block can name the
    // first one that was missing.
    int id;
    missingId: {
      id = R.id.anchor;
      // Whatever view carries R.id.anchor must be a TextView, or the cast throws
      // ClassCastException rather than reaching the null check.
      TextView anchor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.imgBt_musicPlay;
      // As with every lookup here, the cast to ImageButton happens before the null check, so a
      // view of the wrong type throws rather than being reported as missing.
      ImageButton imgBtMusicPlay = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgBtMusicPlay == null) {
        break missingId;
      }

      id = R.id.radioGroup_songListType;
      RadioGroup radioGroupSongListType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSongListType == null) {
        break missingId;
      }

      id = R.id.rv_songList;
      RecyclerView rvSongList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSongList == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // A missing view here means anchor, the button, the group and the list were all found, and
      // the exception will name seekBar.
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_close_popup;
      TextView tvClosePopup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClosePopup == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView tvMusicTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.tv_music_voiceSize;
      TextView tvMusicVoiceSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMusicVoiceSize == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so all eight fields are set.
      return new PopupLiveSettingMusicBinding((LinearLayout) rootView, anchor, imgBtMusicPlay,
          radioGroupSongListType, rvSongList, seekBar, tvClosePopup, tvMusicTitle, tvMusicVoiceSize);
    }
    // The message appends the resource name of the failing id, in package:id/entry form, to the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
