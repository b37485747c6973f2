/*
 * Video player view built on StandardGSYVideoPlayer with its own layout of previous, play/pause
 * and next buttons, a title, a tap mask and a screen tag. initInflate binds those views and wires
 * the buttons: play/pause toggles the shared GSYVideoManager and reports to
 * OnVideoControlLisenter, while previous and next only report. setLayoutState resizes the buttons
 * for a main or secondary screen. The overrides turn off swipe seeking, volume and brightness, and
 * keep the play icon in step with the player state.
 */
package com.calderio.live_impl.components.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.calderio.live_impl.R;
import com.calderio.power.utils.SizeUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class LiveControlVideo extends StandardGSYVideoPlayer {


    private ImageView mLast, mNext, mStart;
    private View mask;
    /**
     * Pixel sizes and gaps set in initInflate; the Max values are used for Main and the Min values
     * for Minor and Empty.
     */
    private int startBtMaxSize;
    private int startBtMinSize;
    private int nextBtMaxSize;
    private int nextBtMinSize;
    private int btMaxSpace;
    private int btMinSpace;
    private TextView tv_title;
    private ContentLoadingProgressBar loading;
    private TextView tv_currentVideoTag;

    public LiveControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LiveControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveControlVideo(Context context) {
        super(context);
    }

    /**
     * Main gets large buttons and the main-screen tag, Minor gets small buttons and the secondary
     * tag, and Empty gets small buttons with the tag hidden.
     */
    public enum LayoutState {
        Main /*主屏*/,
        Minor /*次屏*/,
        Empty /*无视屏*/
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_control_video;
    }

    @Override
    public void initInflate(Context context) {
        // The superclass runs first so the layout from getLayoutId is in place before the
        // findViewById lookups below.
        super.initInflate(context);
        startBtMaxSize = SizeUtils.dp2px(48);
        startBtMinSize = SizeUtils.dp2px(32);
        nextBtMaxSize = SizeUtils.dp2px(30);
        nextBtMinSize = SizeUtils.dp2px(24);
        btMaxSpace = SizeUtils.dp2px(60);
        btMinSpace = SizeUtils.dp2px(35);

        mNext = (ImageView) findViewById(R.id.next);
        mLast = (ImageView) findViewById(R.id.last);
        mStart = (ImageView) findViewById(R.id.myStart);
        mask = findViewById(R.id.mask);
        tv_title = findViewById(R.id.tv_title);
        loading = findViewById(R.id.loading);
        tv_currentVideoTag = findViewById(R.id.tv_currentVideoTag);
        mStart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the playing state pauses; every other state, including error, goes through
                // onResume.
                if (getCurrentState() == CURRENT_STATE_PLAYING) {
                    GSYVideoManager.onPause();
                    if (controlLisenter != null) {
                        controlLisenter.onPause();
                    }
                } else {
                    GSYVideoManager.onResume();
                    if (controlLisenter != null) {
                        controlLisenter.onResume();
                    }
                }
            }
        });
        mNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlLisenter != null) {
                    controlLisenter.onNext();
                }
            }
        });
        mLast.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlLisenter != null) {
                    controlLisenter.onLast();
                }
            }
        });
    }

    public void setLayoutState(LayoutState state) {
        // The casts need these buttons to sit in a ConstraintLayout, and the fields are set only
        // once initInflate has run.
        ConstraintLayout.LayoutParams startParams = (ConstraintLayout.LayoutParams) mStart.getLayoutParams();
        ConstraintLayout.LayoutParams nextParams = (ConstraintLayout.LayoutParams) mNext.getLayoutParams();
        ConstraintLayout.LayoutParams lastParams = (ConstraintLayout.LayoutParams) mLast.getLayoutParams();
        if (state == LayoutState.Main) {
            startParams.width = startParams.height = startBtMaxSize;
            nextParams.width = nextParams.height = nextBtMaxSize;
            lastParams.width = lastParams.height = nextBtMaxSize;
            // The gaps go on the outer sides of the centre button: the right margin of previous
            // and the left margin of next.
            lastParams.rightMargin = nextParams.leftMargin = btMaxSpace;
            tv_currentVideoTag.setVisibility(VISIBLE);
            tv_currentVideoTag.setText("用户当前主屏");
        } else {
            startParams.width = startParams.height = startBtMinSize;
            nextParams.width = nextParams.height = nextBtMinSize;
            lastParams.width = lastParams.height = nextBtMinSize;
            lastParams.rightMargin = nextParams.leftMargin = btMinSpace;
            if (state == LayoutState.Empty) {
                // INVISIBLE hides the tag but keeps its space, so the layout does not shift
                // between Minor and Empty.
                tv_currentVideoTag.setVisibility(INVISIBLE);
            } else {
                tv_currentVideoTag.setVisibility(VISIBLE);
                tv_currentVideoTag.setText("用户当前次屏");
            }
        }
        // Setting the params again applies the changed sizes and margins.
        mStart.setLayoutParams(startParams);
        mLast.setLayoutParams(lastParams);
        mNext.setLayoutParams(nextParams);
    }

    /**
     * 设置全屏和竖屏遮罩点击监听
     */
    public void setOnPressListener(OnClickListener onClickListener) {
        mask.setOnClickListener(onClickListener);
    }

    /**
     * May be null; every button handler checks it before calling.
     */
    private OnVideoControlLisenter controlLisenter;

    public void setOnVideoControlListenter(OnVideoControlLisenter listenter) {
        this.controlLisenter = listenter;
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    @Override
    public void touchDoubleUp() {
        super.touchDoubleUp();
    }

    /**
     * 禁止用户控制亮度、进度、声音调节逻辑
     *
     * @param deltaX
     * @param deltaY
     */
    @Override
    public void touchSurfaceMoveFullLogic(float deltaX, float deltaY) {
        // Clears the three gesture flags without calling super, so a swipe never becomes a seek,
        // volume or brightness change.
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }


    /**
     * 更新播放按钮
     */
    @Override
    public void updateStartImage() {
        // Playing shows live_ic_video_stop, error shows video_click_pause_selector, and every
        // other state shows live_ic_video_play.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mStart.setImageResource(R.drawable.live_ic_video_stop);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            mStart.setImageResource(R.drawable.video_click_pause_selector);
        } else {
            mStart.setImageResource(R.drawable.live_ic_video_play);
        }
    }

}
