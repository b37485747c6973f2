/*
 * Shows a flat list of TimeGroup items as full-width section headers and single-choice radio
 * buttons for time slots, and tracks which button is shown as selected. The owner supplies the
 * list through setNewData, and RecyclerView calls getItemViewType, onCreateViewHolder and
 * onBindViewHolder to build and fill each row. Selection is kept outside the data, in
 * lastCheckView and lastCheckDesc, which both binding and clicks update so only one button looks
 * checked at a time. Child clicks and the binding of an already checked slot both go to the child
 * listener, while header clicks go to the group listener.
 */
package com.calderio.basicres.widget.gridtimeselector;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.basicres.R;

import java.util.ArrayList;
import java.util.List;

class GridTimeAdapter extends RecyclerView.Adapter {

    /**
     * Values TimeGroup.getItemType must return; onCreateViewHolder throws for any other value.
     */
    static final int TYPE_GROUP = 1;
    static final int TYPE_CHILD = 2;
    /**
     * Headers and slots in display order; setNewData replaces this with the caller's own list.
     */
    private List<TimeGroup> data = new ArrayList<>();

    private Context mContext;

    private OnChildItemClickListener onChildItemClickListener;
    private OnGroupItemClickListener onGroupItemClickListener;
    /**
     * Button currently styled as selected; null until a slot is checked, or after its recycled
     * view is bound to an unchecked slot.
     */
    private RadioButton lastCheckView;
    /**
     * Description of the selected slot, read when that button is deselected to choose between
     * reserved and normal styling.
     */
    private String lastCheckDesc = "";

    public GridTimeAdapter(Context context) {
        mContext = context;

    }
    /**
     * Moves the single selection to check: the previous button is unchecked and restyled from
     * lastCheckDesc (reserved when non-empty, normal otherwise), then check is checked and styled
     * as selected. Callers must update lastCheckDesc only after this call, because here it still
     * has to describe the previous slot.
     */
    private void checkedChange(RadioButton check) {
        if (lastCheckView != null) {
            lastCheckView.setChecked(false);
            if ((lastCheckDesc == null) || (lastCheckDesc.isEmpty())) {
                setNormalStyle(lastCheckView);
            } else {
                setReservedStyle(lastCheckView);
            }
        }
        check.setChecked(true);
        lastCheckView = check;
        setSelectedStyle(lastCheckView);

    }

