/*
 * Fills a fixed-header grid of hour rows and day columns. Header cells show the current month, the
 * day titles and the hour labels. Each body cell draws one CourseTableItem, either as one whole
 * view or as top and bottom halves. Table row and column indexes count the headers at 0, so both
 * are lowered by one before reading days, hours and data. Each body bind goes through getSwitch,
 * which picks a layout from currentMode, the item's show status and the heat-map flag, then passes
 * each view to the course, group, schedule or empty drawing helpers. Schedule styles are built
 * once per status code and kept in three maps, and the mode, heat-map and data setters trigger a
 * redraw.
 */
package com.calderio.home_impl.ui.course_table;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calderio.home_impl.R;
import com.calderio.home_impl.components.table.LinkedAdaptiveTableAdapter;
import com.calderio.home_impl.components.table.ViewHolderImpl;
import com.calderio.home_impl.models.HeatMapRateOfPoint;
import com.calderio.home_impl.models.tablev2.CoachCourseData;
import com.calderio.home_impl.models.tablev2.CoachInitPoints;
import com.calderio.home_impl.models.tablev2.StyleObject;
import com.calderio.home_impl.widget.TableItemView;
import com.calderio.power.utils.ColorUtils;
import com.calderio.power.utils.TimeUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 固定行列头表格适配器
 */

public class CourseTableAdapter extends LinkedAdaptiveTableAdapter<ViewHolderImpl> {

    public final static String EAT = "吃饭";
    public final static String LEAVE = "请假";
    public final static String LEAVEING = "请假待批";
    public final static String MEET = "开会";
    public final static String OPEN = "开放";
    public final static String REST = "休息";
    public final static String TRAIN = "培训";
    public final static String TRAINING = "培训待批";
    public final static String WORK = "在班";
    /**
     * Pixel sizes are read once from dimension resources in the constructor, and every body column
     * and row uses the same width and height.
     */
    private int mColumnWidth;
    private int mRowHeight;

    private Context mContext;

    private LayoutInflater mLayoutInflater;

    /**
     * Column header titles, read at position minus one, so the first entry titles table column 1.
     */
    private List<String> days;
    /**
     * Row header labels, whose length sets the row count plus one for the header row.
     */
    private String[] hours;
    /**
     * Cell items are read as data.get(row - 1).get(position - 1); this stays null until setNewData
     * runs, and while it is null body binds draw nothing.
     */
    private List<List<CourseTableItem>> data;
    private int mHeaderWidth;
    private int mHeaderHeight;

    //当前模式
    private int currentMode = 0;

    //已选择天
    private int selectColumn = 0;
    //已选择次数
    private int selectCount = 0;

    /**
     * Returns selectCount, which setActionType resets to zero whenever the mode changes.
     */
    @Override
    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    //当前天
    private int currentPosition = 0;
    //是否可视热力图
    private boolean heatMapVisible = true;
    /**
     * Style cache for schedule points drawn without heat map, keyed by statusCode, filled lazily
     * by drawSchedule and never cleared in this class.
     */
    private Map<Integer, StyleObject> styleMap = new HashMap<>();
    /**
     * Cache used in mode 1 for points with a nonzero changeStatus, keyed by changeStatus.
     */
    private Map<Integer, StyleObject> styleMapSelect = new HashMap<>();
    /**
     * Heat-map counterpart of styleMap, kept apart because the style is built with the isHeatMap
     * flag, so one code's plain and heat styles may differ.
     */
    private Map<Integer, StyleObject> styleMapHeat = new HashMap<>();


    public boolean isHeatMapVisible() {
        return heatMapVisible;
    }

    /**
     * Read only by the column header bind in mode 1; this does not redraw, so the highlight moves
     * only on the next bind.
     */
    public void setSelectColumn(int selectColumn) {
        this.selectColumn = selectColumn;
    }

    /**
     * Passed to getPointShowStatus in mode 1; like setSelectColumn, it takes effect only on the
     * next bind.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Flips the flag, redraws every cell and returns the new state so the caller can show it.
     */
    public boolean switchHeatMapVisible() {
        heatMapVisible = !heatMapVisible;
        notifyDataSetChanged();
        return heatMapVisible;
    }

    public void setHeatMapVisible(boolean heatMapVisible) {
        this.heatMapVisible = heatMapVisible;
        notifyDataSetChanged();
    }

