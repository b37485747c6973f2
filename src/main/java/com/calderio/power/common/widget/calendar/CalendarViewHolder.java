/*
 * Keeps direct references to a cell's two labels so binding can set text, color and background
 * without looking the views up.
 */
package com.calderio.power.common.widget.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class CalendarViewHolder extends RecyclerView.ViewHolder {
    TextView tv_dayNumber;
    TextView tv_chinaDay;

    public CalendarViewHolder(@NonNull View itemView, TextView tv_dayNumber, TextView tv_chinaDay) {
        super(itemView);
        this.tv_dayNumber = tv_dayNumber;
        this.tv_chinaDay = tv_chinaDay;
    }
}
