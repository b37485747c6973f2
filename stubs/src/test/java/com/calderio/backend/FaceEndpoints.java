/*
 * Backend stand-in: the face server (BaseUrl.FACE). A coach's face photo arrives as multipart
 * form data (a "json" part with uid and name, a "file" part with the JPEG); it is kept with the
 * coach and listed in the coach record's face_auth. Replies use the face server's own shape
 * {status, errorMsg, data}, status 1 meaning success.
 */
package com.calderio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

final class FaceEndpoints {
    /** The face photos the server holds, by uid. */
    static final Map<String, byte[]> faces = new HashMap<>();

    private FaceEndpoints() {
    }

    static void register() {
        Backend.route("lazyFaceNew/createFaceUserInfoNew", request -> {
            Map<String, byte[]> parts = multipart(request);
            JsonObject reply = new JsonObject();
            byte[] json = parts.get("json");
            byte[] file = parts.get("file");
            JsonObject coach = null;
            if (json != null) {
                String uid = JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject().get("uid").getAsString();
                for (JsonElement e : Backend.data.getAsJsonArray("coaches")) {
                    if (e.getAsJsonObject().get("uid").getAsString().equals(uid)
                            && e.getAsJsonObject().get("cid").getAsString().equals(request.cid)) {
                        coach = e.getAsJsonObject();
                    }
                }
            }
            if (coach == null) {
                reply.addProperty("status", 0);
                reply.addProperty("errorMsg", "用户信息有误");
            } else if (file == null || file.length < 3 || (file[0] & 0xff) != 0xff || (file[1] & 0xff) != 0xd8) {
                reply.addProperty("status", 0);
                reply.addProperty("errorMsg", "请上传 JPEG 格式的人脸照片");
            } else {
                String uid = coach.get("uid").getAsString();
                faces.put(uid, file);
                JsonObject auth = new JsonObject();
                auth.addProperty("auth", "Success");
                auth.addProperty("face_avatar", "https://face.service.example/faces/" + uid + ".jpg");
                auth.addProperty("uid", uid);
                JsonArray list = new JsonArray();
                list.add(auth);
                coach.add("face_auth", list);
                reply.addProperty("status", 1);
                reply.addProperty("data", faces.size());
            }
            return new Backend.Raw(reply.toString().getBytes(StandardCharsets.UTF_8), "application/json");
        });
    }

    /** The parts of a multipart/form-data body, by name. */
    static Map<String, byte[]> multipart(Backend.Request request) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = request.contentType == null ? "" : request.contentType;
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] boundary = ("--" + type.substring(at + 9).trim().replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = request.raw;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd > 0 && headersEnd < next) {
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                int nameAt = headers.indexOf("name=\"");
                if (nameAt >= 0) {
                    String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                    parts.put(name, Arrays.copyOfRange(body, headersEnd + 4, next - 2));
                }
            }
            start = next;
        }
        return parts;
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