    /**
     * All dimension resources are resolved once here, and hours must not be null because
     * getRowCount reads its length.
     */
    public CourseTableAdapter(Context context, String[] hours) {
        mLayoutInflater = LayoutInflater.from(context);
        Resources res = context.getResources();
        mColumnWidth = res.getDimensionPixelSize(R.dimen.column_width);
        mRowHeight = res.getDimensionPixelSize(R.dimen.row_height);
        mHeaderHeight = res.getDimensionPixelSize(R.dimen.column_header_height);
        mHeaderWidth = res.getDimensionPixelSize(R.dimen.row_header_width);
        mContext = context;
        this.hours = hours;
    }

    /**
     * Changing mode resets the selection count and redraws, because mode 1 splits cells into
     * halves and turns off heat-map colouring.
     */
    public void setActionType(int actionType) {
        currentMode = actionType;
        selectCount = 0;
        notifyDataSetChanged();
    }

    public void setNewData(List<String> days, List<List<CourseTableItem>> data) {
        this.days = days;
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Swaps in the new lists but rebinds only one column, so data outside originPosition is
     * expected to be unchanged.
     */
    public void refreshResetData(List<List<CourseTableItem>> data, int originPosition) {
        this.data = data;
        notifyColumnChanged(originPosition);
    }

    /**
     * Rebinds both columns touched by an exchange, and a column exchanged with itself is notified
     * only once.
     */
    public void refreshExchangeData(List<List<CourseTableItem>> data, int originPosition, int targetPosition) {
        this.data = data;
        notifyColumnChanged(originPosition);
        if (originPosition != targetPosition) {
            notifyColumnChanged(targetPosition);
        }
    }


    @Override
    public int getRowCount() {
        // Adds one row for the column header, so 12 hour labels give 13 rows.
        return hours.length + 1;
    }

    @Override
    public int getColumnCount() {
        // Fixed at 17: the header column plus 16 day columns, so days and each inner data list
        // need 16 entries or binds throw IndexOutOfBoundsException.
        return 17;
    }

    @Override
    public int getHeaderColumnHeight() {
        return mHeaderHeight;
    }

    @Override
    public int getHeaderRowWidth() {
        return mHeaderWidth;
    }


    @Override
    public ViewHolderImpl onCreateItemViewHolder(ViewGroup parent) {
        // Each body cell holds three views, tv_all for a whole cell and tv_Top and tv_Bottom for
        // halves, and all three are registered through setChildClick.
        View view = mLayoutInflater.inflate(R.layout.home_item_table_card, parent, false);
        ViewHolderImpl holder = new TestViewHolder(view);
        holder.setChildClick(R.id.tv_Top);
        holder.setChildClick(R.id.tv_Bottom);
        holder.setChildClick(R.id.tv_all);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolderImpl holder, int position, int row) {
        TestViewHolder testViewHolder = (TestViewHolder) holder;
        // Without data the holder keeps whatever it showed before it was reused.
        if (data != null) {
            List<CourseTableItem> rowList = data.get(row - 1);
            CourseTableItem item = rowList.get(position - 1);
            getSwitch(testViewHolder, item, position, row);
        }

    }


    @Override
    public ViewHolderImpl onCreateLeftTopHeaderViewHolder(ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.home_item_table_top_left, parent, false);
        return new TestHeaderLeftTopViewHolder(view);
    }


