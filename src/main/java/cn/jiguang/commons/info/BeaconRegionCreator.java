/*
 * Rebuilds BeaconRegion from a Parcel for BeaconRegion.CREATOR and allocates BeaconRegion arrays
 * of the requested size.
 */
package cn.jiguang.commons.info;

import android.os.Parcel;
import android.os.Parcelable;

final class BeaconRegionCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        return new BeaconRegion(parcel);
    }

    public final Object[] newArray(int i) {
        return new BeaconRegion[i];
    }
}
