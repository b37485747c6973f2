/*
 * Wraps a horizontal RecyclerView in a FrameLayout to show a scrollable strip of days. initView,
 * called from every constructor, creates the list, its CalendarAdapter, and one adapter click
 * listener. That listener turns each click into onSelected or onReselected, passing the day's date
 * string and position. setData swaps in a whole new list and keeps it hidden until a posted scroll
 * has run. getCurrentSelectDate simply delegates to the adapter.
 */
package com.calderio.power.common.widget.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.power.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MonthCalendar extends FrameLayout {
    private Context mContext;
    private RecyclerView mRec;
    private CalendarAdapter mleAdapter;
    private MonthCalendar.OnCalendarSelectDayListener onCalendarSelectDayListener;


    public MonthCalendar(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public MonthCalendar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MonthCalendar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private TypedArray getTypedArray(Context context, AttributeSet attributeSet, int[] attr) {
        return context.obtainStyledAttributes(attributeSet, attr, 0, 0);
    }


    private void initAttributes(Context context, AttributeSet attrs) {
    }

    /**
     * Builds the child list in code; because all three constructors call it, the adapter exists
     * before any setData call.
     */
    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        initAttributes(context, attrs);
        mRec = new RecyclerView(context);
        mRec.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mRec);
        mRec.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        //绑定适配器
        mleAdapter = new CalendarAdapter(mContext, new ArrayList<>());
        // Set once here; clicks are dropped while no outside listener is registered, and the
        // adapter's flag decides between onReselected and onSelected.
        mleAdapter.setOnItemClickListener(new CalendarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter<CalendarViewHolder> parent, CalendarItemModel itemModel, int position, boolean isReseleted) {
                if (onCalendarSelectDayListener == null) {
                    return;
                }
                if(isReseleted){
                    onCalendarSelectDayListener.onReselected(itemModel.getDateString(),position);
                }else {
                    onCalendarSelectDayListener.onSelected(itemModel.getDateString(),position);
                }
            }
        });
        mRec.setAdapter(mleAdapter);
    }

    /**
     * 获取当前的日期
     */
    public String getCurrentSelectDate() {
        return mleAdapter.getCurrentSelectDate();
    }

    //全新的集合 刷新 ， scrollPos为滚动的位置，不滚动传-1即可
    public void setData(List<CalendarItemModel> datelist, int scrollPos) {
        // Hidden before the data is replaced so the list is not seen at its old scroll offset.
        mRec.setVisibility(INVISIBLE);
        mleAdapter.setNewData(datelist);
        // The scroll and the reveal are posted to run later on the UI thread rather than right
        // away; for example, with 30 days and scrollPos 10, the list is shown scrolled to index
        // 10.
        if (scrollPos >= 0 && scrollPos < datelist.size()) {
            mRec.post(new Runnable() {
                @Override
                public void run() {
                    mRec.scrollToPosition(scrollPos);
                    mRec.setVisibility(VISIBLE);
                }
            });
        } else if (scrollPos >= datelist.size()) {
            mRec.post(new Runnable() {
                @Override
                public void run() {
                    mRec.scrollToPosition(datelist.size());
                    mRec.setVisibility(VISIBLE);
                }
            });

        } else {
            mRec.setVisibility(VISIBLE);
            LogUtils.INSTANCE.d("scroll To Pos illegal");
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications, because the adapter
     * callback then returns early.
     */
    public void setOnCalenderSelectDayListener(OnCalendarSelectDayListener onCalendarSelectDayListener) {
        this.onCalendarSelectDayListener = onCalendarSelectDayListener;
    }

    /**
     * Receives day clicks: onSelected when a different day is picked, and onReselected when the
     * selected day is clicked again.
     */
    public interface OnCalendarSelectDayListener {

        void onSelected(String dateString, int position);

        void onReselected(String dateString, int position);
    }
}
