/*
 * Feeds a horizontal row of day cells to a RecyclerView and tracks which day is selected. Each
 * cell is built in code as a vertical LinearLayout holding a small number label above a fixed-size
 * square label. Binding colors each cell by whether its day has a plan and highlights the selected
 * day. A click on the square label first reports the day to the listener, flagging whether it was
 * already selected, and then moves the selection with selectDay. lastPos is the shared record of
 * the selected index, and setNewData resets it to -1 for each new list.
 */
package com.calderio.power.common.widget.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.power.common.R;
import com.calderio.power.utils.SizeUtils;

import java.util.List;

class CalendarAdapter extends RecyclerView.Adapter<CalendarViewHolder> {


    /**
     * Models are shown in list order, and selectDay changes their isSelected flags in place.
     */
    private List<CalendarItemModel> data;
    private CalendarAdapter.OnItemClickListener onItemClickListener;
    private Context mContext;
    /**
     * Index of the selected day, or -1 when there is none; set by selectDay and also by
     * onBindViewHolder when it binds a model already flagged as selected.
     */
    private int lastPos = -1;

    public CalendarAdapter(Context context, List<CalendarItemModel> data) {
        mContext = context;
        this.data = data;
    }

    /**
     * Moves the selection to i: it flags and redraws i, then unflags and redraws the old lastPos
     * if there is one. Example: with day 3 selected, selectDay(5) redraws 5 and then 3, and leaves
     * lastPos at 5.
     */
    private void selectDay(int i) {
        data.get(i).setSelected(true);
        notifyItemChanged(i);
        if (lastPos != -1) {
            data.get(lastPos).setSelected(false);
            notifyItemChanged(lastPos);
        }
        lastPos = i;
    }

    public String getCurrentSelectDate() {
        // When no day is selected, an empty string is returned instead of a date.
        if (lastPos == -1) {
            return "";
        }
        return data.get(lastPos).getDateString();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setNewData(List<CalendarItemModel> dates) {
        data = dates;
        // Clears the stored index so it does not point into the new list; a model in the new list
        // that is already flagged as selected sets it again when bound.
        lastPos = -1;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        CalendarItemModel item=data.get(position);
        viewHolder.tv_dayNumber.setText(item.getDayNumber());
        viewHolder.tv_chinaDay.setText(item.getChineseDay());
        // Both branches clear the background because views are recycled and may still carry the
        // selected drawable.
        if (!item.isHavePlan()) {
            viewHolder.tv_dayNumber.setTextColor(Color.parseColor("#FFD3D3D8"));
            viewHolder.tv_chinaDay.setTextColor(Color.parseColor("#FFD3D3D8"));
            viewHolder.tv_chinaDay.setBackgroundResource(0);//清背景
        } else {
            viewHolder.tv_dayNumber.setTextColor(Color.parseColor("#FF737373"));
            viewHolder.tv_chinaDay.setTextColor(Color.parseColor("#FF737373"));
            viewHolder.tv_chinaDay.setBackgroundResource(0);//清背景
        }

        // Runs after the plan colors so that a selected day gets white text on the selected
        // background, whatever its plan state.
        if(item.isSelected()){
            lastPos=position;
            viewHolder.tv_chinaDay.setTextColor(Color.parseColor("#FFFFFFFF"));
            viewHolder.tv_chinaDay.setBackgroundResource(R.drawable.bg_calendar_selected);
        }

        // The listener captures this bind's item and position; the last argument is true when that
        // position is already the selection.
        viewHolder.tv_chinaDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(CalendarAdapter.this, item, position,lastPos==position);
                }
                // Clicking the current day again only notifies the listener and leaves the
                // selection as it is.
                if (lastPos != position) {
                    selectDay(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public CalendarViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
       // Cell sizes are converted from dp to pixels: an 8dp gap above the square label, and 34dp
       // for each side of it.
       int margin= SizeUtils.dp2px(8);
       int size= SizeUtils.dp2px(34);
        LinearLayout linearLayout = new LinearLayout(mContext);
        // Each cell takes one seventh of the RecyclerView's measured width and all of its height,
        // so seven cells span the row; for example, a 700px wide parent gives 100px cells.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(viewGroup.getMeasuredWidth()/7, viewGroup.getMeasuredHeight());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);


        TextView tv_dayNumber = new TextView(mContext);
        LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_dayNumber.setLayoutParams(p1);
        tv_dayNumber.setTextSize(10);
        tv_dayNumber.setIncludeFontPadding(false);
        linearLayout.addView(tv_dayNumber);

        TextView tv_chinaDay = new TextView(mContext);
        LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(size, size);
        p2.setMargins(0, margin, 0, 0);
        tv_chinaDay.setLayoutParams(p2);
        tv_chinaDay.setGravity(Gravity.CENTER);
        tv_chinaDay.setTextSize(14);
        linearLayout.addView(tv_chinaDay);

        return new CalendarViewHolder(linearLayout, tv_dayNumber, tv_chinaDay);
    }



    /**
     * Callback for a click on a day cell; parent is this adapter.
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter<CalendarViewHolder> parent, CalendarItemModel itemModel, int position, boolean isReseleted);
    }
}
