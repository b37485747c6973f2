/*
 * Describes how a table cell is drawn: title, icon, alternate icon, colour string and background
 * resource. CoachInitPoints builds these objects, and initIsHeatMap can recolour a rest cell
 * afterwards.
 */
package com.calderio.home_impl.models.tablev2;

import com.calderio.home_impl.R;

public class StyleObject {

    public String title;   //标题
    public int icon = 0;   //图标

    public int iconHeat = 0;
    public String color;
    public int bgRes = 0;

    public StyleObject() {
    }

    public StyleObject(String title, int icon, String color, int bgRes) {
        this.title = title;
        this.icon = icon;
        this.color = color;
        this.bgRes = bgRes;
    }

    /**
     * Only NO_SCHEDULE_REST changes anything: a rest cell gets the heatmap colour and background,
     * or a grey pair when isHeatmap is false. Any other status keeps the values set by the
     * constructor.
     */
    public void initIsHeatMap(boolean isHeatmap, int status) {  //初始化是否是热力图
        if (status == CoachInitPoints.NO_SCHEDULE_REST) {
            if (isHeatmap) {
                this.color = "#B3E8E8E8";
                this.bgRes = R.drawable.home_bg_table_item_heatmap;
            } else {
                this.color = "#80BABABA";
                this.bgRes = R.drawable.v2_table_status_bg02;
            }
        }
    }

    public StyleObject(String title, int icon, int iconHeat, String color, int bgRes) {
        this.title = title;
        this.icon = icon;
        this.iconHeat = iconHeat;
        this.color = color;
        this.bgRes = bgRes;
    }
}
