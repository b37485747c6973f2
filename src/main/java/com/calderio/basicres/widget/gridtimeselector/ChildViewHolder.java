/*
 * Holds the radio button of one time-slot cell, found once by id when the holder is created so the
 * adapter can style and bind it directly.
 */
package com.calderio.basicres.widget.gridtimeselector;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.basicres.R;

public class ChildViewHolder extends RecyclerView.ViewHolder {


    RadioButton radioTime;

    public ChildViewHolder(@NonNull View itemView) {
        super(itemView);
        radioTime = itemView.findViewById(R.id.radio_time);
    }



}
