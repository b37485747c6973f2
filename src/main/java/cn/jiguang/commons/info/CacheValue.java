/*
 * Wraps one cached value with the time it was stored (cacheTime) and its lifetime (expiredTime),
 * both in milliseconds since isValid measures them against System.currentTimeMillis, and converts
 * it to and from a JSON string. Only value, expiredTime and cacheTime survive JSON; timestamp,
 * flags and accessed are left for callers to manage in memory.
 */
package cn.jiguang.commons.info;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cache value object.
 */
public final class CacheValue {

    private Object value;

    public long expiredTime;

    public long cacheTime;

    public long timestamp;

    public int flags;

    public AtomicBoolean accessed = new AtomicBoolean(false);

    public CacheValue() {
    }

    public CacheValue(final Object value, final long expiredTime, final long cacheTime) {
        this.value = value;
        this.expiredTime = expiredTime;
        this.cacheTime = cacheTime;
    }

    public static CacheValue fromJson(final String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Parse cache fields directly with JSONObject.
            CacheValue cacheValue = new CacheValue();

            // After a round trip the value is always a String: a stored 42 is written as the
            // number 42 and read back as "42". Missing keys give "" and 0, and an expiredTime of 0
            // makes the restored entry valid forever.
            cacheValue.value = jsonObject.optString("value", "");

            // Parse long fields directly with optLong.
            cacheValue.expiredTime = jsonObject.optLong("expiredTime", 0L);
            cacheValue.cacheTime = jsonObject.optLong("cacheTime", 0L);

            return cacheValue;
        } catch (JSONException e) {
            // Malformed JSON gives null rather than an empty CacheValue.
            return null;
        }
    }

    public String toJson() {
        try {
            JSONObject jsonObject = new JSONObject();

            Object valueObj = this.value;
            if (valueObj == null) {
                // Convert null to an empty string.
                valueObj = "";
            } else if (!(valueObj instanceof String || valueObj instanceof Number || valueObj instanceof Boolean)) {
                // Convert other types to strings.
                valueObj = String.valueOf(valueObj);
            }
            jsonObject.put("value", valueObj);

            jsonObject.put("expiredTime", expiredTime);
            jsonObject.put("cacheTime", cacheTime);

            // A NaN or infinite Double value makes put throw, and the Throwable catch turns that
            // into null.
            return jsonObject.toString();
        } catch (Throwable e) {
            return null;
        }
    }

    public String toJsonWithoutValue() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Write only metadata, not the actual value.
            jsonObject.put("value", "");
            jsonObject.put("expiredTime", expiredTime);
            jsonObject.put("cacheTime", cacheTime);
            return jsonObject.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public Object getValue() {
        return this.value;
    }

    public void update(final Object value, final long expiredTime, final long cacheTime) {
        this.value = value;
        this.expiredTime = expiredTime;
        this.cacheTime = cacheTime;
    }

    /**
     * Example: cacheTime 1000 and expiredTime 500 are valid at 1400 (age 400) but not at 1500 (age
     * 500). Math.abs measures a cacheTime lying in the future by its distance as well.
     */
    public boolean isValid() {
        // Never expire.
        if (expiredTime <= 0) {
            return true;
        }
        // Valid while the cache age is below the expiry time.
        return Math.abs(System.currentTimeMillis() - cacheTime) < expiredTime;
    }

    @Override
    public String toString() {
        return "CacheValue{" +
                "value=" + value +
                ", expiredTime=" + expiredTime +
                ", cacheTime=" + cacheTime +
                '}';
    }

}
