/*
 * Span that redraws the text it covers at a fixed sp size. It measures and draws with the same
 * resized copy of the line's paint, so width and rendering agree, and it shifts the baseline so
 * the glyphs sit vertically centered in the line.
 */
package com.calderio.power.common.widget.iconbutton;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import com.calderio.power.utils.SizeUtils;

public class CustomVerticalCenterSpan extends ReplacementSpan {

    private int fontSizeSp;

    public CustomVerticalCenterSpan(int fontSizeSp) {
        super();
        this.fontSizeSp = fontSizeSp;
    }

    /**
     * 获取自定义大小的Paint
     */
    private TextPaint getCustomTextPaint(Paint targetPaint) {
        TextPaint textPaint = new TextPaint(targetPaint);
        textPaint.setTextSize(SizeUtils.sp2px(fontSizeSp));
        return textPaint;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence subSequence = text.subSequence(start, end);
        Paint customTextPaint = getCustomTextPaint(paint);
        Paint.FontMetricsInt fontMetricsInt = customTextPaint.getFontMetricsInt();
        // Moves the baseline by the gap between glyph center and line center, in integer math: top
        // 0, bottom 40, y 30, ascent −10 and descent 3 give glyph center 26, line center 20 and
        // baseline 24.
        float transY = y - ((y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - (bottom + top) / 2);
        canvas.drawText(subSequence.toString(), x, transY, customTextPaint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        CharSequence subSequence = text.subSequence(start, end);
        //改变画笔大小，测量文字宽度
        Paint customTextPaint = getCustomTextPaint(paint);
        return (int) customTextPaint.measureText(subSequence.toString());
    }
}
