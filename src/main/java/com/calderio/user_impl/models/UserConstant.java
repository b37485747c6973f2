/*
 * Collects String keys and one int request code shared across the user module. They name requests,
 * interview, publish and apply outcome states, coach identity markers, and save actions. Each
 * String constant's value is identical to its own name, so logs and comparisons show the same
 * text.
 */
package com.calderio.user_impl.models;

public class UserConstant {
    //GET_PT_TYPES 获取PT类型
    public static final String GET_PT_TYPES = "GET_PT_TYPES";
    public static final String CHOSE_COACH_TYPE = "CHOSE_COACH_TYPE";
    /**
     * This is the only int constant and is separate from the CHOSE_COACH_TYPE String above it.
     * Whoever starts the request and whoever handles the reply must both compare against this same
     * value, 102.
     */
    public static final int CHOOSE_COACH_TYPE_CODE = 102;
    public static final String GET_PT_CITYS = "GET_PT_CITYS";
    public static final String GET_PT_LOGIN_VERIFYCODE = "GET_PT_LOGIN_VERIFYCODE";


    public static final String INTERVIEW_SUCCESS = "INTERVIEW_SUCCESS";
    public static final String INTERVIEW_FAIL = "INTERVIEW_FAIL";
    public static final String INTERVIEW_ACCEPT = "INTERVIEW_ACCEPT";

    public static final String FIND_COACH_DETAIL_INFO = "FIND_COACH_DETAIL_INFO";
    public static final String GET_APPLY_STATUS = "GET_APPLY_STATUS";

    public static final String COACH_PT_LOGIN = "COACH_PT_LOGIN";


    public static final String GET_INTERVIEW_APPLY = "GET_INTERVIEW_APPLY";
    public static final String GET_PUTAWAY_APPLY = "GET_PUTAWAY_APPLY";
    public static final String PUBLISH_SUCCESS = "PUBLISH_SUCCESS";
    public static final String PUBLISH_FAIL = "PUBLISH_FAIL";
    public static final String PUBLISH_DEALING = "PUBLISH_DEALING";
    public static final String APPLY_DEALING = "APPLY_DEALING";
    public static final String APPLY_FAIL = "APPLY_FAIL";
    public static final String APPLY_INTERVIEW = "APPLY_INTERVIEW";
    public static final String NO_APPLY = "NO_APPLY";
    public static final String COACH_ID = "COACH_ID";
    public static final String COACH_NO = "COACH_NO";
    public static final String COACH_TYPE = "COACH_TYPE";
    /**
     * COACH_YES holds the same text Pt uses as its default status. As a result,
     * Pt.getStatus().equals(COACH_YES) is true until setStatus changes it.
     */
    public static final String COACH_YES = "COACH_YES";

    public static final String SAVE_PUTAWAY = "SAVE_PUTAWAY";



    public static final String SAVE_INTERVIEW = "SAVE_INTERVIEW";
}
