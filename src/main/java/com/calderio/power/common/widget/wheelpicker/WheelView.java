package com.calderio.power.common.widget.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：选中项居中，上下各显示两项；上下拖动按行切换选中项，松手时回调选中项
 */
public class WheelView<T extends IWheelEntity> extends View {

    private static final int VISIBLE_ITEMS_EACH_SIDE = 2;

    private List<T> data = new ArrayList<>();
    private int selectedItemPosition;
    private OnItemSelectedListener<T> onItemSelectedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float selectedTextSize;
    private float normalTextSize;
    private int selectedTextColor = Color.parseColor("#FF303030");
    private int normalTextColor = Color.parseColor("#40303030");
    private float downY;
    private int downPosition;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().scaledDensity;
        selectedTextSize = 18 * density;
        normalTextSize = 16 * density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public interface OnItemSelectedListener<T extends IWheelEntity> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.onItemSelectedListener = listener;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        selectedItemPosition = Math.max(0, Math.min(selectedItemPosition, this.data.size() - 1));
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public T getSelectedItemData() {
        return data.isEmpty() ? null : data.get(selectedItemPosition);
    }

    public void setSelectedItemPosition(int position) {
        if (position >= 0 && position < data.size()) {
            selectedItemPosition = position;
            invalidate();
        }
    }

    /** 选中项与其余项的字号（sp），fade 时选中项用 color 突出，否则其余项用 color 淡出 */
    public void set2DTextFadeRatio(boolean fade, float normalTextSizeSp, float selectedTextSizeSp, int color) {
        float density = getResources().getDisplayMetrics().scaledDensity;
        normalTextSize = normalTextSizeSp * density;
        selectedTextSize = selectedTextSizeSp * density;
        if (fade) {
            selectedTextColor = color;
        } else {
            normalTextColor = color;
        }
        invalidate();
    }

    private float itemHeight() {
        int h = getHeight() > 0 ? getHeight() : getMeasuredHeight();
        return h > 0 ? h / (2f * VISIBLE_ITEMS_EACH_SIDE + 1) : selectedTextSize * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        for (int offset = -VISIBLE_ITEMS_EACH_SIDE; offset <= VISIBLE_ITEMS_EACH_SIDE; offset++) {
            int position = selectedItemPosition + offset;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            paint.setTextSize(offset == 0 ? selectedTextSize : normalTextSize);
            paint.setColor(offset == 0 ? selectedTextColor : normalTextColor);
            float baseline = centerY + offset * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(data.get(position).getWheelText(), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = selectedItemPosition;
                return true;
            case MotionEvent.ACTION_MOVE:
                setSelectedItemPosition(positionFor(event.getY()));
                return true;
            case MotionEvent.ACTION_UP:
                setSelectedItemPosition(positionFor(event.getY()));
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(this, data.get(selectedItemPosition), selectedItemPosition);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** 向上拖一行，选中下一项 */
    private int positionFor(float y) {
        int moved = Math.round((downY - y) / itemHeight());
        return Math.max(0, Math.min(data.size() - 1, downPosition + moved));
    }
}
