/*
 * A centered text view that uses the typeface returned by IconFontTypeFace and can show an icon
 * string in one color followed by a small message. Every constructor calls initTTF, so the view
 * gets the same setup whether it is created in code or inflated from XML.
 */
package com.calderio.rebellion.widget.iconbutton;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.calderio.power.common.widget.iconbutton.IconFontTypeFace;

public class IconButton extends AppCompatTextView {

    public IconButton(Context context) {
        super(context);
        initTTF(context);
    }

    private void initTTF(Context context) {
        setGravity(Gravity.CENTER);
        setTypeface(IconFontTypeFace.getTypeface(context));
        // Drops the extra space TextView adds above and below the font metrics, so centering uses
        // the font's own ascent and descent.
        setIncludeFontPadding(false);

    }

    /**
     * The icon part [0, iconName.length()) gets the color. The rest is drawn by
     * CustomVerticalCenterSpan at 6 sp and centered on the line. With a one-character iconName and
     * msg "OK", the color covers index 0 and the small span covers indexes 1 to 3.
     */
    public void setIconText(String iconName, int iconColor, CharSequence msg) {
        SpannableString spannableString = new SpannableString(iconName + msg);

        spannableString.setSpan(new ForegroundColorSpan(iconColor), 0, iconName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        int iconSp = 6;
        spannableString.setSpan(new CustomVerticalCenterSpan(iconSp),iconName.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        setText(spannableString);
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTTF(context);
    }

    public IconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTTF(context);
    }

}
