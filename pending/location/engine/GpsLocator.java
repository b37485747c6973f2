/*
 * Listens to the platform GPS provider and to satellite status, and turns the raw callbacks into
 * fix, signal-strength and status messages posted to the LocationHub. Platform callbacks only
 * record state (the latest GPS Location, a refreshed GpsStatus) and queue a message on
 * GpsMessageHandler. The handler's thread then recounts satellites and SNRs, judges the signal,
 * filters locations and posts a LocationFix or a status Message to the controller. start must run
 * before callbacks can arrive, and reset undoes it. The counters, SNR list, status bits and
 * gpsStartTime are shared by the callbacks and the handler through the static accessors.
 */
package location.engine;

import android.annotation.SuppressLint;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

@SuppressLint("MissingPermission")
final class GpsLocator implements
        GpsStatus.Listener, LocationListener {
    private final LocationHub controller;
    boolean transformEnabled;
    /**
     * Guards start and reset so that each runs once per start/reset cycle; a repeated call returns
     * early.
     */
    private volatile boolean started;
    /**
     * Status bits start at 1024 and go back to it on reset. GPS events OR platform
     * LocationProvider constants into it, so after start sets 4, GPS_EVENT_STARTED gives 5 and a
     * first fix then gives 7.
     */
    private volatile int status = 1024;
    private LocationManager locationManager;
    /**
     * Created by the first satellite-status event and refilled in place by later ones.
     */
    private volatile GpsStatus gpsStatus;
    /**
     * Sticky flags set by isFixReady once any satellite has been seen or used. reset clears both;
     * the module-unavailable message clears only the used flag.
     */
    private boolean hasUsedSatellites = false;
    private boolean hasVisibleSatellites = false;
    private int satelliteCount = 0;
    private int usedSatelliteCount = 0;
    private int maxSatelliteCount = 0;
    private volatile Location lastGpsLocation;
    private GpsMessageHandler handler;
    private SignalState signalState;
    /**
     * Per-satellite SNR values from the latest updateSatellites pass, read by the handler's
     * signal-strength check.
     */
    private ArrayList<Float> snrs = new ArrayList<Float>();
    /**
     * -1 means not judged since start or reset, 0 means a weak signal was already reported, and
     * any other value is the time in ms of the latest strong reading or first fix.
     */
    private long gpsStartTime = -1;
    /**
     * Scratch pair reused by getNetworkLocation and onLocationFix for converted coordinates; index
     * 0 is written as the lat extra and index 1 as the lng extra.
     */
    private final double[] transformedLatLng = new double[2];
    /**
     * Wall-clock ms of the last fix posted by onLocationFix; start sets it back to 0.
     */
    volatile long lastLocationTime = 0L;

    public GpsLocator(LocationHub controller) {
        this.controller = controller;
        signalState = SignalState.getInstance();
        this.locationManager = controller.locationManager;
    }

    public final boolean isGpsEnabled() {
        LocationManager _locationManager = controller.locationManager;
        boolean providerEnabled = false;
        try {
            // Any exception from the platform query counts as disabled.
            providerEnabled = _locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Throwable ignored) {
        }
        return providerEnabled;

    }

    /**
     * Does nothing unless started. It clears every counter and flag so the next start begins
     * fresh. It removes both listeners in separate try blocks, so a failure in one still lets the
     * other be removed. Dropping handler makes the next start build a new one.
     */
    public final void reset() {
        if (!started) return;
        started = false;
        status = 1024;
        hasUsedSatellites = false;
        hasVisibleSatellites = false;
        maxSatelliteCount = 0;
        usedSatelliteCount = 0;
        satelliteCount = 0;
        snrs.clear();
        gpsStartTime = -1;
        transformEnabled = false;
        Arrays.fill(transformedLatLng, 0.0);

        LocationManager mgr = controller.locationManager;
        try {
            mgr.removeGpsStatusListener(this);
        } catch (Exception ignored) {
        }
        try {
            mgr.removeUpdates(this);
        } catch (Exception ignored) {
        }
        handler = null;
        lastGpsLocation = null;
    }

    @SuppressLint("NewApi")
    private boolean isMockOrDisabled(Location location) {
        if (!ApiLevel.supported) return false;
        try {
            LocationManager m = controller.locationManager;
            if (!m.isProviderEnabled(LocationManager.GPS_PROVIDER))
                return true;
            if (location.isFromMockProvider()) return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Registers for updates once per cycle. A new GpsMessageHandler is built only when none exists
     * or the given handler runs on a different Looper; a null handler keeps any existing one.
     * Normally it requests GPS fixes every 1000 ms with no minimum distance, plus satellite
     * status. With bypass it only listens to the passive provider every 2000 ms or 1 m and gets no
     * satellite status.
     */
    public final void start(Handler handler, boolean bypass) {
        if (started) return;
        started = true;
        lastLocationTime = 0;
        Looper handlerLooper = handler == null ? null : handler.getLooper();
        if (this.handler == null || this.handler.getLooper() != handlerLooper) {
            if (handlerLooper != null) {
                this.handler = new GpsMessageHandler(handlerLooper);
            }
        }
        if (!bypass) {
            try {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0.0F, this, this.handler != null ? this.handler.getLooper() : null);
            } catch (Throwable t) {
                // A failed GPS request is recorded globally in GpsState; the status listener is
                // still attempted.
                GpsState.gpsUnavailable = true;
            }
            try {
                locationManager.addGpsStatusListener(this);
            } catch (Throwable ignored) {
            }
        } else {
            try {
                locationManager.requestLocationUpdates("passive", 2000, 1, this);
            } catch (Throwable ignored) {
            }
        }
        // When GPS is already on, status 4 is reported at once, which sendStatusMessage maps to
        // state 1.
        if (isGpsEnabled()) {
            status = 4;
            sendStatusMessage();
        }
    }

    @Override
    public final void onGpsStatusChanged(int event) {
        switch (event) {
            case GpsStatus.GPS_EVENT_FIRST_FIX:
                status |= LocationProvider.AVAILABLE;
                break;
            case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                LocationManager _lm = controller.locationManager;
                try {
                    // The first event creates the GpsStatus; later ones pass it back so the
                    // platform refills the same object.
                    if (gpsStatus == null)
                        gpsStatus = _lm.getGpsStatus(null);
                    else
                        _lm.getGpsStatus(gpsStatus);
                } catch (Throwable t) {
                }
                // Satellites are counted on the handler thread, not in this callback.
                sendMessage(GpsMessage.MSG_GPSSTATUS_UPDATE_AVALIABLE);
                break;
            case GpsStatus.GPS_EVENT_STARTED:
                status |= LocationProvider.TEMPORARILY_UNAVAILABLE;
                break;
            case GpsStatus.GPS_EVENT_STOPPED:
                status = LocationProvider.OUT_OF_SERVICE;
                break;
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        if (location == null) return;
        try {
            Objects.toString(DateFormat.format("yyyy-MM-dd kk:mm:ss", location.getTime()));
            location.getElapsedRealtimeNanos();
            location.getLatitude();
            location.getLongitude();
            location.toString();

            // In passive mode, fixes from every provider arrive here; only GPS ones are kept and
            // handed to the handler.
            if (LocationManager.GPS_PROVIDER.equals(location.getProvider())) {
                lastGpsLocation = location;
                sendMessage(GpsMessage.MSG_LOCATION_UPDATE);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
        if (LocationManager.GPS_PROVIDER.equals(provider))
            sendMessage(GpsMessage.MSG_GPS_MODULE_AVALIABLE);
    }

    @Override
    public final void onProviderDisabled(String provider) {
        if (LocationManager.GPS_PROVIDER.equals(provider))
            sendMessage(GpsMessage.MSG_GPS_MODULE_UNAVALIABLE);
    }

    private void sendMessage(int msg) {
        // The message is dropped without notice when start has not set up a handler.
        if (handler != null)
            handler.obtainMessage(msg).sendToTarget();
    }

    private static class GpsMessage {
        public static final int MSG_GPSSTATUS_UPDATE_AVALIABLE = 1102;
        public static final int MSG_LOCATION_UPDATE = 1101;
        public static final int MSG_GPS_MODULE_AVALIABLE = 1103;
        public static final int MSG_GPS_MODULE_UNAVALIABLE = 1104;
        public static final int MSG_GPS_STATUS_INFO = 12002;
        public static final int MSG_GPS_SIGNAL_STRONG = 12004;
    }

    /**
     * Runs on the Looper given to start; all judging of satellites, signal and fixes happens here.
     */
    public final class GpsMessageHandler extends Handler {
        private GpsLocator owner;

        public GpsMessageHandler(Looper looper) {
            super(looper);
            owner = GpsLocator.this;
        }

        @Override
        public final void handleMessage(Message msg) {
            if (msg == null) return;

            try {
                // Drops queued copies of the same message so that a burst of callbacks is
                // processed once.
                removeMessages(msg.what);
                switch (msg.what) {
                    case GpsMessage.MSG_GPSSTATUS_UPDATE_AVALIABLE: {
                        // Recounts satellites and SNRs from the latest GpsStatus before judging
                        // strength; isFixReady also updates the sticky seen and used flags.
                        GpsLocator.updateSatellites(owner);
                        GpsLocator.isFixReady(owner);
                        boolean strong = false;
                        if (GpsLocator.getGpsStatus(owner) != null
                                && GpsLocator.getSnrs(owner) != null
                                && GpsLocator.getSnrs(owner).size() > 0) {
                            try {
                                SignalState signalState = GpsLocator.getSignalState(owner);
                                List<Float> _snrs = GpsLocator.getSnrs(owner);
                                GpsLocator.getSatelliteCount(owner);
                                // Judging needs at least five SNRs. With fewer, signalState is
                                // left as it is and its previous stable value decides.
                                if (_snrs.size() >= 5) {
                                    float[] snrsArr = new float[_snrs.size()];
                                    for (int i = 0; i < snrsArr.length; i++) {
                                        Float s = _snrs.get(i);
                                        snrsArr[i] = s == null ? 0.0f : s;
                                    }
                                    // Sorted in ascending order, so the top five are read from the
                                    // end. Example: SNRs 20, 25, 28, 31, 33, 40 give the top five
                                    // 40, 33, 31, 28, 25 with an average of 31.4; since 40 > 35
                                    // the signal is marked strong.
                                    Arrays.sort(snrsArr);
                                    float[] top5 = new float[5];
                                    float sum = 0.0f;
                                    for (int j = 0; j < 5; j++) {
                                        top5[j] = snrsArr[snrsArr.length - 1 - j];
                                        sum += top5[j];
                                    }
                                    float avg = sum / 5.0f;
                                    if (top5[0] > 35.0f) {
                                        signalState.strong = true;
                                    } else if (avg > 30.0f) {
                                        signalState.strong = true;
                                    }
                                    // An average below 22 overrides the strong verdict above.
                                    if (avg < 22.0f) {
                                        signalState.strong = false;
                                    }
                                    // signalState keeps the running highest and lowest top-five
                                    // average across updates.
                                    if (signalState.max < avg) {
                                        signalState.max = avg;
                                    }
                                    if (signalState.min > avg) {
                                        signalState.min = avg;
                                    }
                                    signalState.average = avg;
                                    if (avg - avg > 2.0f) {
                                        signalState.stable = false;
                                    }
                                    // Stability compares the current average with the midpoint of
                                    // those extremes. Between 22 and the midpoint, the earlier
                                    // stable value is kept.
                                    if (avg > (signalState.max + signalState.min) / 2.0f) {
                                        signalState.stable = true;
                                    } else if (avg < 22.0f) {
                                        signalState.stable = false;
                                    }
                                }
                                // This message reports stability, not the strong flag.
                                strong = signalState.stable;
                            } catch (Throwable ignored) {
                            }
                        }
                        // A strong reading is reported only on the change from unjudged or weak
                        // (start time -1 or 0); after that it only refreshes the start time.
                        if (strong) {
                            if (GpsLocator.getGpsStartTime(owner) == -1L || GpsLocator.getGpsStartTime(owner) == 0L) {
                                GpsLocator.notifyFixState(owner, strong);
                            }
                            GpsLocator.setGpsStartTime(owner, System.currentTimeMillis());
                            break;
                        }
                        // A weak reading is reported at once if the signal was never judged (-1).
                        // Otherwise it is reported only after 40000 ms without a strong reading,
                        // and 0 then blocks repeats. Example: strong at 100000 ms, weak at 120000
                        // stays silent (20000 ≤ 40000), weak at 141000 reports and sets 0.
                        if (GpsLocator.getGpsStartTime(owner) != -1L && (System.currentTimeMillis() - GpsLocator.getGpsStartTime(owner) <= 40000L || GpsLocator.getGpsStartTime(owner) == 0L)) {
                            break;
                        }
                        GpsLocator.notifyFixState(owner, strong);
                        GpsLocator.setGpsStartTime(owner, 0);
                        break;
                    }
                    case GpsMessage.MSG_LOCATION_UPDATE: {
                        Location lastLocation = GpsLocator.getLastLocation(owner);
                        // Fixes that fail isUsable or isRejected are dropped without changing any
                        // state.
                        if (lastLocation != null && GpsLocator.isUsable(lastLocation)) {
                            GpsLocator.getController(owner);
                            if (GpsLocator.isRejected(owner, lastLocation)) break;
                            GpsLocator.onLocationFix(owner, lastLocation);
                            GpsLocator.updateSatellites(owner);
                            // A posted fix also sets the AVAILABLE bit. If no strong state was
                            // reported yet, it reports one and starts the timer.
                            GpsLocator.setStatus(owner, GpsLocator.getStatus(owner) | LocationProvider.AVAILABLE);
                            if (GpsLocator.getGpsStartTime(owner) == -1L || GpsLocator.getGpsStartTime(owner) == 0L) {
                                GpsLocator.notifyFixState(owner, true);
                                GpsLocator.setGpsStartTime(owner, System.currentTimeMillis());
                            }
                        }
                        break;
                    }
                    case GpsMessage.MSG_GPS_MODULE_UNAVALIABLE: {
                        // clearUsedSatellites returns 0, so both the used and the total satellite
                        // counts are zeroed.
                        GpsLocator.setSatelliteCount(owner, GpsLocator.clearUsedSatellites(owner));
                        // OUT_OF_SERVICE is 0, which sendStatusMessage reports as state 0.
                        GpsLocator.setStatus(owner, LocationProvider.OUT_OF_SERVICE);
                        GpsLocator.clearFixFlag(owner);
                        GpsLocator.notifyStatus(owner);
                        break;
                    }
                    case GpsMessage.MSG_GPS_MODULE_AVALIABLE: {
                        // Status 4 is reported as state 1.
                        GpsLocator.setStatus(owner, 4);
                        GpsLocator.notifyStatus(owner);
                        break;
                    }
                }

            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Returns the last known network-provider location with extras attached, or the shared
     * LocationUrls.EMPTY sentinel when there is none or the query fails. The rssi extra is always
     * 0 here.
     */
    public final Location getNetworkLocation() {
        Location location = null;
        try {
            LocationManager _lm = controller.locationManager;
            location = _lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (Throwable ignored) {
        }
        if (location == null) return LocationUrls.EMPTY;
        // Converted coordinates go only into the extras, and only when transformEnabled is on and
        // ChinaBounds contains the point.
        if (transformEnabled &&
                ChinaBounds.contains(location.getLatitude(), location.getLongitude())) {
            CoordinateConverter.convert(location, transformedLatLng);
            setLocationExtras(location, transformedLatLng[0], transformedLatLng[1], 0);
        } else {
            setLocationExtras(location, location.getLatitude(), location.getLongitude(), 0);
        }
        return location;
    }

    /**
     * Stamps the fix with a signal level taken from the used-satellite count and posts it to the
     * controller as a LocationFix carrying the current counts and status bits. Example: 3 used
     * satellites give level 1, 5 give 2 and 8 give 3.
     */
    public static void onLocationFix(GpsLocator locator, Location location) {
        int usedSatellites = locator.usedSatelliteCount;
        int signal = 1;
        if (usedSatellites >= 4 && usedSatellites <= 6) {
            signal = 2;
        } else if (usedSatellites >= 7) signal = 3;
        if (locator.transformEnabled && ChinaBounds.contains(location.getLatitude(), location.getLongitude())) {
            CoordinateConverter.convert(location, locator.transformedLatLng);
            setLocationExtras(location, locator.transformedLatLng[0], locator.transformedLatLng[1], signal);
        } else {
            setLocationExtras(location, location.getLatitude(), location.getLongitude(), signal);
        }
        // lastLocationTime is set before the LocationFix is built, so both carry the same time.
        locator.lastLocationTime = System.currentTimeMillis();
        LocationFix fix = new LocationFix(location, locator.lastLocationTime, locator.satelliteCount,
                locator.usedSatelliteCount, locator.status, ((LocationFix.Source) null).type);
        locator.controller.post(fix);
    }

    /**
     * Merges into any existing extras: the lat, lng and rssi keys are overwritten and other keys
     * are kept.
     */
    private static void setLocationExtras(Location location, double v, double x, int i) {
        Bundle extras = location.getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putDouble("lat", v);
        extras.putDouble("lng", x);
        extras.putInt("rssi", i);
        location.setExtras(extras);
    }

    /**
     * Exact test, because the gap to the truncated value must be below the smallest positive
     * double, so only a gap of 0 passes. Example: 31.0 passes and 31.5 does not.
     */
    private static boolean isWholeNumber(double value) {
        return Math.abs(Double.valueOf(value).longValue() - value) < Double.MIN_VALUE;
    }

    public static boolean isUsable(Location location) {
        return isSane(location);
    }

    /**
     * Rejects accuracy above 10000 m, points where both coordinates are whole numbers, coordinates
     * within 1e-8 of 0 or of 1, and out-of-range values. Example: (30.0, 120.0) fails as whole
     * numbers and (30.5, 0.0) fails on a zero longitude. If a getter throws, the location counts
     * as usable.
     */
    private static boolean isSane(Location location) {
        try {
            if (location.getAccuracy() > 10000.0F) return false;
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            if (isWholeNumber(latitude) && isWholeNumber(longitude)) return false;
            if (Math.abs(latitude) < 1.0E-8 || Math.abs(longitude) < 1.0E-8) return false;
            if (Math.abs(latitude - 1.0d) < 1.0E-8 || Math.abs(longitude - 1.0d) < 1.0E-8)
                return false;
            return !(latitude < -90.0d) && !(latitude > 90.0d) && !(longitude < -180.0d) && !(longitude > 180.0d);
        } catch (Throwable ignored) {
        }
        return true;
    }

    public static LocationHub getController(GpsLocator locator) {
        return locator.controller;
    }

    /**
     * Counts are zeroed first, so a missing GpsStatus leaves them at 0 while the SNR list keeps
     * its previous contents. The loop stops once the count passes getMaxSatellites.
     */
    public static void updateSatellites(GpsLocator locator) {
        try {
            locator.maxSatelliteCount = 0;
            locator.usedSatelliteCount = 0;
            locator.satelliteCount = 0;

            GpsStatus status = locator.gpsStatus;
            if (status == null) return;

            locator.snrs.clear();
            locator.maxSatelliteCount = status.getMaxSatellites();
            Iterator<GpsSatellite> iterator = status.getSatellites().iterator();
            if (iterator == null) return;
            while (iterator.hasNext() && locator.satelliteCount <= locator.maxSatelliteCount) {
                GpsSatellite satellite = iterator.next();
                locator.satelliteCount++;

                locator.snrs.add(satellite.getSnr());
                if (satellite.usedInFix()) locator.usedSatelliteCount++;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Maps status to a reported state: exactly 4 gives 1, exactly 0 gives 0, and anything else,
     * including combined bits such as 5, gives -1. It is posted with what 12999 and arg1 12002.
     */
    private void sendStatusMessage() {
        int state = -1;
        if (status == 4) {
            state = 1;
        } else if (status == 0) {
            state = 0;
        }

        Message message = new Message();
        message.what = 12999;
        message.arg1 = GpsMessage.MSG_GPS_STATUS_INFO;
        message.arg2 = state;
        controller.post(message);
    }

    /**
     * Posts what 12999 with arg1 12004, and arg2 3 for a strong fix or 4 for a weak one.
     */
    public static void notifyFixState(GpsLocator locator, boolean fixed) {
        int state = fixed ? 3 : 4;

        Message message = new Message();
        message.what = 12999;
        message.arg1 = GpsMessage.MSG_GPS_SIGNAL_STRONG;
        message.arg2 = state;
        locator.controller.post(message);
    }

    public static void notifyStatus(GpsLocator locator) {
        locator.sendStatusMessage();
    }

    /**
     * Once satellites have been seen, two or fewer visible means not ready. Once any have been
     * used, ready means at least 3 used or none at all. Example: 6 visible with 2 used returns
     * false, and with 4 used returns true.
     */
    public static boolean isFixReady(GpsLocator locator) {
        int _satelliteCount = locator.satelliteCount;
        int _usedSatelliteCount = locator.usedSatelliteCount;
        if (_satelliteCount > 0) locator.hasVisibleSatellites = true;
        if (_usedSatelliteCount > 0) locator.hasUsedSatellites = true;
        if (locator.hasVisibleSatellites && _satelliteCount <= 2)
            return false;
        if (locator.hasUsedSatellites)
            return _usedSatelliteCount >= 3 || _usedSatelliteCount == 0;
        else {
            return _usedSatelliteCount == 0;
        }
    }

    public static boolean isRejected(GpsLocator locator, Location location) {
        return locator.isMockOrDisabled(location);
    }

    public static int setStatus(GpsLocator locator, int status) {
        locator.status = status;
        return status;
    }

    public static int getStatus(GpsLocator locator) {
        return locator.status;
    }

    public static Location getLastLocation(GpsLocator locator) {
        return locator.lastGpsLocation;
    }

    /**
     * Returns 0 so the caller can pass it on as the new total count.
     */
    public static int clearUsedSatellites(GpsLocator locator) {
        locator.usedSatelliteCount = 0;
        return 0;
    }

    public static boolean clearFixFlag(GpsLocator locator) {
        locator.hasUsedSatellites = false;
        return false;
    }

    public static GpsStatus getGpsStatus(GpsLocator locator) {
        return locator.gpsStatus;
    }

    public static ArrayList getSnrs(GpsLocator locator) {
        return locator.snrs;
    }

    public static SignalState getSignalState(GpsLocator locator) {
        return locator.signalState;
    }

    public static int getSatelliteCount(GpsLocator locator) {
        return locator.satelliteCount;
    }

    public static long getGpsStartTime(GpsLocator locator) {
        return locator.gpsStartTime;
    }

    public static long setGpsStartTime(GpsLocator locator, long time) {
        locator.gpsStartTime = time;
        return time;
    }

    public static int setSatelliteCount(GpsLocator locator, int count) {
        locator.satelliteCount = count;
        return count;
    }
}
