/*
 * Route path constants for the rebellion module's pages and one method through which
 * implementations hand out the common activity web path.
 */
package com.calderio.rebellion_export;

public interface RebellionService {

  //课程详情页
  String courseDetailUrl = "/rebellion/courseDetail";
  //Score界面
  String scoreFragmentUrl = "/rebellion/scoreFragment";
  String commonRebellionUrl = "/web/rebellion/activity";
  String getCommonRebellionUrl();


  String orderFragmentUrl = "/rebellion/orderFragment";
  String academyFragmentUrl = "/rebellion/academyFragment";

  /**
   * 任务中心
   */
  String taskCenterFragmentUrl = "/rebellion/taskCenterFragment";
}
