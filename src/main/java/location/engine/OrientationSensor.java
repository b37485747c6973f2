/*
 * Tracks the device heading in degrees from the rotation-vector sensor as a lazily created
 * per-process singleton. start registers the listener on the given handler's thread. The latest
 * azimuth is written and read under the instance lock. stop unregisters it and clears the value to
 * NaN.
 */
package location.engine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

final class OrientationSensor implements SensorEventListener {
    private static volatile OrientationSensor instance;
    private final boolean available;
    private final SensorManager sensorManager;
    private boolean registered;
    private double azimuth;

    public static OrientationSensor getInstance(Context context) {
        // The instance is built from the first Context passed in; later calls return it whatever
        // context they pass.
        return instance == null ? instance = new OrientationSensor(context) : instance;
    }

    private OrientationSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Without a SensorManager, start and stop do nothing and getAzimuth stays NaN.
        available = sensorManager != null;
    }

    /**
     * Returns NaN while not registered, so callers can tell that there is no heading from a real
     * zero.
     */
    public final double getAzimuth() {
        if (registered) synchronized (this) {
            return azimuth;
        }
        return Double.NaN;
    }

    public final void start(Handler handler) {
        if (!available) return;
        if (!registered) try {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            // A device without a rotation-vector sensor, or a null handler, leaves the sensor
            // unregistered.
            if (sensor == null || handler == null) return;
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL, handler);
            registered = true;
        } catch (Throwable ignored) {
        }
    }

    public final void stop() {
        if (!available) return;
        if (registered) {
            registered = false;
            synchronized (this) {
                azimuth = Double.NaN;
            }
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        try {
            if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
                float[] r = new float[16];
                float[] angels = new float[3];

                SensorManager.getRotationMatrixFromVector(r, event.values);
                SensorManager.getOrientation(r, angels);

                // Index 0 of getOrientation is the azimuth in radians, in the range -π to π.
                double az = angels[0];
                synchronized (this) {
                    // Radians to degrees, so the result lies in about -180 to 180. Example: 1.5708
                    // rad gives about 90.0.
                    azimuth = (az * 180.0 / 3.1415926);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
