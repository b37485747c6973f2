/*
 * Shows time slots as a four-column grid of selectable buttons grouped under section headers.
 * setData turns a list of CoachTimeObj slots into TimeGroup entries, merging one, two, three or
 * four consecutive slots per entry according to the chosen type, and hands them to
 * GridTimeAdapter. The start time of the last chosen slot is kept in a GridTimeCache, so the next
 * setData marks the matching reservable entry as checked and reports it through
 * OnSelectTimeListener. Call setLastSelectTimeCache and setOnSelectTimeListener before setData so
 * that a preselection is found and reported.
 */
package com.calderio.basicres.widget.gridtimeselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.power.utils.SizeUtils;
import com.calderio.students_impl.models.CoachTimeObj;

import java.util.ArrayList;
import java.util.List;

public class GridTimeSelector extends RecyclerView {

    /**
     * Values for setData's type argument, giving how many consecutive slots form one entry: four,
     * two, one and three respectively.
     */
    public final static int ONE_HOUR = 0;
    public final static int HALF_HOUR = 1;
    public final static int MIN_15 = 3;
    public final static int MIN_45 = 4;

    private Context mContext;

    private GridTimeAdapter mAdapter;

    private OnSelectTimeListener selectTimeListener;

    /**
     * Outlives each setData call, so a selection made in one list is found again when the list is
     * rebuilt.
     */
    private GridTimeCache gridTimeCache = new GridTimeCache();

    public interface OnSelectTimeListener {
        void selectTime(TimeGroup timeGroup);
    }

    public GridTimeSelector(Context context) {
        super(context);
        init(context);
    }

