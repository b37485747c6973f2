/*
 * Rebuilds BeaconConfig from a Parcel for BeaconConfig.CREATOR and allocates BeaconConfig arrays
 * of the requested size.
 */
package cn.jiguang.commons.info;

import android.os.Parcel;
import android.os.Parcelable;

final class BeaconConfigCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        return new BeaconConfig(parcel);
    }

    public final Object[] newArray(int i) {
        return new BeaconConfig[i];
    }
}
