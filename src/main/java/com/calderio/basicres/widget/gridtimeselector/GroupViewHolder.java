/*
 * Holds the title TextView of a full-width section header row, found once by id when the holder is
 * created so binding can set text directly.
 */
package com.calderio.basicres.widget.gridtimeselector;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.basicres.R;

public class GroupViewHolder extends RecyclerView.ViewHolder {


     TextView title;

    public GroupViewHolder(@NonNull View itemView) {
        super(itemView);
         title = itemView.findViewById(R.id.tv_title);
    }


}
