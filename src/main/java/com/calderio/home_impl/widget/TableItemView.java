/*
 * Compound row that shows a text label and an optional icon inflated from a layout. Each
 * constructor routes to initView, so the child views exist before any setter runs.
 */
package com.calderio.home_impl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calderio.home_impl.R;

public class TableItemView extends LinearLayout {
    private ImageView mIcon;
    private TextView mText;
    public TableItemView(Context context) {
        super(context);
        initView(context,null,0,0);
    }

    public TableItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs,0,0);
    }

    public TableItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs,defStyleAttr,0);
    }

    public TableItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context,attrs,defStyleAttr,defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout.view_table_item,this);
        mText=(TextView)findViewById(R.id.tv_table_item_text);
        mIcon=(ImageView)findViewById(R.id.iv_table_item_icon);
    }

    /**
     * Sets the label and icon together, then requests layout because showing or hiding the icon
     * changes the row's size.
     */
    public void setTextIcon(String text, int icon){
        mText.setText(text);
        setIcon(icon);
        requestLayout();
    }

    /**
     * Only the label's color changes; the icon is left as it is.
     */
    public void setTextColor(int color){
        mText.setTextColor(color);
    }

    /**
     * 0 means no icon, which is hidden with GONE so it takes no space; any other value is used as
     * a drawable resource id.
     */
    private void setIcon(int icon) {
        if(icon != 0){
            mIcon.setVisibility(VISIBLE);
            mIcon.setImageResource(icon);
        }else {
            mIcon.setVisibility(GONE);
        }
    }
}
