package com.calderio.power.common.widget.wheelpicker;

/**
 * 滚轮选择器的一项：显示的文字
 */
public interface IWheelEntity {
    String getWheelText();
}
