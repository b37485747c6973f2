/*
 * Text button that keeps its text and compound drawables centered as one group.
 * setCompoundDrawablesWithIntrinsicBounds records which sides hold drawables and their total
 * intrinsic width, then requests layout. onLayout measures the text, works out how far the group
 * sits from each edge, and rewrites the horizontal padding and the compound-drawable padding to
 * match. The drawable padding present at construction is saved first, because each layout pass
 * overwrites it.
 */
package com.calderio.power.common.widget.drawableButton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class DrawableButton extends TextView {
    protected DrawablePositions drawablePosition;
    protected int drawableWidth;
    /**
     * Spacing between the text and each drawable, captured once in initView before onLayout starts
     * replacing the compound padding with derived values.
     */
    protected int iconPadding;

    /**
     * Reused by every layout pass to receive the measured text bounds.
     */
    Rect bounds = new Rect();

    public DrawableButton(Context context) {
        super(context);
        initView();
    }

    public DrawableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DrawableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        iconPadding = getCompoundDrawablePadding();
        setIncludeFontPadding(false);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Paint textPaint = getPaint();
        String text = getText().toString();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        int textWidth = bounds.width();
        int drawablesCount = (drawablePosition == DrawablePositions.LEFT_AND_RIGHT) ? 2 : 1;
        int contentWidth = textWidth + drawableWidth + drawablesCount * iconPadding;
        int halfOfDiff;
        // Half the width left over once the group is placed. Example: width 300, text 100, one
        // left drawable 24 wide and iconPadding 8 give content 132 and halfOfDiff 150 − 66 = 84,
        // so the left padding becomes 84 and the compound padding −76.
        halfOfDiff = (int) ((getWidth() / (double) 2) - (contentWidth / (double) 2));
        setCompoundDrawablePadding(-halfOfDiff + iconPadding);
        switch (drawablePosition) {
            case LEFT:
                setPadding(halfOfDiff, getPaddingTop(), 0, getPaddingBottom());
                break;
            case RIGHT:
                setPadding(0, getPaddingTop(), halfOfDiff, getPaddingBottom());
                break;
            case LEFT_AND_RIGHT:
                setPadding(halfOfDiff, getPaddingTop(), halfOfDiff, getPaddingBottom());
                break;
            case NONE:
            default:
                setPadding(0, getPaddingTop(), 0, getPaddingBottom());
                break;
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        if (left != null && right != null) {
            drawableWidth = left.getIntrinsicWidth() + right.getIntrinsicWidth();
            drawablePosition = DrawablePositions.LEFT_AND_RIGHT;
        } else if (left != null) {
            drawableWidth = left.getIntrinsicWidth();
            drawablePosition = DrawablePositions.LEFT;
        } else if (right != null) {
            drawableWidth = right.getIntrinsicWidth();
            drawablePosition = DrawablePositions.RIGHT;
        } else {
            drawablePosition = DrawablePositions.NONE;
        }
        // Positions and widths have just changed, so layout reruns to recompute the paddings.
        requestLayout();
    }

    public static enum DrawablePositions {
        NONE, LEFT_AND_RIGHT, LEFT, RIGHT
    }

}
