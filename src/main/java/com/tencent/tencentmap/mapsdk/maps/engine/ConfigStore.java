/*
 * Holds a versioned JSON configuration of named sections, each mapping dash-separated selector
 * keys to string values, and picks the value whose key best fits a caller's five attributes. merge
 * builds the state: the first call adopts the whole document, later calls overwrite whole sections
 * and the version. getValue reads it, scoring each key with a KeyMatcher and choosing the most
 * specific match. Every public method is synchronized on the store, so merges and lookups never
 * see each other half done.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class ConfigStore {
    /**
     * Null until the first successful merge and again after clear; readers then return an empty
     * string.
     */
    private JSONObject data = null;

    /**
     * Scores one selector key against the five lookup attributes: a part must equal its attribute
     * or be "all", and only exact equality sets the matching flag.
     */
    public final class KeyMatcher {
        public String key;
        private String[] parts;
        public boolean valid = true;

        public boolean matchesFirst = false;

        public boolean matchesSecond = false;

        public boolean matchesThird = false;

        public boolean matchesFourth = false;

        public boolean matchesFifth = false;


        /**
         * Returns true only on exact equality; "all" leaves valid untouched but returns false, so
         * a wildcard counts as a weaker match than the literal value.
         */
        private boolean matchesPart(int partIndex, String other) {
            boolean flag = false;
            if (this.parts.length >= partIndex + 1) {
                boolean equals = this.parts[partIndex].equals(other);
                if (!equals && !this.parts[partIndex].equals("all")) {
                    this.valid = false;
                }
                flag = equals;
            }
            return flag;
        }

        public KeyMatcher(String key, int first, String second, String third, String fourth, String fifth) {
            this.key = key;
            String[] split = key.split("-");
            this.parts = split;
            // Keys with five or more parts are used as split, extra parts ignored; for example
            // "3-a" becomes 3, a, all, all, all.
            if (split.length < 5) {
                // missing trailing parts default to "all"
                this.parts = new String[]{"all", "all", "all", "all", "all"};
                for (int i = 0; i < split.length; i++) {
                    this.parts[i] = split[i];
                }
            }
            // The int channel is compared as its decimal string, so key part "03" never equals
            // channel 3.
            this.matchesFirst = matchesPart(0, String.valueOf(first));
            this.matchesSecond = matchesPart(1, second);
            this.matchesThird = matchesPart(2, third);
            this.matchesFourth = matchesPart(3, fourth);
            this.matchesFifth = matchesPart(4, fifth);
            this.parts = null;
        }
    }

    public final synchronized String toJsonString() {
        return this.data == null ? "" : this.data.toString();
    }

    public final synchronized void clear() {
        this.data = null;
    }

    public final synchronized String getVersion() {
        return this.data != null ? this.data.optString("version") : "";
    }

    public final synchronized void merge(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                // Later merges need both a data object and a non-empty version; otherwise the call
                // changes nothing, as does text that fails to parse.
                if (this.data != null) {
                    JSONObject optJSONObject = jSONObject.optJSONObject("data");
                    String optString = jSONObject.optString("version");
                    if (!(optJSONObject == null || TextUtils.isEmpty(optString))) {
                        JSONObject optJSONObject2 = this.data.optJSONObject("data");
                        if (optJSONObject2 == null) {
                            this.data.putOpt("data", optJSONObject);
                        } else {
                            // Each incoming section whose value is an object replaces the stored
                            // section of that name whole; stored sections absent from the update
                            // are kept.
                            Iterator keys = optJSONObject.keys();
                            while (keys.hasNext()) {
                                String str2 = (String) keys.next();
                                if (!TextUtils.isEmpty(str2)) {
                                    JSONObject optJSONObject3 = optJSONObject.optJSONObject(str2);
                                    if (optJSONObject3 != null) {
                                        optJSONObject2.putOpt(str2, optJSONObject3);
                                    }
                                }
                            }
                        }
                        this.data.putOpt("version", optString);
                    }
                } else {
                    this.data = jSONObject;
                }
            } catch (Throwable th) {
            }
        }
    }

    public final synchronized String getValue(String section, int channel, String roleId, String level, String os, String version) {
        if (this.data == null || TextUtils.isEmpty(section)) {
            return "";
        }
        JSONObject optJSONObject = this.data.optJSONObject("data");
        if (optJSONObject == null) {
            return "";
        }
        optJSONObject = optJSONObject.optJSONObject(section);
        if (optJSONObject == null) {
            return "";
        }
        List arrayList = new ArrayList();
        Iterator keys = optJSONObject.keys();
        while (keys.hasNext()) {
            String str = (String) keys.next();
            if (!TextUtils.isEmpty(str)) {
                // A deviceid entry short-circuits matching and is returned as soon as iteration
                // reaches it, whatever other keys match.
                if (str.equals("deviceid")) {
                    return optJSONObject.optString("deviceid");
                }
                KeyMatcher keyMatcher = new KeyMatcher(str, channel, roleId, level, os, version);
                if (keyMatcher.valid) {
                    arrayList.add(keyMatcher);
                }
            }
        }
        if (arrayList.size() == 0) {
            return "";
        }
        if (arrayList.size() == 1) {
            return optJSONObject.optString(((KeyMatcher) arrayList.get(0)).key);
        }
        // Example with channel 3, roleId a: keys "all-a" and "3" are both valid, but "3" wins in
        // either order because the first part outweighs all later ones.
        KeyMatcher keyMatcher2 = (KeyMatcher) arrayList.get(0);
        for (int i = 1; i < arrayList.size(); i++) {
            KeyMatcher keyMatcher3 = (KeyMatcher) arrayList.get(i);
            // at the first part where the two differ, the one that matches wins; full ties go to the later key
            boolean z;
            if (keyMatcher2.valid) {
                z = keyMatcher3.matchesFirst;
                if (z == keyMatcher2.matchesFirst) {
                    z = keyMatcher3.matchesSecond;
                    if (z == keyMatcher2.matchesSecond) {
                        z = keyMatcher3.matchesThird;
                        if (z == keyMatcher2.matchesThird) {
                            z = keyMatcher3.matchesFourth;
                            if (z == keyMatcher2.matchesFourth) {
                                z = keyMatcher3.matchesFifth;
                                if (z == keyMatcher2.matchesFifth) {
                                    z = true;
                                }
                            }
                        }
                    }
                }
            } else {
                z = true;
            }
            if (z) {
                keyMatcher2 = keyMatcher3;
            }
        }
        return optJSONObject.optString(keyMatcher2.key);
    }
}
