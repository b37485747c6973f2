/*
 * Holds the shared empty Location returned when no fix exists and builds the location request URL.
 * The scheme is https only when the https switch is on. Example: mars 1 and obs 0 end the URL with
 * ?c=1&mars=1&obs=0.
 */
package location.engine;

import android.location.Location;
import android.os.Bundle;

public final class LocationUrls {
    static {
        new Bundle();
    }

    public static final Location EMPTY = new Location("EMPTY");

    public static String buildUrl(int mars, int obs) {
        StringBuilder sb = new StringBuilder();
        SwitchConfig instance = SwitchConfig.getInstance();
        boolean switchValue = instance.isEnabled("https");
        sb.append("http").append(switchValue ? "s" : "").append("://lbs.map.qq.com/loc");
        sb.append("?");
        sb.append("c=1");
        sb.append("&");
        sb.append("mars=").append(mars);
        sb.append("&");
        sb.append("obs=").append(obs);
        return sb.toString();
    }
}
