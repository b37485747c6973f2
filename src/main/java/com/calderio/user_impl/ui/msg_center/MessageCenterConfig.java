package com.calderio.user_impl.ui.msg_center;

import com.calderio.user_impl.models.PtMessageList;

/**
 * 数据公共配置类
 */
public class MessageCenterConfig {
    /**
     * 当前页码
     */
    public int currentPageNum = 1;
    /**
     * 总页码
     */
    public int currentPageTotal = 0;
    /**
     * 消息列表
     */
    public PtMessageList ptMessageList;
    /**
     * 未读消息数量
     */
    public int unReadNum = 0;

}
