/*
 * Centered text view set in the icon-font typeface. setIconText builds one string from an icon
 * part and a trailing label, colors the icon part and draws the label through
 * CustomVerticalCenterSpan.
 */
package com.calderio.power.common.widget.iconbutton;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class IconButton extends AppCompatTextView {
    public IconButton(Context context) {
        super(context);
        initTTF(context);
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTTF(context);
    }

    public IconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTTF(context);
    }

    private void initTTF(Context context) {
        setGravity(Gravity.CENTER);
        setTypeface(IconFontTypeFace.getTypeface(context));
        setIncludeFontPadding(false);

    }

    public void setIconText(String textStr, int iconColor, CharSequence sequence) {
        SpannableString ss = new SpannableString(textStr + sequence);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(iconColor);
        // Both spans are exclusive-inclusive, so text inserted at a span's end joins it. The color
        // covers indices 0 to textStr.length(), and an empty textStr leaves it covering nothing.
        ss.setSpan(foregroundColorSpan, 0, textStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The label is drawn at a fixed 6 sp whatever the view's text size.
        CustomVerticalCenterSpan customVerticalCenterSpan = new CustomVerticalCenterSpan(6);
        ss.setSpan(customVerticalCenterSpan, textStr.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        setText(ss);
    }
}
