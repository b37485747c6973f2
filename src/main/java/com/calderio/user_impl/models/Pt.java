/*
 * Holds one coach's account snapshot as a plain mutable bean. It has scalar profile and counter
 * fields at the top level, a nested SettingBean of four link strings, and a list of FaceAuthBean
 * records. Fields carry the same snake_case or camelCase names as the keys in the sample payload
 * in the class comment. Each accessor only reads or writes its field, with no checks or copying,
 * and status is the only field given a starting value. The three further nested classes are
 * separate holders for desc/imgUrl and apply_for/apply_status pairs.
 */
package com.calderio.user_impl.models;

import java.util.List;

/**
 * A new instance starts with every reference field null except status, every int at 0, and hasPwd
 * false. Callers reading face_auth or setting must handle null until a setter has run.
 */
public class Pt {

    /**
     * hasPwd : false
     * cityId : 6
     * phone :
     * cid : 189
     * uid :
     * team_role : 2
     * appointmentPopularity : 0
     * unread_message : 0
     * setting : {"help_center_link":"https://example.com","feedback_link":"https://example.com","about_us_link":"https://example.com","income_rule_link":"https://example.com"}
     * stage_name :
     * show_self_introduction : ACCEPTED
     * show_head_photo : ACCEPTED
     * face_auth : []
     * work_status : 0
     */
    private int appointmentPopularity;
    /**
     * The identifiers cityId, cid and uid are kept as Strings, so compare them with equals rather
     * than ==. An empty string and null are separate states here.
     */
    private String cityId;
    private String phone;
    private String cid;
    private String uid;
    private int unread_message;
    private String stage_name;
    private String show_self_introduction;
    private String show_head_photo;
    /**
     * An unset team_role reads as 0, which cannot be told apart from a role explicitly set to 0.
     */
    private int team_role;
    /**
     * Unlike the int counters, work_status is a boxed Integer, so it stays null when never set.
     * Unboxing getWorkStatus() into an int in that case throws NullPointerException.
     */
    private Integer work_status;

    /**
     * With the primitive default of false, an instance never given a value reports no password
     * through isHasPwd.
     */
    private boolean hasPwd;
    //教练身份：COACH_YES 已是教练，COACH_NO 尚在申请
    private String status = "COACH_YES";

    /**
     * setFace_auth stores the caller's list reference and getFace_auth returns that same object. A
     * change made through either side is seen by both.
     */
    private List<FaceAuthBean> face_auth;
    /**
     * The nested link settings are replaced as a whole object. setting is null until setSetting
     * runs, so guard before calling its getters.
     */
    private SettingBean setting;

    public int getAppointmentPopularity() {
        return appointmentPopularity;
    }

    public String getCid() {
        return cid;
    }

    public String getCityId() {
        return cityId;
    }

    public List<FaceAuthBean> getFace_auth() {
        return face_auth;
    }

    public String getPhone() {
        return phone;
    }

    public SettingBean getSetting() {
        return setting;
    }

    public String getShow_head_photo() {
        return show_head_photo;
    }

    public String getShow_self_introduction() {
        return show_self_introduction;
    }

    public String getStage_name() {
        return stage_name;
    }

    public int getTeam_role() {
        return team_role;
    }

    public String getUid() {
        return uid;
    }

    public int getUnread_message() {
        return unread_message;
    }

    /**
     * The accessors for work_status use camelCase names while the field keeps its underscore.
     * JavaBeans-style property lookup therefore sees this property as workStatus.
     */
    public Integer getWorkStatus() {
        return work_status;
    }

    /**
     * If setStatus is never called this returns COACH_YES, the same text as
     * UserConstant.COACH_YES. A caller cannot tell a default value from one that was assigned.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Any String is accepted, including null, with no check against the two values named in the
     * field comment.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Because the boolean getter uses the is prefix, its bean property name is hasPwd.
     */
    public boolean isHasPwd() {
        return hasPwd;
    }

    public void setAppointmentPopularity(int appointmentPopularity) {
        this.appointmentPopularity = appointmentPopularity;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setFace_auth(List<FaceAuthBean> face_auth) {
        this.face_auth = face_auth;
    }

    public void setHasPwd(boolean hasPwd) {
        this.hasPwd = hasPwd;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSetting(SettingBean setting) {
        this.setting = setting;
    }

    public void setShow_head_photo(String show_head_photo) {
        this.show_head_photo = show_head_photo;
    }

    public void setShow_self_introduction(String show_self_introduction) {
        this.show_self_introduction = show_self_introduction;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public void setTeam_role(int team_role) {
        this.team_role = team_role;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnread_message(int unread_message) {
        this.unread_message = unread_message;
    }

    public void setWorkStatus(Integer work_status) {
        this.work_status = work_status;
    }

    /**
     * Holds four independent link strings. Any of them may be null when not set, and nothing
     * checks their format.
     */
    public static class SettingBean {
        /**
         * help_center_link : https://example.com
         * feedback_link : https://example.com
         * about_us_link : https://example.com
         * income_rule_link : https://example.com
         */

        private String help_center_link;
        private String feedback_link;
        private String about_us_link;
        private String income_rule_link;

        public String getAbout_us_link() {
            return about_us_link;
        }

        public String getFeedback_link() {
            return feedback_link;
        }

        public String getHelp_center_link() {
            return help_center_link;
        }

        public String getIncome_rule_link() {
            return income_rule_link;
        }

        public void setAbout_us_link(String about_us_link) {
            this.about_us_link = about_us_link;
        }

        public void setFeedback_link(String feedback_link) {
            this.feedback_link = feedback_link;
        }

        public void setHelp_center_link(String help_center_link) {
            this.help_center_link = help_center_link;
        }

        public void setIncome_rule_link(String income_rule_link) {
            this.income_rule_link = income_rule_link;
        }
    }

    /**
     * One entry of the face_auth list, with its auth result, avatar value and uid all stored as
     * Strings with no validation.
     */
    public static class FaceAuthBean {
        /**
         * auth : Success
         * face_avatar : dsfsdf
         * uid : 1
         */

        private String auth;
        private String face_avatar;
        private String uid;

        public String getAuth() {
            return auth;
        }

        public String getFace_avatar() {
            return face_avatar;
        }

        public String getUid() {
            return uid;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }

        public void setFace_avatar(String face_avatar) {
            this.face_avatar = face_avatar;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Pairs one description with a list of image URLs, and the list is kept by reference exactly
     * as given.
     */
    public static class GrowthExperiencesBean {

        private String desc;
        private List<String> imgUrl;

        public String getDesc() {
            return desc;
        }

        public List<String> getImgUrl() {
            return imgUrl;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImgUrl(List<String> imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /**
     * Has the same shape as GrowthExperiencesBean but is a distinct type, so a list of one cannot
     * be assigned to a list of the other.
     */
    public static class SuccessfulCasesBean {

        private String desc;
        private List<String> imgUrl;

        public String getDesc() {
            return desc;
        }

        public List<String> getImgUrl() {
            return imgUrl;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImgUrl(List<String> imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /**
     * Records one application as a target (apply_for) and a status (apply_status). Both are plain
     * Strings and must be matched with equals.
     */
    public static class ApplicationListBean {
        /**
         * apply_for : APPLY_FOR_MAIN_CARD
         * apply_status : ACCEPTED
         */

        private String apply_for;
        private String apply_status;

        public String getApply_for() {
            return apply_for;
        }

        public String getApply_status() {
            return apply_status;
        }

        public void setApply_for(String apply_for) {
            this.apply_for = apply_for;
        }

        public void setApply_status(String apply_status) {
            this.apply_status = apply_status;
        }
    }
}
