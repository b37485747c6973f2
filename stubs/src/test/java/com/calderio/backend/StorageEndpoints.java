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
            Map<String, byte[]> form = Multipart.parse(request.raw, request.contentType);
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

    /** multipart/form-data: each field's value (a file's bytes for a file field). */
    static final class Multipart {
        private Multipart() {
        }

        static Map<String, byte[]> parse(byte[] body, String contentType) {
            Map<String, byte[]> fields = new java.util.HashMap<>();
            String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headerStart = start + delimiter.length + 2;
                int next = indexOf(body, delimiter, headerStart);
                if (next < 0) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
                String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
                int nameAt = headers.indexOf("name=\"") + 6;
                String name = headers.substring(nameAt, headers.indexOf('"', nameAt));
                fields.put(name, java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2));
                start = next;
            }
            return fields;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
