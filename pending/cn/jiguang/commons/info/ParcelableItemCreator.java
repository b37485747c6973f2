/*
 * Parcelable creator that rebuilds ReportData instances from a Parcel and allocates ReportData
 * arrays of a requested size.
 */
package cn.jiguang.commons.info;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableItemCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        return new ReportData(parcel);
    }

    public final Object[] newArray(int i) {
        return new ReportData[i];
    }
}
