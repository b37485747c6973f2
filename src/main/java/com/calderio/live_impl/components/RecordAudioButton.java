/*
 * Hold-to-record circular button: a press held long enough for GestureDetector's onShowPress
 * starts a recording session, and lifting or cancelling the touch ends it. The state is status (0
 * idle, 1 recording) and startRecordTime. startRecord and finishRecord flip that state, notify the
 * RecordListener and start or stop a ValueAnimator whose updates drive mWavesStrokeWidth and
 * redraws. onDraw reads the same state to paint an inner disc, a pulsing outer ring while
 * recording, and a centred label. A session shorter than one second is reported as cancelled, with
 * a toast, instead of ended.
 */
package com.calderio.live_impl.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.calderio.power.utils.SizeUtils;

/**
 * 摁住录制音频按钮
 */
public class RecordAudioButton extends View {

    private Paint mPaint;
    private final int mNormalColor = Color.parseColor("#00C3AA");
    private final int mTapColor = Color.parseColor("#8000C3AA");
    private final int mTapWavesColor = Color.parseColor("#1A00C3AA");
    private final int mTextColor = Color.WHITE;
    /**
     * Current ripple growth in pixels, moved between 0 and mMaxWavesStrokeWidth by valueAnimator
     * and reset to 0 by finishRecord.
     */
    private float mWavesStrokeWidth = 0;

    /**
     * Width of the outer band: onDraw shrinks the inner disc by this much so the ripple has room
     * to grow out to the full radius.
     */
    private int mMaxWavesStrokeWidth;

    private int mTextSize;

    private GestureDetector mGestureDetector;
    private Context mContext;
    private int status = 0;//0 未录音 1 录音中

    private long startRecordTime;//开始录音时间

    private ValueAnimator valueAnimator;//波纹值变化

    private RecordListener mRecordListener;//录音回调监听


    public RecordAudioButton(Context context) {
        this(context, null);
    }

    public RecordAudioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordAudioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private float getCenterX() {
        return (float) (getWidth() * 0.5);
    }

    private float getCenterY() {
        return (float) (getHeight() * 0.5);
    }

    private float getRadius() {
        int width = getWidth();
        int height = getHeight();
        // Half of the larger side, so a 200x120 view gives 100.
        return (float) ((width > height ? width : height) * 0.5);
    }

    private void init(Context context) {
        mContext = context;
        mGestureDetector = new GestureDetector(mContext, gestureListener);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mMaxWavesStrokeWidth = SizeUtils.dp2px(15f);
        // Sweeps 0 to the max width over 1000 ms, then back, repeating until finishRecord ends it,
        // so the ring pulses while recording.
        valueAnimator = ValueAnimator.ofFloat(0f, mMaxWavesStrokeWidth);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mWavesStrokeWidth = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mTextSize = SizeUtils.sp2px(15);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float cx = getCenterX();
        final float cy = getCenterY();
        float radius = getRadius();
        if (status == 0) {
            setNormalPaint();
        } else {
            // The ripple radius runs from radius - max, flush with the inner disc, up to radius;
            // with radius 100 and max 40 it goes from 60 to 100 and back.
            setTapWavesPaint();
            //还有波纹
            canvas.drawCircle(cx, cy, radius - mMaxWavesStrokeWidth + mWavesStrokeWidth, mPaint);
            setTapPaint();
        }
        // The inner disc is the same size in both states, and only its colour changes.
        radius = radius - mMaxWavesStrokeWidth;
        canvas.drawCircle(cx, cy, radius, mPaint);
        setTextPaint();
        String text;
        if (status == 0) {
            text = "按住录音";
        } else {
            text = "录音中";
        }
        Rect rect = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), rect);
        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        // Centres the text box vertically; with height 200, top -40 and bottom 10: (200 - 10 - 40)
        // / 2 + 40 = 115.
        int baseline = (getMeasuredHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        // Integer halves centre the measured text width horizontally.
        canvas.drawText(text, getMeasuredWidth() / 2 - rect.width() / 2, baseline, mPaint);

    }

    private void setNormalPaint() {
        mPaint.setColor(mNormalColor);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    private void setTapPaint() {
        mPaint.setColor(mTapColor);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    private void setTapWavesPaint() {
        mPaint.setColor(mTapWavesColor);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    private void setTextPaint() {
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mTextSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Ends the session before the detector sees the event, so any release stops recording; a
        // quick tap released before onShowPress hits the status 0 guard in finishRecord.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            finishRecord();
        }
        return mGestureDetector.onTouchEvent(event);
    }

    private void startRecord() {
        // A second onShowPress in the same session is ignored, so onStart fires once per
        // recording.
        if (status == 1) return;
        status = 1;
        startRecordTime = System.currentTimeMillis();
        if (mRecordListener != null) {
            mRecordListener.onStart();
        }
        valueAnimator.start();
        invalidate();
    }

    public void finishRecord() {
        if (status == 0) return;
        status = 0;
        // A session under 1000 ms is reported through onCancel; anything longer goes to onEnd.
        if (System.currentTimeMillis() - startRecordTime < 1000) {
            Toast.makeText(mContext, "录音时间小于1s,请重新录制", Toast.LENGTH_SHORT).show();
            if (mRecordListener != null) {
                mRecordListener.onCancel();
            }
        } else {
            if (mRecordListener != null) {
                mRecordListener.onEnd();
            }
        }
        // end() pushes a final value through the update listener, so the width is zeroed after it,
        // not before.
        valueAnimator.end();
        mWavesStrokeWidth = 0;
        invalidate();

    }

    public void onDestory() {
        valueAnimator.cancel();
        valueAnimator = null;
    }

    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true keeps the detector receiving the rest of the gesture, which
            // onShowPress needs.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            startRecord();
        }
    };

    public void setRecordListener(RecordListener recordListener) {
        mRecordListener = recordListener;
    }

    /**
     * 录音回调
     */
    public interface RecordListener {
        void onStart();

        void onCancel();

        void onEnd();
    }


}
