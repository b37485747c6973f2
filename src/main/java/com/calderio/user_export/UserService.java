package com.calderio.user_export;

/**
 * 用户模块对外提供的服务
 */
public interface UserService {

    /** 是否已登录（保存了 token） */
    boolean isLogin();

    /** 是否以教练身份登录 */
    boolean isPtLogin();

    String getPtCoachId();

    String getPtUserId();

    /** 当前教练信息的 JSON */
    String getPtUserJson();

    void savePtUser(String ptUserJson);

    /** 查询未读消息，结果以 user_export.event 中的事件发出 */
    void queryPtMessage();

    void readPtAppealMessage();

    void deleteJPushAlias();

    void initUploadManager();

    void initQualityFilter();

    void startAboutUsActivity(String url, String title);
}
