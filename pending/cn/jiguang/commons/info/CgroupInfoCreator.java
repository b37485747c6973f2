/*
 * Rebuilds CgroupInfo from a Parcel for CgroupInfo.CREATOR and allocates CgroupInfo arrays of the
 * requested size.
 */
package cn.jiguang.commons.info;

import android.os.Parcel;
import android.os.Parcelable;

final class CgroupInfoCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        return new CgroupInfo(parcel, (byte) 0);
    }

    public final Object[] newArray(int i) {
        return new CgroupInfo[i];
    }
}
