/*
 * Two-option selector built from two text views in a layout, where tapping one highlights it and
 * reports it to the listener. selectIndex holds the current choice, with -1 for none. Tapping the
 * chosen option again reports null and -1 but keeps it highlighted. initView selects index 0
 * during construction, before any listener can be set, so that first selection is never reported.
 * Every call to setTextStatus also hides the whole view.
 */
package com.calderio.home_impl.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calderio.home_impl.R;

import java.util.ArrayList;
import java.util.List;

public class TableOperationView extends RelativeLayout {

    private List<TextView> textList=new ArrayList<>();
    /**
     * -1 means nothing is selected; any other value indexes textList.
     */
    private int selectIndex=-1;
    private ItemSelectListener listener;
    public TableOperationView(Context context) {
        super(context);
        initView(context,null,0,0);
    }

    public TableOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs,0,0);

    }

    public TableOperationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs,defStyleAttr,0);
    }

    public TableOperationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context,attrs,defStyleAttr,defStyleRes);
    }

    private void initTextClickListener(){
        for (int i=0;i<textList.size();i++){
            // A per-iteration final copy lets each click listener pass its own index.
            final int finalI = i;
            textList.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    setTextStatus(finalI);
                }
            });
        }
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout.view_table_operation,this);
        textList.add((TextView)findViewById(R.id.tv_table_operation01));
        textList.add((TextView)findViewById(R.id.tv_table_operation02));
        initTextClickListener();
        // The default selection runs while listener is still null and also sets the view to GONE.
        setTextStatus(0);
    }

    /**
     * For example, with 0 selected, tapping 1 resets 0's color, highlights 1 and reports (text1,
     * 1). Tapping 1 again reports (null, -1) and leaves 1 highlighted. An index of -1 clears the
     * highlight and returns without a callback, unless nothing was selected, in which case the
     * first branch reports (null, -1).
     */
    private void setTextStatus(int index){
        this.setVisibility(GONE);
        if (selectIndex==index){
            if (listener!=null){
                listener.itemSelectListener(null,-1);
            }
            return;
        }
        if (selectIndex!=-1)
            textList.get(selectIndex).setTextColor(Color.parseColor("#333333"));
        selectIndex=index;
        if (selectIndex==-1)
            return;
        textList.get(selectIndex).setTextColor(Color.parseColor("#00C3AA"));
        if (listener!=null){
            listener.itemSelectListener(textList.get(selectIndex),selectIndex);
        }
    }

    public void setItemSelectListener(ItemSelectListener listener){
        this.listener=listener;
    }

    public interface ItemSelectListener{
        void itemSelectListener(TextView text,int index);
    }
}
