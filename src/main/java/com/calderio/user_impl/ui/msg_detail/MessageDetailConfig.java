package com.calderio.user_impl.ui.msg_detail;

import com.calderio.user_impl.models.PtMessageList;

/**
 * 公共数据类
 */
public class MessageDetailConfig {
    /**
     * 消息对象
     */
    public PtMessageList.Message message;
    /**
     * 记录被点击的消息是否为已读消息
     */
    public boolean isRead = false;
}
