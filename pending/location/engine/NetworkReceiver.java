/*
 * Reports network connectivity changes to the LocationHub as -1, 1 or 0, using a receiver for
 * connectivity-change broadcasts. Broadcasts are delivered on the thread of the handler given to
 * start, and stop unregisters the receiver.
 */
package location.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public final class NetworkReceiver
        extends BroadcastReceiver {
    private final LocationHub hub;
    private boolean registered;

    public NetworkReceiver(LocationHub locationHub) {
        this.hub = locationHub;
    }

    private void registerReceiver(Handler handler) {
        IntentFilter intentFilter;
        // Without a handler nothing is registered, so onReceive never runs.
        if (handler != null) {
            try {
                intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            } catch (Exception ignored) {
                return;
            }
            try {
                this.hub.context.registerReceiver(this, intentFilter, null, handler);
            } catch (Exception unused) {
            }
        }
    }

    public final void start(Handler handler) {
        // registered makes start and stop idempotent, so repeated calls neither register twice nor
        // unregister an absent receiver.
        if (this.registered) return;
        this.registered = true;
        registerReceiver(handler);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            // The platform's noConnectivity extra wins and posts -1. Otherwise NetworkUtils
            // decides between 1 (connected) and 0.
            if (intent.getBooleanExtra("noConnectivity", false)) {
                hub.post(-1);
            } else if (NetworkUtils.isConnected(context)) {
                hub.post(1);
            } else {
                hub.post(0);
            }
        } catch (Exception ignored) {
        }
    }

    public final void stop() {
        if (!this.registered)
            return;
        this.registered = false;
        try {
            this.hub.context.unregisterReceiver(this);
        } catch (Exception unused) {
        }
    }
}
