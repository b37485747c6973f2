/*
 * Rebuilds CgroupEntry from a Parcel for CgroupEntry.CREATOR, which CgroupInfo uses to read its
 * typed entry list.
 */
package cn.jiguang.commons.info;

import android.os.Parcel;
import android.os.Parcelable;

final class CgroupEntryCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        return new CgroupEntry(parcel);
    }

    public final Object[] newArray(int i) {
        return new CgroupEntry[i];
    }
}
