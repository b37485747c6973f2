/*
 * Shows one week as seven equal-width columns, each a small day-number label above a round,
 * clickable day label, and tracks which column is selected. setData loads a week and selects the
 * first day that has a course, falling back to the first column. notifyData reloads texts and
 * markers but keeps the current selection. setSelectDay moves the highlight, restores the old
 * column's look from its data and reports the change to the listener. After each load, the first
 * column's round label is overwritten with a fixed text.
 */
package com.calderio.basicres.widget.weekcalender;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calderio.basicres.R;
import com.calderio.power.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class WeekCalender extends LinearLayout {
  private List<TextView> tvDayList = new ArrayList<>();
  private List<TextView> tvChineseDayList = new ArrayList<>();
  private Context mContext;
  private List<WeekDayItem> data;
  private OnSelectDayListener listener;
  /**
   * Index of the highlighted column, or -1 before anything has been selected.
   */
  private int currWeekIndex = -1;
  /**
   * Read from the isForcedClickable attribute; when true, days without a course stay clickable but
   * are still shown in the dimmed colour.
   */
  private boolean isForcedClickable;

  public WeekCalender(Context context) {
    super(context);
    initView(context, null);
  }

  public WeekCalender(Context context, AttributeSet attrs) {
    super(context, attrs);

    initView(context, attrs);
  }

  public WeekCalender(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public WeekCalender(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  private TypedArray getTypedArray(Context context, AttributeSet attributeSet, int[] attr) {
    return context.obtainStyledAttributes(attributeSet, attr, 0, 0);
  }

  private void initAttributes(Context context, AttributeSet attrs) {
    TypedArray typedArray = getTypedArray(context, attrs, R.styleable.WeekCalender);
    if (typedArray == null) {
      return;
    }
    try {
      isForcedClickable = typedArray
          .getBoolean(R.styleable.WeekCalender_isForcedClickable, false);
    } finally {
      typedArray.recycle();
    }
  }


  private void initView(Context context,
      AttributeSet attrs) {
    mContext = context;
    initAttributes(mContext,attrs);
    TextView tvDay, tvChineseDay;

    int padding4dp = SizeUtils.dp2px(4);
    int padding8dp = SizeUtils.dp2px(8);
    int paddingCircledp = SizeUtils.dp2px(34);
    setPadding(0, padding4dp, 0, padding8dp);
    // Builds exactly seven columns, so the lists given to setData and notifyData may hold at most
    // seven items; list indices line up with column indices.
    for (int i = 0; i < 7; i++) {
      final LinearLayout itemView = new LinearLayout(context);
      itemView.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
      itemView.setOrientation(LinearLayout.VERTICAL);
      itemView.setGravity(Gravity.CENTER_HORIZONTAL);
      addView(itemView);
      tvDay = new TextView(context);
      tvDay.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
      tvDay.setTextSize(10);
      tvDay.setIncludeFontPadding(false);
      itemView.addView(tvDay);
      tvDayList.add(tvDay);
      tvChineseDay = new TextView(context);
      LayoutParams layoutParams =
          new LayoutParams(paddingCircledp, paddingCircledp);
      layoutParams.setMargins(0, padding8dp, 0, 0);
      tvChineseDay.setLayoutParams(layoutParams);
      tvChineseDay.setGravity(Gravity.CENTER);
      tvChineseDay.setTextSize(14);
      tvChineseDay.setCompoundDrawablePadding(padding4dp / 2);
      itemView.addView(tvChineseDay);
      // The column's tag holds its index, which the click handler reads to select that column.
      itemView.setTag(i);
      tvChineseDay.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          setSelectDay((int) itemView.getTag());
        }
      });
      tvChineseDayList.add(tvChineseDay);
    }
  }

  public int getCurrDateIndex() {
    return currWeekIndex;
  }

  public String getCurrDateString() {
    if (currWeekIndex != -1) {
      return data.get(currWeekIndex).getDateString();
    }
    return "";
  }

  public void notifyData(List<WeekDayItem> data) {
    this.data = data;
    TextView tvDay, tvChineseDay;
    WeekDayItem dayItem;
    // Unlike setData, this loop never resets the colour, dot or clickability first, so it only
    // adds the dimmed, dot and unclickable styles on top of what is already shown.
    for (int i = 0; i < data.size(); i++) {
      tvDay = tvDayList.get(i);
      tvChineseDay = tvChineseDayList.get(i);
      dayItem = data.get(i);
      tvDay.setText(dayItem.getDayNumber());
      tvChineseDay.setText(dayItem.getChineseDay());
      if (dayItem.isHasResever()) {
        // The selected column gets no dot because setSelectDay clears the compound drawables of
        // the highlighted label.
        if (currWeekIndex != i) {
          tvChineseDay
              .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_dot);
        }
      }
      if (!dayItem.isHasCourse()) {
        tvChineseDay
            .setTextColor(Color.parseColor("#FFD3D3D8"));
        tvChineseDay.setBackgroundResource(0);
        if (!isForcedClickable) {
          tvChineseDay.setClickable(false);
        }
      }
    }
    // Re-applies the highlight to the current column; because the index is unchanged, no callback
    // fires.
    setSelectDay(currWeekIndex);
    tvChineseDayList.get(0).setText("今天");
  }

  public void setData(List<WeekDayItem> data) {
    this.data = data;
    TextView tvDay, tvChineseDay;
    WeekDayItem dayItem;
    // Stays true until the first day with a course is found, so only that day is selected.
    // Example: in a seven-day week with courses only on days 2 and 4, column 2 is selected and
    // columns 0, 1, 3, 5 and 6 are dimmed.
    boolean isSetSelect = true;
    for (int i = 0; i < data.size(); i++) {
      tvDay = tvDayList.get(i);
      tvChineseDay = tvChineseDayList.get(i);
      dayItem = data.get(i);
      tvDay.setText(dayItem.getDayNumber());
      tvChineseDay.setText(dayItem.getChineseDay());
      // Each column is first reset to the plain colour, no dot and clickable, so styles from an
      // earlier week do not carry over.
      tvChineseDay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      tvChineseDay.setTextColor(Color.parseColor("#FF737373"));
      tvChineseDay.setClickable(true);
      if (dayItem.isHasResever()) {
        if (currWeekIndex != i) {
          tvChineseDay
              .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_dot);
        }
      }
      if (dayItem.isHasCourse()) {
        if (isSetSelect) {
          setSelectDay(i);
          isSetSelect = false;
        }
      } else {
        tvChineseDay
            .setTextColor(Color.parseColor("#FFD3D3D8"));
        tvChineseDay.setBackgroundResource(0);
        if (!isForcedClickable) {
          tvChineseDay.setClickable(false);
        }
      }
    }
    // No day has a course, so the first column is selected even though it is dimmed.
    if (isSetSelect) {
      setSelectDay(0);
    }
    tvChineseDayList.get(0).setText("今天");
  }

  public void setOnSelectDayListener(OnSelectDayListener listener) {
    this.listener = listener;
  }

  public void setSelectDay(int index) {
    // The new column is always restyled with the circle background, white text and no dot, even
    // when it is already selected.
    TextView tvChineseDay = tvChineseDayList.get(index);
    tvChineseDay.setBackgroundResource(R.drawable.bg_circle);
    tvChineseDay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    tvChineseDay.setTextColor(Color.WHITE);
    // When the index is unchanged, nothing else happens and no callback fires.
    if (index != currWeekIndex) {
      // On the first selection currWeekIndex is -1, so only currWeekIndex is set and the listener
      // is not called.
      if (currWeekIndex != -1) {
        TextView itemView = tvChineseDayList.get(currWeekIndex);
        itemView.setBackgroundResource(0);
        if (isForcedClickable && !data.get(currWeekIndex).isHasCourse()) {
          itemView
              .setTextColor(Color.parseColor("#FFD3D3D8"));
        } else {
          itemView
              .setTextColor(Color.parseColor("#FF737373"));
        }
        if (data != null) {
          if (data.get(currWeekIndex).isHasResever()) {
            itemView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.bg_dot);
          }
        }
        //回调
        if (data != null && listener != null) {
          listener.selectDay(data.get(index).getDateString(), index);
        }
      }

      currWeekIndex = index;
    }
  }

  public void setSelectDay(String dateString) {
    int index = -1;
    // Linear search for the first item whose date string matches exactly; an unknown string leaves
    // the selection unchanged.
    for (int i = 0; i < data.size(); i++) {
      if (data.get(i).getDateString().equals(dateString)) {
        index = i;
        break;
      }
    }
    if (index != -1)
      setSelectDay(index);
  }

  public interface OnSelectDayListener {
    void selectDay(String selectDateString, int index);
  }
}
