/*
 * Holds a coach's profile data as plain mutable fields with getters and setters, plus nested
 * holder types for link settings, face-auth entries, description-and-image-list pairs and
 * application records. Nothing is validated or computed: every setter stores its argument as
 * given, so null is accepted and lists are kept by reference, meaning later changes to a passed
 * list show through the getter. Of the reference fields, only status starts non-null.
 */
package com.calderio.face_impl.models;

import java.util.List;

/**
 * 教练信息
 */
public class Pt {

  private String cid;
  private String uid;
  private String show_head_photo;
  private String stage_name;
  private String show_self_introduction;

  /**
   * Starts as COACH_YES, so a Pt built without setStatus reports that value; setStatus(null)
   * replaces it with null rather than restoring the default.
   */
  private String status = "COACH_YES";

  /**
   * Stored and returned as the same list reference with no copy, so the caller and this object
   * share one list.
   */
  private List<FaceAuthBean> face_auth;

  private SettingBean setting;

  public int getUnread_message() {
    return unread_message;
  }

  public void setUnread_message(int unread_message) {
    this.unread_message = unread_message;
  }

  /**
   * A primitive int, so it reads 0 until set and can never be null, unlike the String fields.
   */
  private int unread_message;

  public List<FaceAuthBean> getFace_auth() {
    return face_auth;
  }

  public void setFace_auth(List<FaceAuthBean> face_auth) {
    this.face_auth = face_auth;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getCid() {
    return cid;
  }

  public void setCid(String cid) {
    this.cid = cid;
  }

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public String getShow_head_photo() {
    return show_head_photo;
  }

  public void setShow_head_photo(String show_head_photo) {
    this.show_head_photo = show_head_photo;
  }

  public String getStage_name() {
    return stage_name;
  }

  public void setStage_name(String stage_name) {
    this.stage_name = stage_name;
  }

  public String getShow_self_introduction() {
    return show_self_introduction;
  }

  public void setShow_self_introduction(String show_self_introduction) {
    this.show_self_introduction = show_self_introduction;
  }

  public SettingBean getSetting() {
    return setting;
  }

  public void setSetting(SettingBean setting) {
    this.setting = setting;
  }

  /**
   * Groups four link strings; each stays null until its own setter is called.
   */
  public static class SettingBean {

    private String about_us_link;//关于我们
    private String feedback_link;//意见反馈
    private String help_center_link; //帮助中心
    private String income_rule_link; //课时收入规则


    public String getAbout_us_link() {
      return about_us_link;
    }

    public void setAbout_us_link(String about_us_link) {
      this.about_us_link = about_us_link;
    }

    public String getFeedback_link() {
      return feedback_link;
    }

    public void setFeedback_link(String feedback_link) {
      this.feedback_link = feedback_link;
    }

    public String getHelp_center_link() {
      return help_center_link;
    }

    public void setHelp_center_link(String help_center_link) {
      this.help_center_link = help_center_link;
    }

    public String getIncome_rule_link() {
      return income_rule_link;
    }

    public void setIncome_rule_link(String income_rule_link) {
      this.income_rule_link = income_rule_link;
    }
  }

  /**
   * Pairs one description with a list of image URL strings; GrowthExperiencesBean has the same
   * shape but is a distinct type, so the two are not interchangeable.
   */
  public static class SuccessfulCasesBean {

    private String desc;
    private List<String> imgUrl;

    public String getDesc() {
      return desc;
    }

    public void setDesc(String desc) {
      this.desc = desc;
    }

    public List<String> getImgUrl() {
      return imgUrl;
    }

    public void setImgUrl(List<String> imgUrl) {
      this.imgUrl = imgUrl;
    }
  }

  public static class GrowthExperiencesBean {

    private String desc;
    private List<String> imgUrl;

    public String getDesc() {
      return desc;
    }

    public void setDesc(String desc) {
      this.desc = desc;
    }

    public List<String> getImgUrl() {
      return imgUrl;
    }

    public void setImgUrl(List<String> imgUrl) {
      this.imgUrl = imgUrl;
    }
  }

  /**
   * Both values are free strings; this class fixes no set of allowed applications or statuses.
   */
  public static class ApplicationListBean {

    private String apply_for;
    private String apply_status;

    public String getApply_for() {
      return apply_for;
    }

    public void setApply_for(String apply_for) {
      this.apply_for = apply_for;
    }

    public String getApply_status() {
      return apply_status;
    }

    public void setApply_status(String apply_status) {
      this.apply_status = apply_status;
    }
  }

  /**
   * Three string fields with no checks; uid here is separate from the outer Pt uid and nothing
   * keeps the two equal.
   */
  public static class FaceAuthBean {

    private String uid;
    private String face_avatar;
    private String auth;

    public String getUid() {
      return uid;
    }

    public void setUid(String uid) {
      this.uid = uid;
    }

    public String getFace_avatar() {
      return face_avatar;
    }

    public void setFace_avatar(String face_avatar) {
      this.face_avatar = face_avatar;
    }

    public String getAuth() {
      return auth;
    }

    public void setAuth(String auth) {
      this.auth = auth;
    }
  }
}
