/*
 * Reacts to any broadcast by posting a ConnectivityTask to the HalleyUtils handler, keeping the
 * refresh work out of onReceive itself.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ConnectivityReceiver extends BroadcastReceiver {
    public ConnectivityReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        HalleyUtils.getHandler().post(new ConnectivityTask(this));
    }
}
