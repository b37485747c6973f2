/*
 * Describes one entry in a user menu: an int image source, a label, a numeric badge, a text badge,
 * and a UserType tag that identifies the entry. The three-argument constructor sets the icon,
 * label and type and leaves numTip at 0 and textTip null. The badges are meant to be filled later
 * through setters.
 */
package com.calderio.user_impl.models;

public class UserItemPage {

    //icon, name, number tip, text tip, type
    private int imageSrc;
    private String nameText;
    /**
     * An unset numTip reads 0, the same value as an explicit empty badge.
     */
    private int numTip;
    private String textTip;
    private UserType type;

    public int getImageSrc() {
        return imageSrc;
    }

    public String getNameText() {
        return nameText;
    }

    public int getNumTip() {
        return numTip;
    }

    public String getTextTip() {
        return textTip;
    }

    public UserType getType() {
        return type;
    }

    public void setImageSrc(int imageSrc) {
        this.imageSrc = imageSrc;
    }

    public void setNameText(String nameText) {
        this.nameText = nameText;
    }

    public void setNumTip(int numTip) {
        this.numTip = numTip;
    }

    public void setTextTip(String textTip) {
        this.textTip = textTip;
    }

    public void setType(UserType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "UserItemPage{" +
                "imageSrc=" + imageSrc +
                ", nameText='" + nameText + '\'' +
                ", numTip=" + numTip +
                ", textTip='" + textTip + '\'' +
                ", type=" + type +
                '}';
    }

    /**
     * Any argument may be null or 0, since nothing is checked. type is the only field that tells
     * entries apart apart from their label text.
     */
    public UserItemPage(int imageSrc, String nameText, UserType type) {
        this.imageSrc = imageSrc;
        this.nameText = nameText;
        this.type = type;
    }

    /**
     * Leaves imageSrc and numTip at 0 and every reference null until setters run.
     */
    public UserItemPage() {
    }

    /**
     * Constants are numbered by declaration order. Appending a new tag at the end keeps the
     * existing ordinal() values, while inserting one in the middle shifts every tag after it.
     */
    public enum UserType {
        USER_CLASS, ADJUST_ORDER, MESSAGE_CENTER, TRAINING_CENTER, USER_REVENUE,
        LEAVE_REST, TAKE_ORDER_CONFIG, USER_MEMEBR, QUALIFY_MANAGE, ON_OFF_CLASS,
        INDIVIDUATION, MONTH_REPORT, ACCEPT_TIME, QUESTION_CENTER, USER_MEDAL,
        FACE_SYSTEM, COMPLAINT_SUGGEST, SETTING
    }
}