    public GridTimeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GridTimeSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Four columns; the lookup gives headers all four spans so each sits on its own row, while
        // slots take one column each.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // getAdapter is read at layout time, after init has installed mAdapter.
                if (getAdapter().getItemViewType(position)==GridTimeAdapter.TYPE_GROUP){
                    return 4;
                }
                return 1;
            }
        });
        setLayoutManager(gridLayoutManager);
        mAdapter = new GridTimeAdapter(mContext);
        // Caches the start time before forwarding, both on a click and when the adapter binds an
        // already checked slot.
        mAdapter.setOnChildItemClickListener(new GridTimeAdapter.OnChildItemClickListener() {
            @Override
            public void onClick(@NonNull Adapter adapter, @NonNull View view, int position,TimeGroup timeGroup) {
                gridTimeCache.setLastStartTime(timeGroup.getStartTime());
                if (selectTimeListener != null) {
                    selectTimeListener.selectTime(timeGroup);
                }
            }
        });


        setAdapter(mAdapter);
        // Arguments are 12 dp below each slot row except the last, 8 dp of left and right padding
        // split across each slot cell, and 10 dp below headers, converted to pixels.
        addItemDecoration(new ItemDivider(SizeUtils.dp2px(12), SizeUtils.dp2px(8), SizeUtils.dp2px(10)));
    }

    //30分钟
    public TimeGroup getTimeGroupHalfHour(List<CoachTimeObj> timeObjList, int position) {
        // Merges the slot at position with the next one; position must be a valid index, and null
        // is returned when no next slot exists. Type names must have the form start~end, so for
        // example "08:00~08:15" and "08:15~08:30" give start 08:00 and end 08:30. The entry is
        // reservable only when both slots have value 1, and it is checked only if reservable and
        // its start equals the cached start time, in which case the listener is told at once.
        CoachTimeObj obj1 = timeObjList.get(position);
        TimeGroup timeGroup = new TimeGroup();
        timeGroup.setItemType(GridTimeAdapter.TYPE_CHILD);
        if (timeObjList.size()<(position+2)){
            return null;
        }
        CoachTimeObj obj2 = timeObjList.get(position + 1);
        boolean isReserver = obj1.getValue() == 1 && obj2.getValue() == 1;
        int[] timePoint = {obj1.getSeqNo(),obj2.getSeqNo()};

        String startTime = obj1.getTypeName().split("~")[0];
        String endTime = obj2.getTypeName().split("~")[1];
        boolean isChecked = false;
        if (gridTimeCache.getLastStartTime()!=null&&isReserver){
            isChecked = startTime.equals(gridTimeCache.getLastStartTime());
        }
        // Only the first slot's description is used, and it may stay null; the adapter treats null
        // the same as empty.
        String desc = obj1.getDescription();
        timeGroup.setReserver(isReserver);
        timeGroup.setTimePoint(timePoint);
        timeGroup.setStartTime(startTime);
        timeGroup.setEndTime(endTime);
        timeGroup.setChecked(isChecked);
        timeGroup.setDescription(desc);
        if (isChecked && selectTimeListener!=null)  {
            selectTimeListener.selectTime(timeGroup);
        }
        return timeGroup;
    }

    //15分钟
    public TimeGroup getTimeGroupByMin15(List<CoachTimeObj> timeObjList, int position) {
        // Builds one entry from one slot, so it never returns null; value 1 makes the entry
        // reservable.
        CoachTimeObj obj = timeObjList.get(position);
        String startTime = timeObjList.get(position).getTypeName().split("~")[0];
        String endTime = timeObjList.get(position).getTypeName().split("~")[1];
        int[] timePoint = {obj.getSeqNo()};
        boolean isReserver = true;
        if (obj.getValue() != 1) {
            isReserver = false;
        }
        boolean isChecked = false;
        if (gridTimeCache.getLastStartTime()!=null&&isReserver){
            isChecked = startTime.equals(gridTimeCache.getLastStartTime());
        }
        String desc = obj.getDescription();
        // Null descriptions become empty here, which the adapter styles the same way.
        if (desc == null ){
            desc="";
        }
        TimeGroup timeGroup = new TimeGroup();
        timeGroup.setItemType(GridTimeAdapter.TYPE_CHILD);
        timeGroup.setReserver(isReserver);
        timeGroup.setStartTime(startTime);
        timeGroup.setEndTime(endTime);
        timeGroup.setTimePoint(timePoint);

        timeGroup.setChecked(isChecked);
        timeGroup.setDescription(desc);
        if (isChecked && selectTimeListener!=null){
            selectTimeListener.selectTime(timeGroup);
        }
        return timeGroup;
    }
    //45分钟
    public TimeGroup getTimeGroupByMin45(List<CoachTimeObj> timeObjList, int position) {
        // Works like the half-hour case over three slots: null when fewer than three remain from
        // position, reservable only if all three have value 1, and the end time taken from the
        // third slot.
        CoachTimeObj obj1 = timeObjList.get(position);
        TimeGroup timeGroup = new TimeGroup();
        timeGroup.setItemType(GridTimeAdapter.TYPE_CHILD);
        if (timeObjList.size()<(position+3)){
            return null;
        }
        CoachTimeObj obj2 = timeObjList.get(position + 1);
        CoachTimeObj obj3 = timeObjList.get(position + 2);
        boolean isReserver = obj1.getValue() == 1 && obj2.getValue() == 1 && obj3.getValue() == 1;
        int[] timePoint = {obj1.getSeqNo(),obj2.getSeqNo(),obj3.getSeqNo()};

        String startTime = obj1.getTypeName().split("~")[0];
        String endTime = obj3.getTypeName().split("~")[1];
        boolean isChecked = false;
        if (gridTimeCache.getLastStartTime()!=null&&isReserver){
            isChecked = startTime.equals(gridTimeCache.getLastStartTime());
        }
        String desc = obj1.getDescription();
        timeGroup.setReserver(isReserver);
        timeGroup.setTimePoint(timePoint);
        timeGroup.setStartTime(startTime);
        timeGroup.setEndTime(endTime);
        timeGroup.setChecked(isChecked);
        timeGroup.setDescription(desc);
        if (isChecked && selectTimeListener!=null)  {
            selectTimeListener.selectTime(timeGroup);
        }
        return timeGroup;
    }

    //1小时
    public TimeGroup getTimeGroupBy1Hour(List<CoachTimeObj> timeObjList, int position) {
        CoachTimeObj obj1 = timeObjList.get(position);
        TimeGroup timeGroup = new TimeGroup();
        timeGroup.setItemType(GridTimeAdapter.TYPE_CHILD);
        // Needs four slots from position; for example, with 10 slots and position 8, 10 < 12, so
        // null is returned.
        if (timeObjList.size() < (position+4)) {

            return null;
        }
        CoachTimeObj obj2 = timeObjList.get(position + 1);
        CoachTimeObj obj3 = timeObjList.get(position + 2);
        CoachTimeObj obj4 = timeObjList.get(position + 3);
        boolean isReserver = obj1.getValue() == 1 && obj2.getValue() == 1 && obj3.getValue() == 1 && obj4.getValue() == 1;
        int[] timePoint = {obj1.getSeqNo(),obj2.getSeqNo(),obj3.getSeqNo(),obj4.getSeqNo()};

        String startTime = obj1.getTypeName().split("~")[0];
        String endTime = obj4.getTypeName().split("~")[1];
        boolean isChecked = false;
        if (gridTimeCache.getLastStartTime()!=null&&isReserver){
            isChecked = startTime.equals(gridTimeCache.getLastStartTime());
        }
        String desc = obj1.getDescription();
        timeGroup.setReserver(isReserver);
        timeGroup.setTimePoint(timePoint);
        timeGroup.setStartTime(startTime);
        timeGroup.setEndTime(endTime);
        timeGroup.setChecked(isChecked);
        timeGroup.setDescription(desc);
        if (isChecked  && selectTimeListener !=null) {
            selectTimeListener.selectTime(timeGroup);
        }
        return timeGroup;
    }

    public void setData(List<CoachTimeObj> timeObjList,int type){
        List<TimeGroup> timeGroupList = new ArrayList<>();
        // An empty input clears the grid without adding even the leading header.
        if (timeObjList.isEmpty()){
            mAdapter.setNewData(timeGroupList);
            return;
        }

        for (int position=0;position < timeObjList.size();position++) {
            // Headers are keyed on a slot's start time and added before any entry built from that
            // position, so a label lands above the first entry at or after a slot starting at
            // 12:00, 14:00 or 18:00; other start times add no header.
            String title = timeObjList.get(position).getTypeName().split("~")[0];
            switch (title){
                case "12:00":
                    TimeGroup gnoon = new TimeGroup();
                    gnoon.setItemType(GridTimeAdapter.TYPE_GROUP);
                    gnoon.setHeadTitle("中午");
                    timeGroupList.add(gnoon);
                    break;
                case "14:00":
                    TimeGroup gafternoon = new TimeGroup();
                    gafternoon.setItemType(GridTimeAdapter.TYPE_GROUP);
                    gafternoon.setHeadTitle("下午");
                    timeGroupList.add(gafternoon);
                    break;
                case "18:00":
                    TimeGroup geve = new TimeGroup();
                    geve.setItemType(GridTimeAdapter.TYPE_GROUP);
                    geve.setHeadTitle("晚上");
                    timeGroupList.add(geve);
                    break;
            }
            switch (type){
                case ONE_HOUR:
                    // Multi-slot entries start only at even indices, two slots apart, so four-slot
                    // and three-slot entries share slots with their neighbours; for example, with
                    // 6 slots, positions 0 and 2 give slots 0-3 and 2-5, while position 4 returns
                    // null and is skipped.
                    if (position%2 == 0){
                        TimeGroup timeGroup = getTimeGroupBy1Hour(timeObjList,position);
                        if (timeGroup!=null){
                            timeGroupList.add(timeGroup);
                        }

                    }
                    break;
                case HALF_HOUR:
                    if (position%2 == 0){
                        TimeGroup timeGroup = getTimeGroupHalfHour(timeObjList,position);
                        if (timeGroup!=null){
                            timeGroupList.add(timeGroup);
                        }
                    }
                    break;
                case MIN_15:
                    // Single-slot entries are never null, so they are added without a check.
                    timeGroupList.add(getTimeGroupByMin15(timeObjList,position));
                    break;
                case MIN_45:
                    if (position%2 == 0){
                        TimeGroup timeGroup = getTimeGroupByMin45(timeObjList,position);
                        if (timeGroup!=null){
                            timeGroupList.add(timeGroup);
                        }

                    }
                    break;

            }
        }
        // The first header is inserted at index 0 after the loop, so it heads every non-empty
        // grid.
        TimeGroup top = new TimeGroup();
        top.setItemType(GridTimeAdapter.TYPE_GROUP);
        top.setHeadTitle("上午");
        timeGroupList.add(0,top);
        mAdapter.setNewData(timeGroupList);

    }

    /**
     * Affects only entries built by later setData calls; existing rows are not rebuilt.
     */
    public void setLastSelectTimeCache(String starTime){
        gridTimeCache.setLastStartTime(starTime);
    }

    public void setOnSelectTimeListener(OnSelectTimeListener selectTimeListener){
        this.selectTimeListener = selectTimeListener;
    }

    private Boolean hasDesc(String desc){
        if (desc==null || desc.isEmpty()){
            return false;
        }
        return true;
    }

}
