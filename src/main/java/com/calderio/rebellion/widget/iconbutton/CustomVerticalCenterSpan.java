/*
 * Draws a run of text at its own fixed sp size inside a larger line, shifted so the middle of the
 * run lines up with the middle of the line rather than sitting on the line's baseline. getSize and
 * draw each build the same resized copy of the incoming paint, so the width reserved during layout
 * matches the width drawn.
 */
package com.calderio.rebellion.widget.iconbutton;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public class CustomVerticalCenterSpan extends ReplacementSpan {
    /**
     * Size in sp. It is converted to pixels each time a paint copy is made.
     */
    private int fontSizeSp;

    public CustomVerticalCenterSpan(int fontSizeSp) {
        this.fontSizeSp = fontSizeSp;
    }

    private TextPaint getCustomTextPaint(Paint srcPaint) {
        TextPaint paint = new TextPaint(srcPaint);
        paint.setTextSize(sp2px(fontSizeSp));
        return paint;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        CharSequence subText = text.subSequence(start, end);
        TextPaint textPaint = getCustomTextPaint(paint);
        Paint.FontMetricsInt metricsInt = textPaint.getFontMetricsInt();
        // 文字中线相对行中线的偏移
        int transY = (metricsInt.descent + y + y + metricsInt.ascent) / 2 - (bottom + top) / 2;

        canvas.drawText(subText.toString(), x, y - transY, textPaint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence sub = text.subSequence(start, end);
        TextPaint textPaint = getCustomTextPaint(paint);
        // Returns only the width, truncated to int, and leaves fm untouched.
        return (int) textPaint.measureText(sub.toString());
    }
    public int sp2px(float sp) {
        // Uses the system display metrics, not a view's context. Adding 0.5 before truncating
        // rounds to the nearest pixel: 6 sp at scaledDensity 2.625 gives 16.25, so the result is
        // 16 px.
        final float scale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }
}
