/*
 * Carries one course's display and booking data and lets Android move it between components
 * through the Parcelable contract. writeToParcel flattens the fifteen instance fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * The sequence differs from the declaration order, so a field that is added or moved must be
 * changed in both places at the same position. The no-argument constructor leaves every field at
 * its default so it can be filled through setters.
 */
package com.calderio.students_impl.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SmallCourse implements Parcelable {
    private String bgImage;
    private int coachId;
    private String coachName;
    /**
     * A double round-trips through writeDouble and readDouble unchanged but may still carry binary
     * rounding; for example, 19.9 is held as the nearest double.
     */
    private double price;
    private int courseId;
    private String courseTitle;
    private String initReserverTime;
    private int type;
    private int studioId;
    private String initReserverStudio;
    private String limitPayTypeCode;
    private String limitPayTypeCodeName;
    private int courseSubType;
    private String studioName;
    private int classMinute;

    public SmallCourse() {
    }

    /**
     * Reads must mirror writeToParcel exactly, because Parcel data carries no field names.
     * Swapping two readInt calls, such as studioId and classMinute, would silently give each field
     * the other's value, and a type mismatch would shift every later read.
     */
    public SmallCourse(Parcel in) {
        bgImage = in.readString();
        coachId = in.readInt();
        coachName = in.readString();
        price = in.readDouble();
        courseId = in.readInt();
        courseTitle = in.readString();
        // type is read seventh even though initReserverTime is declared before it.
        // initReserverTime and initReserverStudio come last in both the read and the write
        // sequences.
        type = in.readInt();
        limitPayTypeCode = in.readString();
        limitPayTypeCodeName = in.readString();
        studioName = in.readString();
        courseSubType = in.readInt();
        studioId = in.readInt();
        classMinute = in.readInt();
        initReserverTime = in.readString();
        initReserverStudio = in.readString();
    }

    /**
     * Android rebuilds Parcelable objects through a public static field named CREATOR, and
     * createFromParcel here delegates to the Parcel constructor.
     */
    public static final Creator<SmallCourse> CREATOR = new Creator<SmallCourse>() {
        @Override
        public SmallCourse createFromParcel(Parcel in) {
            return new SmallCourse(in);
        }

        @Override
        public SmallCourse[] newArray(int size) {
            // Allocates an array of the requested length whose entries start as null.
            return new SmallCourse[size];
        }
    };

    public String getBgImage() {
        return bgImage;
    }

    public int getCoachId() {
        return coachId;
    }

    public String getCoachName() {
        return coachName;
    }

    public double getPrice() {
        return price;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getInitReserverTime() {
        return initReserverTime;
    }

    public int getType() {
        return type;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public void setCoachId(int coachId) {
        this.coachId = coachId;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setInitReserverTime(String initReserverTime) {
        this.initReserverTime = initReserverTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStudioId() {
        return studioId;
    }

    public String getInitReserverStudio() {

        return initReserverStudio;
    }

    public void setStudioId(int studioId) {
        this.studioId = studioId;
    }

    public void setInitReserverStudio(String initReserverStudio) {
        this.initReserverStudio = initReserverStudio;
    }

    public String getLimitPayTypeCode() {
        return limitPayTypeCode;
    }

    public String getLimitPayTypeCodeName() {
        return limitPayTypeCodeName;
    }

    public void setLimitPayTypeCode(String limitPayTypeCode) {
        this.limitPayTypeCode = limitPayTypeCode;
    }

    public void setLimitPayTypeCodeName(String limitPayTypeCodeName) {
        this.limitPayTypeCodeName = limitPayTypeCodeName;
    }

    public int getCourseSubType() {
        return courseSubType;
    }

    public void setCourseSubType(int courseSubType) {
        this.courseSubType = courseSubType;
    }

    public String getStudioName() {
        return studioName;
    }

    public void setStudioName(String studioName) {
        this.studioName = studioName;
    }

    public int getClassMinute() {
        return classMinute;
    }

    public void setClassMinute(int classMinute) {
        this.classMinute = classMinute;
    }

    @Override
    public String toString() {
        // Lists all fifteen fields in declaration order, which is not the parcel order. This
        // method plays no part in parceling.
        return "SmallCourse{" +
                "bgImage='" + bgImage + '\'' +
                ", coachId=" + coachId +
                ", coachName='" + coachName + '\'' +
                ", price=" + price +
                ", courseId=" + courseId +
                ", courseTitle='" + courseTitle + '\'' +
                ", initReserverTime='" + initReserverTime + '\'' +
                ", type=" + type +
                ", studioId=" + studioId +
                ", initReserverStudio='" + initReserverStudio + '\'' +
                ", limitPayTypeCode='" + limitPayTypeCode + '\'' +
                ", limitPayTypeCodeName='" + limitPayTypeCodeName + '\'' +
                ", courseSubType=" + courseSubType +
                ", studioName='" + studioName + '\'' +
                ", classMinute=" + classMinute +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, the only special content that
        // Parcelable flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // String fields may be null, since Parcel.writeString accepts null and readString returns
        // it on the read side.
        parcel.writeString(bgImage);
        parcel.writeInt(coachId);
        parcel.writeString(coachName);
        parcel.writeDouble(price);
        parcel.writeInt(courseId);
        parcel.writeString(courseTitle);
        parcel.writeInt(type);
        parcel.writeString(limitPayTypeCode);
        parcel.writeString(limitPayTypeCodeName);
        parcel.writeString(studioName);
        parcel.writeInt(courseSubType);
        parcel.writeInt(studioId);
        parcel.writeInt(classMinute);
        parcel.writeString(initReserverTime);
        parcel.writeString(initReserverStudio);
    }
}
