/*
 * Holds a code, a name and an int checked value, can be passed through a Parcel, and sorts by its
 * code read as an integer. writeToParcel and the Parcel constructor share one field order, and
 * equals and hashCode cover the same three fields.
 */
package com.calderio.user_impl.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class CoachTypeBean implements Parcelable, Comparable<CoachTypeBean> {

  /**
   * Rebuilds instances through the Parcel constructor; Parcelable requires this static field under
   * exactly this name.
   */
  public static final Creator<CoachTypeBean> CREATOR = new Creator<CoachTypeBean>() {
    @Override
    public CoachTypeBean createFromParcel(Parcel in) {
      return new CoachTypeBean(in);
    }

    @Override
    public CoachTypeBean[] newArray(int size) {
      return new CoachTypeBean[size];
    }
  };
  private String code;
  private String name;
  private int checked;
  public CoachTypeBean(String code, String name, int aChecked) {
    this.code = code;
    this.name = name;
    checked = aChecked;
  }

  public CoachTypeBean() {
  }

  /**
   * Reads code, name, then checked, the order writeToParcel writes them; changing one side without
   * the other misreads every field.
   */
  public CoachTypeBean(Parcel in) {
    code = in.readString();
    name = in.readString();
    checked = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CoachTypeBean)) {
      return false;
    }
    CoachTypeBean that = (CoachTypeBean) o;
    return getChecked() == that.getChecked() && getCode().equals(that.getCode())
        && getName().equals(that.getName());
  }

  public int getChecked() {
    return checked;
  }

  public String getCode() {
    return code;
  }

  public String getName() {
    return name;
  }

  @Override
  public int hashCode() {
    return Objects.hash(getCode(), getName(), getChecked());
  }

  public void setChecked(int aChecked) {
    checked = aChecked;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return "CoachTypeBean{" +
        "code='" + code + '\'' +
        ", name='" + name + '\'' +
        ", checked=" + checked +
        '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(code);
    dest.writeString(name);
    dest.writeInt(checked);
  }

  @Override
  public int compareTo(CoachTypeBean o) {
    // Codes compare as numbers: "3" against "10" gives 3 - 10 = -7, so "3" sorts first, where
    // string order would put "10" first; a code that is not an integer throws
    // NumberFormatException.
    return Integer.parseInt(this.code) - Integer.parseInt(o.code);
  }
}
