/*
 * Backend stand-in for the file storage the app uploads to (Qiniu, through its served SDK): the zone
 * query that names the upload host, and the form upload itself, which keeps each file under its key
 * when the upload token is one this stand-in issued. Replies are in Qiniu's shape, not the app's.
 */
package com.calderio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StorageEndpoints {
    static final String UC_HOST = "uc.qbox.me";
    static final String UP_HOST = "up.qiniup.com";
    private static final String BUCKET = "lazycoach";
    /** Uploaded files by key. */
    static final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private StorageEndpoints() {
    }

    /** An upload token in Qiniu's "ak:sign:policy" form, for the app's bucket. */
    static String token() {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", BUCKET);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        return "standin:" + Long.toHexString(System.nanoTime()) + ":" + Base64.getUrlEncoder()
                .encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A file the app uploaded under this key, or null. */
    public static byte[] file(String key) {
        return files.get(key);
    }

    static Backend.Raw serve(Backend.Request request) {
        if (request.host.equals(UC_HOST) && request.path.startsWith("/v2/query")) {
            // 各类上传域名都指向同一个上传入口
            JsonObject up = new JsonObject();
            for (String kind : new String[]{"acc", "src", "old_acc", "old_src"}) {
                JsonArray main = new JsonArray();
                main.add(UP_HOST);
                JsonObject domains = new JsonObject();
                domains.add("main", main);
                up.add(kind, domains);
            }
            JsonObject zone = new JsonObject();
            zone.addProperty("ttl", 86400);
            zone.add("up", up);
            return json(zone);
        }
        if (request.host.equals(UP_HOST) && request.method.equals("POST")) {
            Map<String, byte[]> form = FaceEndpoints.multipart(request);
            String token = form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : "";
            if (!token.startsWith("standin:") || !form.containsKey("file")) {
                JsonObject error = new JsonObject();
                error.addProperty("error", "bad token");
                return json(error);
            }
            String key = new String(form.get("key"), StandardCharsets.UTF_8);
            files.put(key, form.get("file"));
            JsonObject stored = new JsonObject();
            stored.addProperty("key", key);
            stored.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode(form.get("file"))));
            return json(stored);
        }
        return null;
    }

    private static Backend.Raw json(JsonObject body) {
        return new Backend.Raw(body.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }
}
