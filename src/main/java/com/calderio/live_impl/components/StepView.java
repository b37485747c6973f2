/*
 * Circular numbered step marker built on a TextView: it shows mNumber as centred 15sp text over an
 * oval background whose look depends on mCheck. Both values come from the StepView styleable
 * attributes at construction and can be changed later with setCheck and setNumber, each of which
 * reapplies only its own part.
 */
package com.calderio.live_impl.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.calderio.live_impl.R;

public class StepView extends AppCompatTextView {
    private Context mContext;
    private boolean mCheck;
    private int mNumber;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParamsValue(context.obtainStyledAttributes(attrs, R.styleable.StepView), context);
        init(context);
    }

    //初始化属性
    private void initParamsValue(TypedArray typedArray, Context context) {
        // Missing attributes fall back to checked and 0, so a bare StepView shows a checked 0.
        mCheck = typedArray.getBoolean(R.styleable.StepView_sv_check, true);
        mNumber = typedArray.getInteger(R.styleable.StepView_sv_number, 0);
    }

    private void init(Context context) {
        mContext = context;
        setGravity(Gravity.CENTER);
        setTextSize(15f);
        setBackground();
        setNumberText();
    }

    private void setBackground() {
        // Checked steps get opaque white text on live_oval_black; unchecked steps get
        // semi-transparent text on live_oval_white.
        if (mCheck) {
            setTextColor(Color.parseColor("#FFFFFFFF"));
            setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.live_oval_black));
        } else {
            setTextColor(Color.parseColor("#80303030"));
            setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.live_oval_white));
        }
    }

    private void setNumberText() {
        setText(String.valueOf(mNumber));
    }

    public void setCheck(boolean check) {
        this.mCheck = check;
        setBackground();
    }

    public void setNumber(int number) {
        this.mNumber = number;
        setNumberText();
    }
}
