/*
 * Embedded music panel: the user picks a song category from generated radio buttons, taps a song
 * or the play button, and drags a seek bar for volume, and each action goes to a single
 * OnSettingMusicEventListener. setSongList builds one radio button per map key and loads the first
 * category's songs into the adapter. Switching the radio button swaps the adapter data without
 * touching playback. currentPlaySongListIndex records which category and row is playing, so
 * highlighting and playFinish follow the playing list even while another category is shown. The
 * host must call setSongList after inflation, then report the end of each song through playFinish
 * and failures through playError.
 */
package com.calderio.live_impl.ui.classroom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calderio.live_impl.R;
import com.calderio.live_impl.model.SongBean;
import com.calderio.power.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SettingMusicView extends BaseEmbedView {

    /**
     * Drives what the play button does: from Stand it starts a song, from Playing it pauses, and
     * from Pasue it resumes.
     */
    public enum PlayStatus {
        Stand,
        Playing,
        Pasue,
    }

    /**
     * Rows show a 1-based number and the title; a row is highlighted only when both the shown
     * category and its position match the playing song.
     */
    public class SongListAdapter extends BaseQuickAdapter<SongBean, BaseViewHolder> {

        public SongListAdapter(int layoutResId, @Nullable List<SongBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder holder, SongBean songBean) {
            holder.setText(R.id.tv_songName, (holder.getAdapterPosition() + 1) + "  " + songBean.getTitle());
            // Checking the category index as well keeps row 2 of another category from lighting up
            // while row 2 of the playing category is active.
            if (songTypes.indexOf(currentSongType) == currentPlaySongListIndex[0] && 
                    currentPlaySongListIndex[1] == holder.getAdapterPosition()) {
                holder.setTextColor(R.id.tv_songName, Color.parseColor("#FF00C3AA"));
            } else {
                holder.setTextColor(R.id.tv_songName, Color.parseColor("#99FFFFFF"));
            }
        }
    }

    private View closePopupView;
    private ImageButton imgBt_musicPlay;
    private TextView tv_music_title;
    private SeekBar seekBar;
    private TextView tv_music_voiceSize;
    private RadioGroup radioGroup_songListType;
    private RecyclerView rv_songList;
    private SongListAdapter mSongListAdapter;
    /**
     * Key of the category currently shown, which may differ from the playing category stored in
     * currentPlaySongListIndex[0].
     */
    private String currentSongType;
    /**
     * Map keys in keySet order; a key's index in this list is what currentPlaySongListIndex[0]
     * stores.
     */
    private List<String> songTypes;
    /**
     * Volume kept between songs and re-sent by playSong; it stays 50 until the seek bar reports a
     * change.
     */
    private int currentVoiceSize = 50;
    /**
     * Slot 0 is the playing category's index in songTypes and slot 1 is the row in that list, with
     * -1 meaning no song has been chosen yet; slot 0 starting at 0 makes setSongList show the
     * first category.
     */
    private int[] currentPlaySongListIndex = new int[] {0, -1};
    private PlayStatus currentPlayStatus = PlayStatus.Stand;

    private void findView() {
        closePopupView = findViewById(R.id.tv_close_popup);
        imgBt_musicPlay = findViewById(R.id.imgBt_musicPlay);
        tv_music_title = findViewById(R.id.tv_music_title);
        seekBar = findViewById(R.id.seekBar);
        tv_music_voiceSize =  findViewById(R.id.tv_music_voiceSize);
        radioGroup_songListType =  findViewById(R.id.radioGroup_songListType);
        rv_songList =  findViewById(R.id.rv_songList);
    }

    private void initView() {
        closePopupView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        imgBt_musicPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // From Stand, the first tap plays row 0, and after playError a tap replays the
                // remembered row, looked up in the list currently shown.
                if (currentPlayStatus == PlayStatus.Stand) {
                    if (currentPlaySongListIndex[1] == -1) {
                        selectedSong(0);
                    } else {
                        selectedSong(currentPlaySongListIndex[1]);
                    }
                } else if (currentPlayStatus == PlayStatus.Pasue) {
                    resumeSong();
                } else if (currentPlayStatus == PlayStatus.Playing) {
                    pauseSong();
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so every progress change, whether from the user or from
                // code, is passed on to the listener.
                changeVoiceSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        radioGroup_songListType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The button's text is used as the map key, which works because setSongList labels
                // each button with its key.
                RadioButton radioButton = radioGroup_songListType.findViewById(checkedId);
                switchSongListType(radioButton.getText().toString());
            }
        });
        rv_songList.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with an empty list and is attached to the RecyclerView only in setSongList.
        mSongListAdapter = new SongListAdapter(R.layout.item_songlist, new ArrayList<SongBean>());
        mSongListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedSong(position);
            }
        });
    }

    private void switchSongListType(String songType) {
        currentSongType = songType;
        mSongListAdapter.setNewData(mSongs.get(songType));
    }

    /**
     * Positions at or past the list size, and null rows, are ignored; otherwise the shown category
     * and row become the playing ones, the whole list is redrawn so the old and new highlights
     * both update, and playback starts.
     */
    private void selectedSong(int position) {
        if (mSongListAdapter.getData().isEmpty() || position >= mSongListAdapter.getData().size()
                || mSongListAdapter.getData().get(position) == null) {
            return;
        }
        SongBean songBean = mSongListAdapter.getData().get(position);
        currentPlaySongListIndex[0] = songTypes.indexOf(currentSongType);
        currentPlaySongListIndex[1] = position;
        mSongListAdapter.notifyDataSetChanged();
        playSong(songBean);
    }

    private void changeVoiceSize(int voiceSize) {
        currentVoiceSize = voiceSize;
        tv_music_voiceSize.setText(String.valueOf(voiceSize));
        if (mSettingMusicEventListener != null) {   
            mSettingMusicEventListener.onChangeVoiceSize(voiceSize);
        }
    }

    /**
     * Marks Playing and shows the stop icon before notifying, then re-sends the stored volume so
     * the listener gets it with each new song.
     */
    private void playSong(SongBean songBean) {
        currentPlayStatus = PlayStatus.Playing;
        imgBt_musicPlay.setImageResource(R.drawable.live_ic_music_stop);
        if (mSettingMusicEventListener != null) {
            mSettingMusicEventListener.onPlay(songBean);
        }
        changeVoiceSize(currentVoiceSize);
    }

    /**
     * Returns early when already paused, so the listener never gets a repeated onPause.
     */
    private void pauseSong() {
        if (currentPlayStatus == PlayStatus.Pasue) {
            return;
        }
        currentPlayStatus = PlayStatus.Pasue;
        imgBt_musicPlay.setImageResource(R.drawable.live_ic_music_play);
        if (mSettingMusicEventListener != null) {
            mSettingMusicEventListener.onPause();
        }
    }

    /**
     * Mirrors pauseSong: the listener gets no repeated onResume when the status is already
     * Playing.
     */
    private void resumeSong() {
        if (currentPlayStatus == PlayStatus.Playing) {
            return;
        }
        currentPlayStatus = PlayStatus.Playing;
        imgBt_musicPlay.setImageResource(R.drawable.live_ic_music_stop);
        if (mSettingMusicEventListener != null) {
            mSettingMusicEventListener.onResume();
        }
    }

    public interface OnSettingMusicEventListener {
        void onChangeVoiceSize(int voiceSize);
        void onPlay(SongBean songBean);
        void onPause();
        void onResume();
    }

    /**
     * Only one listener is kept; every callback is null-checked, so the panel works with none set.
     */
    private OnSettingMusicEventListener mSettingMusicEventListener;

    public void setOnSettingMusicEventListener(OnSettingMusicEventListener mSettingMusicEventListener) {
        this.mSettingMusicEventListener = mSettingMusicEventListener;
    }

    private Map<String, List<SongBean>> mSongs;

    /**
     * A null map or the same instance as before is ignored, so radio buttons are not added twice
     * for one map. Example: keys A and B give two buttons, with A checked and A's songs loaded
     * into the list.
     */
    public void setSongList(Map<String, List<SongBean>> songs) {
        if (songs == null || this.mSongs == songs) {
            return;
        }
        this.mSongs = songs;
        songTypes = new ArrayList(mSongs.keySet());
        mSongs.toString();
        songTypes.toString();
        // Sizes are given in dp and converted to pixels for the layout params: each button is 32
        // by 20 dp, with 20 dp to its right.
        int radioBtWidth = SizeUtils.dp2px(32);
        int radioBtHeight = SizeUtils.dp2px(20);
        int radioBtRightMargin = SizeUtils.dp2px(20);
        // RadioButton布局
        for (int i = 0; i < songTypes.size(); i++) {
            String songType = songTypes.get(i);
            RadioButton radioButton = new RadioButton(mContext);
            RadioGroup.LayoutParams radioBtPms = new RadioGroup.LayoutParams(radioBtWidth, radioBtHeight);
            radioBtPms.rightMargin = radioBtRightMargin;
            radioButton.setLayoutParams(radioBtPms);
            radioButton.setText(songType);
            radioButton.setButtonDrawable(null); //别使用圆点
            radioButton.setGravity(Gravity.CENTER); //文本居中显示
            radioButton.setBackgroundResource(R.drawable.live_bg_radiobt_songlist); //背景选择器
            radioButton.setTextColor(mContext.getResources().getColorStateList(R.color.color_radiobt_songlist)); //按钮文字选择器
            radioButton.setTextSize(10);
            radioGroup_songListType.addView(radioButton);
            if (i == 0) {
                radioButton.setChecked(true);
            }
        }
        // Uses the stored category index, which is 0 on the first call; the map needs at least one
        // key, because get on an empty list throws IndexOutOfBoundsException.
        currentSongType = songTypes.get(currentPlaySongListIndex[0]);
        // With only one category the group is disabled.
        if (songTypes.size() == 1) {
            radioGroup_songListType.setEnabled(false);
        }
        rv_songList.setAdapter(mSongListAdapter);
        mSongListAdapter.setNewData(mSongs.get(currentSongType));
    }

    /**
     * Advances within the playing category, not the shown one, and wraps at the end: with three
     * songs, row 2 goes to row 0 and row 0 goes to row 1. The redraw then moves the highlight.
     */
    public void playFinish() {
        List<SongBean> songList = mSongs.get(songTypes.get(currentPlaySongListIndex[0]));
        if (currentPlaySongListIndex[1] == songList.size() - 1) {
            currentPlaySongListIndex[1] = 0;
            playSong(songList.get(0));
            mSongListAdapter.notifyDataSetChanged();
        } else {
            currentPlaySongListIndex[1] += 1;
            playSong(songList.get(currentPlaySongListIndex[1]));
            mSongListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the status and icon are reset; the stored row stays, so the next play tap retries that
     * row.
     */
    public void playError() {
        currentPlayStatus = PlayStatus.Stand;
        imgBt_musicPlay.setImageResource(R.drawable.live_ic_music_play);
    }

    public SettingMusicView(@NonNull Context context) {
        this(context, null);
    }

    public SettingMusicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingMusicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initInflate(Context context) {
        super.initInflate(context);
        // findView must run first, because initView sets listeners on the views it finds.
        findView();
        initView();
    }

    @Override
    public int layoutResId() {
        return R.layout.popup_live_setting_music;
    }
}
