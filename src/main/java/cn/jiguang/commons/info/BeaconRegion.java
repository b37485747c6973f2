/*
 * Carries a uuid string and three ints (major, minor, measured power), moves them through a Parcel
 * in that fixed order and renders all four as JSON.
 */
package cn.jiguang.commons.info;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class BeaconRegion implements Parcelable {
    public static final Parcelable.Creator<BeaconRegion> CREATOR = new BeaconRegionCreator();

    private String uuid = "";
    private int major;
    private int minor;
    private int measuredPower;

    public BeaconRegion() {
    }

    /**
     * Field order must match writeToParcel; readString may return null here, a case that setUuid's
     * null-to-empty rule does not cover.
     */
    public BeaconRegion(Parcel source) {
        this.uuid = source.readString();
        this.major = source.readInt();
        this.minor = source.readInt();
        this.measuredPower = source.readInt();
    }

    public void setUuid(String uuid) {
        this.uuid = (uuid == null ? "" : uuid);
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public void setMeasuredPower(int measuredPower) {
        this.measuredPower = measuredPower;
    }

    public String getUuid() {
        return uuid;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getMeasuredPower() {
        return measuredPower;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeInt(this.major);
        dest.writeInt(this.minor);
        dest.writeInt(this.measuredPower);
    }
    
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        // A null uuid, possible after unparcelling, becomes ""; each key is always written, so
        // zero values still appear, and a fresh instance gives
        // {"pUuid":"","major":0,"minor":0,"mPo":0}.
        json.put("pUuid", this.uuid == null ? "" : this.uuid);

        json.put("major", this.major);
        json.put("minor", this.minor);

        json.put("mPo", this.measuredPower);

        return json;
    }
}