    @Override
    public ViewHolderImpl onCreateColumnHeaderViewHolder(ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.home_item_table_header_column, parent, false);
        return new TestHeaderColumnViewHolder(view);
    }


    @Override
    public ViewHolderImpl onCreateRowHeaderViewHolder(ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.home_item_table_header_row, parent, false);
        return new TestHeaderRowViewHolder(view);
    }


    @Override
    public void onBindLeftTopHeaderViewHolder(ViewHolderImpl holder) {
        TestHeaderLeftTopViewHolder leftTopViewHolder = (TestHeaderLeftTopViewHolder) holder;
        Date time = TimeUtils.getNowDate();
        // Date months start at zero, and the expression runs left to right, so a getMonth() of 0
        // adds to 1 before "月" is appended.
        leftTopViewHolder.tv_course_table_month.setText(time.getMonth() + 1 + "月");
    }


    @Override
    public void onBindHeaderColumnViewHolder(ViewHolderImpl holder, int position) {
        TestHeaderColumnViewHolder columnHeaderViewHolder = (TestHeaderColumnViewHolder) holder;
        if (days != null) {
            columnHeaderViewHolder.tv_course_table_header_column_title.setText(days.get(position - 1));
            // Columns 1 and 2 are always drawn muted and never take the selection highlight.
            if (position < 3) {
                columnHeaderViewHolder.tv_course_table_header_column_title.setBackgroundColor(Color.parseColor("#ECF0F4"));
                columnHeaderViewHolder.tv_course_table_header_column_title.setTextColor(Color.parseColor("#96C4D3"));
            } else {
                // In mode 1 only the column equal to selectColumn gets the filled highlight; other
                // modes draw every column from 3 onward alike.
                if (currentMode == 1) {
                    if (selectColumn == position) {
                        columnHeaderViewHolder.tv_course_table_header_column_title.setBackgroundColor(Color.parseColor("#FF009EA4"));
                        columnHeaderViewHolder.tv_course_table_header_column_title.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        columnHeaderViewHolder.tv_course_table_header_column_title.setBackgroundColor(Color.parseColor("#ECF0F4"));
                        columnHeaderViewHolder.tv_course_table_header_column_title.setTextColor(Color.parseColor("#006A8D"));
                    }
                } else {
                    columnHeaderViewHolder.tv_course_table_header_column_title.setBackgroundColor(Color.parseColor("#ECF0F4"));
                    columnHeaderViewHolder.tv_course_table_header_column_title.setTextColor(Color.parseColor("#006A8D"));
                }
            }

        }
    }


    @Override
    public void onBindHeaderRowViewHolder(ViewHolderImpl holder, int position) {
        TestHeaderRowViewHolder rowHeaderViewHolder = (TestHeaderRowViewHolder) holder;
        // Reads hours[position - 1] to skip the header row, so hours[0] labels row 1.
        rowHeaderViewHolder.tv_table_header_row_title.setText(hours[position - 1]);
    }


    @Override
    public int getColumnWidth(int column) {
        return mColumnWidth;
    }

    @Override
    public int getRowHeight(int row) {
        return mRowHeight;
    }

    //*******************************UI作图逻辑
    private void drawCourseSimple(TableItemView view, CoachCourseData courseData, boolean isHeatMap) {
        // Half-cell course text cuts a name longer than 3 characters to its first 2 plus "...", so
        // "ABCD" becomes "AB...", and the time follows with no separator.
        if (courseData == null) {
            drawEmptyStatus(view);
        } else {
            String courseName = courseData.getNickName();
            if (courseName.length() > 3) {
                courseName = courseName.substring(0, 2) + "...";
            }
            // substring(11, 16) takes the HH:mm part of a "yyyy-MM-dd HH:mm..." style startTime,
            // and a string shorter than 16 characters throws StringIndexOutOfBoundsException.
            String shiwai = courseName + courseData.startTime.substring(11, 16);
            view.setTextIcon(shiwai, 0);
            drawCourseView(view, courseData, isHeatMap);
        }
    }

    private void drawCourseAll(TableItemView view, CoachCourseData courseData, boolean isHeatMap) {
        if (courseData == null) {
            drawEmptyStatus(view);
        } else {
            String courseName = courseData.getNickName();
            // The whole-cell form allows up to 6 characters, so "ABCDEFG" becomes "ABCDE...", and
            // the time goes on a second line.
            if (courseName.length() > 6) {
                courseName = courseName.substring(0, 5) + "...";
            }
            String shiwai = courseName + "\n" + courseData.startTime.substring(11, 16);
            view.setTextIcon(shiwai, 0);
            drawCourseView(view, courseData, isHeatMap);
        }
    }

    private void drawCourseView(TableItemView view, CoachCourseData course, boolean isHeatMap) {
        // Any courseStatus other than 1 gets the rest style, whatever the course type.
        if (course.courseStatus != 1) {
            view.setTextColor(ColorUtils.getResColor(mContext, R.color.courseTableV1_restTx));
            view.setBackgroundResource(isHeatMap ? R.drawable.home_bg_table_item_heatmap : R.drawable.home_bg_table_rest);
        } else {
            // Types 151, 152, 101, 102, 130 and 131 share one background, and a type not listed
            // leaves the view's earlier text colour and background in place.
            switch (course.courseType) {
                case 1:
                    view.setTextColor(isHeatMap ? Color.WHITE : ColorUtils.getResColor(mContext, R.color.commonFontBlack));
                    view.setBackgroundResource(isHeatMap ? R.drawable.home_bg_table_item_heatmap : R.drawable.home_bg_table_private_course);
                    break;
                case 151:
                case 152:
                    view.setTextColor(isHeatMap ? Color.WHITE : ColorUtils.getResColor(mContext, R.color.commonFontBlack));
                    view.setBackgroundResource(isHeatMap ? R.drawable.home_bg_table_item_heatmap : R.drawable.home_bg_table_yjdz_course);
                    break;
                case 103:
                case 104:
                    view.setTextColor(isHeatMap ? Color.WHITE : ColorUtils.getResColor(mContext, R.color.commonFontBlack));
                    view.setBackgroundResource(isHeatMap ? R.drawable.home_bg_table_item_heatmap : R.drawable.home_bg_table_live_course);
                    break;
                case 101:
                case 102:
                case 130:
                case 131:
                    view.setTextColor(isHeatMap ? Color.WHITE : ColorUtils.getResColor(mContext, R.color.commonFontBlack));
                    view.setBackgroundResource(isHeatMap ? R.drawable.home_bg_table_item_heatmap : R.drawable.home_bg_table_yjdz_course);
                    break;
            }
        }
    }

    private void drawGroupSimple(TableItemView view, CoachCourseData courseData, boolean isHeatMap) {
        if (courseData == null) {
            drawEmptyStatus(view);
        } else {
            // Group cells show courseName rather than the nickname used for course cells, with the
            // same 3-character cut as drawCourseSimple.
            String courseName = courseData.courseName;
            if (courseName.length() > 3) {
                courseName = courseName.substring(0, 2) + "...";
            }
            String shiwai = courseName + courseData.startTime.substring(11, 16);
            view.setTextIcon(shiwai, 0);
            drawGroupView(view, courseData, isHeatMap);
        }
    }

    private void drawGroupAll(TableItemView view, CoachCourseData courseData, boolean isHeatMap) {
        if (courseData == null) {
            drawEmptyStatus(view);
        } else {
            String courseName = courseData.courseName;
            if (courseName.length() > 6) {
                courseName = courseName.substring(0, 5) + "...";
            }
            String shiwai = courseName + "\n" + courseData.startTime.substring(11, 16);
            view.setTextIcon(shiwai, 0);
            drawGroupView(view, courseData, isHeatMap);
        }
    }

    private void drawGroupView(TableItemView view, CoachCourseData courseData, boolean isHeatMap) {
        // Follows the same rest rule as drawCourseView, but every active group uses one background
        // regardless of courseType.
        if (courseData.courseStatus != 1) {
            view.setTextColor(ColorUtils.getResColor(mContext, R.color.courseTableV1_restTx));
            view.setBackgroundResource(isHeatMap ? R.drawable.home_bg_table_item_heatmap : R.drawable.home_bg_table_rest);
        } else {
            view.setTextColor(isHeatMap ? Color.WHITE : ColorUtils.getResColor(mContext, R.color.commonFontBlack));
            view.setBackgroundResource(isHeatMap ? R.drawable.home_bg_table_item_heatmap : R.drawable.home_bg_table_group_course);
        }
    }

    private void drawEmptyStatus(TableItemView view) {
        // Empty text and background resource 0 clear any style left on a reused view.
        view.setTextIcon("", 0);
        view.setBackgroundResource(0);
    }

    //制作热力内容
    private void drawSchedule(TableItemView view, CoachInitPoints reserve2Point, boolean isHeatMap) {
        // Picks the cache that matches the heat flag, so a code's plain and heat styles never
        // overwrite each other.
        Map<Integer, StyleObject> cache = isHeatMap ? styleMapHeat : styleMap;
        StyleObject styleObject = cache.get(reserve2Point.statusCode);
        // The first point seen with a statusCode builds the style, and later points with that code
        // reuse it, so a style must depend only on the code and the flag.
        if (styleObject == null) {
            styleObject = reserve2Point.getStyleObject(isHeatMap);
            cache.put(reserve2Point.statusCode, styleObject);
        }
        view.setTextColor(Color.parseColor(styleObject.color));
        view.setBackgroundResource(styleObject.bgRes);
        view.setTextIcon(styleObject.title, isHeatMap ? styleObject.iconHeat : styleObject.icon);
    }

    //一键调班 点 样式（非热力）
    private void drawScheduleSelect(TableItemView view, CoachInitPoints reserve2Point) {
        // Keyed by changeStatus, not statusCode, so all points with the same change status share
        // one look.
        StyleObject styleObject = styleMapSelect.get(reserve2Point.changeStatus);
        if (styleObject == null) {
            styleObject = reserve2Point.getStyleObjectSelect();
            styleMapSelect.put(reserve2Point.changeStatus, styleObject);
        }
        view.setTextColor(Color.parseColor(styleObject.color));
        view.setBackgroundResource(styleObject.bgRes);
        view.setTextIcon(styleObject.title, styleObject.icon);
    }


    //一键调班空 样式
    private void drawScheduleSelectEmpty(TableItemView view) {
        // A muted "--" marks a half or cell that has no point to show in mode 1.
        view.setTextColor(Color.parseColor("#80006A8D"));
        view.setBackgroundResource(0);
        view.setTextIcon("--", 0);
    }


    /***
     * 根据规则获取正确结果
     */
    private void getSwitch(TestViewHolder columnView, CourseTableItem columnItem, int position, int row) {

        boolean isHeatMap = false;
        // A cell is heat-mapped only if it has heat data with a positive order rate, the heat map
        // is visible and the mode is not 1.
        if (columnItem.heatMap != null) {
            isHeatMap = columnItem.heatMap.getOrderRate() > 0;
        }
        isHeatMap = isHeatMap && heatMapVisible && currentMode != 1;

        // The backing view is recoloured on every bind, to the heat colour or white, so a reused
        // cell never keeps another cell's heat.
        if (isHeatMap) {
            columnView.line_background.setBackgroundColor(Color.parseColor(columnItem.heatMap.getColor()));
        } else {
            columnView.line_background.setBackgroundColor(Color.WHITE);
        }
        if (currentMode == 1) {
            // Alpha is reset to 1 because the other branch dims some views to 0.5 and holders are
            // reused.
            columnView.tv_all.setAlpha(1f);
            columnView.tv_Top.setAlpha(1f);
            columnView.tv_Bottom.setAlpha(1f);
            columnView.tv_all.setVisibility(View.GONE);
            columnView.tv_Top.setVisibility(View.VISIBLE);
            columnView.tv_Bottom.setVisibility(View.VISIBLE);

            // Show status 1 fills both halves, 2 only the top and 3 only the bottom; any other
            // value collapses the cell into one muted "--" view.
            int showStatus = columnItem.getPointShowStatus(currentPosition);
            switch (showStatus) {
                case 1:
                    // A point with a nonzero changeStatus takes the selection style; otherwise it
                    // gets its normal schedule style, never heat-mapped here because isHeatMap is
                    // false in mode 1.
                    if (columnItem.reserve2Point.get(0).changeStatus != 0) {
                        drawScheduleSelect(columnView.tv_Top, columnItem.reserve2Point.get(0));
                    } else {
                        drawSchedule(columnView.tv_Top, columnItem.reserve2Point.get(0), isHeatMap);
                    }
                    if (columnItem.reserve2Point.get(1).changeStatus != 0) {
                        drawScheduleSelect(columnView.tv_Bottom, columnItem.reserve2Point.get(1));
                    } else {
                        drawSchedule(columnView.tv_Bottom, columnItem.reserve2Point.get(1), isHeatMap);
                    }
                    return;
                case 2:
                    if (columnItem.reserve2Point.get(0).changeStatus != 0) {
                        drawScheduleSelect(columnView.tv_Top, columnItem.reserve2Point.get(0));
                    } else {
                        drawSchedule(columnView.tv_Top, columnItem.reserve2Point.get(0), isHeatMap);
                    }
                    drawScheduleSelectEmpty(columnView.tv_Bottom);
                    return;
                case 3:
                    drawScheduleSelectEmpty(columnView.tv_Top);
                    if (columnItem.reserve2Point.get(1).changeStatus != 0) {
                        drawScheduleSelect(columnView.tv_Bottom, columnItem.reserve2Point.get(1));
                    } else {
                        drawSchedule(columnView.tv_Bottom, columnItem.reserve2Point.get(1), isHeatMap);
                    }
                    return;
                default:
                    columnView.tv_all.setVisibility(View.VISIBLE);
                    columnView.tv_Top.setVisibility(View.GONE);
                    columnView.tv_Bottom.setVisibility(View.GONE);
                    drawScheduleSelectEmpty(columnView.tv_all);
                    return;
            }
        } else {
            // When both halves share a status, one whole-cell view shows the first half's type,
            // course and point; otherwise each half is drawn on its own.
            if (columnItem.statusTheSame()) {
                columnView.tv_all.setVisibility(View.VISIBLE);
                columnView.tv_Top.setVisibility(View.GONE);
                columnView.tv_Bottom.setVisibility(View.GONE);
                setAllData(columnItem.type[0], columnView.tv_all, columnItem.course[0], columnItem.reserve2Point.get(0), isHeatMap, row);
            } else {
                columnView.tv_all.setVisibility(View.GONE);
                columnView.tv_Top.setVisibility(View.VISIBLE);
                columnView.tv_Bottom.setVisibility(View.VISIBLE);
                setTopBottomData(columnItem.type[0], columnView.tv_Top, columnItem.course[0], columnItem.reserve2Point.get(0), isHeatMap, row);
                setTopBottomData(columnItem.type[1], columnView.tv_Bottom, columnItem.course[1], columnItem.reserve2Point.get(1), isHeatMap, row);
            }
        }
    }

    private void setAllData(int tag, TableItemView view, CoachCourseData courseData, CoachInitPoints point, boolean isHeatMap, int row) {
        // Tag 4 uses the course helpers, 5 and 7 the group helpers, 1 and 2 the schedule point,
        // and any other value empties the view.
        if (tag == 4) {
            drawCourseAll(view, courseData, isHeatMap);
        } else if (tag == 5) {
            drawGroupAll(view, courseData, isHeatMap);
        } else if (tag == 7) {
            drawGroupAll(view, courseData, isHeatMap);
        } else if (tag == 1 || tag == 2) {
            drawSchedule(view, point, isHeatMap);
        } else {
            drawEmptyStatus(view);
        }
        // Non-course views in rows 1 and 2 drop to half opacity: tag 1 in row 2 gives 0.5, while
        // tag 4 in row 2 gives 1.
        view.setAlpha(!(tag == 4 || tag == 5 || tag == 7) && row < 3 ? 0.5f : 1f);
    }


    //点位0-1
    private void setTopBottomData(int tag, TableItemView view, CoachCourseData courseData, CoachInitPoints point, boolean isHeatMap, int row) {
        // Uses the same tag rules as setAllData but with the short half-cell text, so the two
        // mappings must change together.
        if (tag == 4) {
            drawCourseSimple(view, courseData, isHeatMap);
        } else if (tag == 5) {
            drawGroupSimple(view, courseData, isHeatMap);
        } else if (tag == 7) {
            drawGroupSimple(view, courseData, isHeatMap);
        } else if (tag == 1 || tag == 2) {
            drawSchedule(view, point, isHeatMap);
        } else {
            drawEmptyStatus(view);
        }
        view.setAlpha(!(tag == 4 || tag == 5 || tag == 7) && row < 3 ? 0.5f : 1f);
    }

    /**
     * 左上
     */
    public static class TestHeaderLeftTopViewHolder extends ViewHolderImpl {

        TextView tv_course_table_month;

        /**
         * Private, so only this adapter's create methods make these holders.
         */
        private TestHeaderLeftTopViewHolder(View itemView) {
            super(itemView);
            tv_course_table_month = itemView.findViewById(R.id.tv_course_table_month);
        }
    }

    /**
     * 上方日期
     */
    public static class TestHeaderColumnViewHolder extends ViewHolderImpl {
        TextView tv_course_table_header_column_title;

        private TestHeaderColumnViewHolder(View itemView) {
            super(itemView);
            tv_course_table_header_column_title = itemView.findViewById(R.id.tv_course_table_header_column_title);
        }
    }

    /**
     * 左方时间
     */
    public static class TestHeaderRowViewHolder extends ViewHolderImpl {
        TextView tv_table_header_row_title;

        public TestHeaderRowViewHolder(View itemView) {
            super(itemView);
            tv_table_header_row_title = itemView.findViewById(R.id.tv_table_header_row_title);
        }
    }

    public static class TestViewHolder extends ViewHolderImpl {
        TableItemView tv_all; //全空
        TableItemView tv_Top;  //上
        TableItemView tv_Bottom;  //下
        View line_background;  //热力背景

        /**
         * Child views are looked up once here, so each bind reuses the references instead of
         * searching the layout again.
         */
        private TestViewHolder(View itemView) {
            super(itemView);
            line_background = itemView.findViewById(R.id.view_background);
            tv_all = itemView.findViewById(R.id.tv_all);
            tv_Bottom = itemView.findViewById(R.id.tv_Bottom);
            tv_Top = itemView.findViewById(R.id.tv_Top);
        }
    }

}
