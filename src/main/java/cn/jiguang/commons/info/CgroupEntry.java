package cn.jiguang.commons.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class CgroupEntry implements Parcelable {
    public static final Parcelable.Creator<CgroupEntry> CREATOR = new CgroupEntryCreator();

    /**
     *  hierarchy - hierarchy ids for groups of cgroups in the same hierarchy.
     */
    public final int hierarchyId;

    /**
     * List of cgroup controllers or subsystems in a hierarchy.
     */
    public final String subsystems;

    /**
     * Control group in the hierarchy to which the process belongs.
     */
    public final String path;

    /**
     * Parses "id:controllers:path", e.g. "4:cpu,cpuacct:/apps". Throws on a non-numeric id or
     * fewer than three fields, and CgroupInfo relies on that to skip the line.
     */
    public CgroupEntry(String line) {
        String[] parts = line.split(":");
        this.hierarchyId = Integer.parseInt(parts[0]);
        this.subsystems = parts[1];
        this.path = parts[2];
    }

    public CgroupEntry(Parcel in) {
        this.hierarchyId = in.readInt();
        this.subsystems = in.readString();
        this.path = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.hierarchyId);
        dest.writeString(this.subsystems);
        dest.writeString(this.path);
    }

    @Override
    public String toString() {
        // Rebuilds the same colon-separated line format the parser reads.
        return String.format(Locale.ENGLISH, "%d:%s:%s", this.hierarchyId, this.subsystems, this.path);
    }
}