    /**
     * Joins two strings into one styled text, sizing the first part at 13 dip and the rest at 8
     * dip; for example, with first "09:00\n" (6 chars) and a 4-char second, chars 0-5 get 13 dip
     * and chars 6-9 get 8 dip.
     */
    private SpannableString setTextStyle(String first, String second) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(first).append(second);
        SpannableString spannableString = new SpannableString(stringBuilder);
        AbsoluteSizeSpan headerSpan = new AbsoluteSizeSpan(13, true);
        spannableString.setSpan(headerSpan, 0, first.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan textSpan = new AbsoluteSizeSpan(8, true);
        spannableString.setSpan(textSpan, first.length(), stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void setSelectedStyle(RadioButton radioButton) {

        radioButton.setBackground(mContext.getDrawable(R.drawable.reserver_radio_check_select_time));
        radioButton.setTextColor(Color.parseColor("#FFFFFFFF"));
    }

    private void setNormalStyle(RadioButton radioButton) {
        radioButton.setBackground(mContext.getDrawable(R.drawable.reserver_radio_normal_select_time));
        radioButton.setTextColor(Color.parseColor("#FF666666"));

    }

    private void setDisableStyle(RadioButton radioButton) {
        radioButton.setBackground(mContext.getDrawable(R.drawable.reserver_radio_unenabled_select_time));
        radioButton.setTextColor(Color.parseColor("#FF666666"));

    }

    private void setReservedStyle(RadioButton radioButton) {
        radioButton.setBackground(mContext.getDrawable(R.drawable.reserver_radio_reserved_select_time));
        radioButton.setTextColor(Color.parseColor("#FF00C3AA"));

    }


    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener;
    }

    public void setOnGroupItemClickListener(OnGroupItemClickListener onGroupItemClickListener) {
        this.onGroupItemClickListener = onGroupItemClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Keeps the given list itself and redraws every row; lastCheckView is not reset here, so the
     * binding code clears or replaces it.
     */
    public void setNewData(List<TimeGroup> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupViewHolder) {
            ((GroupViewHolder) holder).title.setText(data.get(position).getHeadTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onGroupItemClickListener) {
                        onGroupItemClickListener.onClick(GridTimeAdapter.this, v, position);
                    }
                }
            });
        } else if (holder instanceof ChildViewHolder) {
            TimeGroup timeGroup = data.get(position);
            ((ChildViewHolder)holder).radioTime.setEnabled(timeGroup.isReserver());
            // A non-empty description takes priority over availability: the button gets reserved
            // styling and two lines, the start time large and the description small.
            if (timeGroup.getDescription() != null && !timeGroup.getDescription().isEmpty()) {
                setReservedStyle(((ChildViewHolder)holder).radioTime);
                ((ChildViewHolder)holder).radioTime.setText(setTextStyle(timeGroup.getStartTime() + "\n", timeGroup.getDescription()));

            } else {

                ((ChildViewHolder)holder).radioTime.setText(timeGroup.getStartTime());
                if (timeGroup.isReserver()){
                    setNormalStyle(((ChildViewHolder)holder).radioTime);
                } else {
                    setDisableStyle(((ChildViewHolder)holder).radioTime);
                }
            }

            // Views are recycled, so the remembered selected button may now show a different,
            // unchecked slot; dropping the reference keeps the next click from unchecking and
            // restyling it.
            if (lastCheckView == ((ChildViewHolder)holder).radioTime && !timeGroup.isChecked()) {
                lastCheckView = null;
            }
            // A checked slot takes over the selection on every bind and is reported to the child
            // listener, so the listener hears of it again each time the row is bound.
            if (timeGroup.isChecked()){
                lastCheckView = ((ChildViewHolder)holder).radioTime;
                lastCheckDesc = timeGroup.getDescription();
                if (onChildItemClickListener!=null){
                    onChildItemClickListener.onClick(this,lastCheckView,position,timeGroup);
                }
            }
            // Applied after the earlier styling so that a checked slot looks selected whatever its
            // description or availability.
            if (timeGroup.isChecked()){
                setSelectedStyle(((ChildViewHolder)holder).radioTime);
            }
            ((ChildViewHolder)holder).radioTime.setChecked(timeGroup.isChecked());
            ((ChildViewHolder)holder).radioTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On click the selection lives only in the views and lastCheckView; the
                    // TimeGroup's checked flag is left as it was.
                    checkedChange((RadioButton)v);
                    lastCheckDesc = timeGroup.getDescription();
                    if (null != onChildItemClickListener)  {
                        onChildItemClickListener.onClick(GridTimeAdapter.this,v,position,timeGroup);
                    }

                }
            });

        } else {
            throw new RuntimeException("ViewHolder can't understand");
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == TYPE_GROUP) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.reserver_grild_time_selector_group, parent, false);
            return new GroupViewHolder(itemView);
        } else if (viewType == TYPE_CHILD) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.reserver_grild_time_selector_child, parent, false);
            return new ChildViewHolder(itemView);
        }
        throw new RuntimeException("viewType can't understand");
    }

    /**
     * Receives the adapter, the clicked or bound radio button, its list position and its slot
     * data.
     */
    public interface OnChildItemClickListener {
        void onClick(@NonNull RecyclerView.Adapter adapter, @NonNull View view, int position, TimeGroup timeGroup);
    }


    public interface OnGroupItemClickListener {
        void onClick(@NonNull RecyclerView.Adapter adapter, @NonNull View view, int position);
    }
}
