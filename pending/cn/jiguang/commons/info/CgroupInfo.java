/*
 * Reads a process's /proc/<pid>/cgroup text through the FileContent superclass and turns each
 * "hierarchy:subsystems:path" line into a CgroupEntry, silently dropping lines that fail to parse.
 * An instance travels through a Parcel as the superclass state followed by the typed entry list,
 * in that order.
 */
package cn.jiguang.commons.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public final class CgroupInfo extends FileContent {
    public static final Parcelable.Creator<CgroupInfo> CREATOR = new CgroupInfoCreator();

    public final ArrayList<CgroupEntry> entries;

    private CgroupInfo(Parcel in) {
        super(in);
        this.entries = in.createTypedArrayList(CgroupEntry.CREATOR);
    }

    /**
     * The byte is ignored; CgroupInfoCreator calls this public constructor to reach the private
     * Parcel constructor.
     */
    public CgroupInfo(Parcel in, byte marker) {
        this(in);
    }

    private CgroupInfo(String path) throws IOException {
        super(path);

        String[] lines = content.split("\n");
        this.entries = new ArrayList<>();

        for (String line : lines) {
            try {
                this.entries.add(new CgroupEntry(line));
            } catch (Throwable ignore) {
            }
        }
    }

    public static CgroupInfo fromPid(int pid) throws IOException {
        // Locale.ENGLISH keeps the pid in ASCII digits, so the path stays valid under any default
        // locale.
        return new CgroupInfo(String.format(Locale.ENGLISH, "/proc/%d/cgroup", pid));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.entries);
    }

    /**
     * Find an entry by subsystem name, e.g. "memory", "cpu", etc.
     *
     * @param subsystem subsystem identifier
     * @return the matching {@link CgroupEntry} or null
     */
    public CgroupEntry findBySubsystem(String subsystem) {
        for (CgroupEntry entry : entries) {
            // Matching is exact per comma-separated name: "cpu" matches "cpu,cpuacct" but not
            // "cpuset". The first entry in file order wins, and no match gives null.
            String[] ss = entry.subsystems.split(",");
            for (String s : ss) {
                if (s.equals(subsystem)) {
                    return entry;
                }
            }
        }
        return null;
    }
}
