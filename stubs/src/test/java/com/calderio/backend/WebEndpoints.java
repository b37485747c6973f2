/*
 * Backend stand-in: the H5 sites (PTQOS and the other page hosts). Each site is a set of files in the
 * seed data; {host}/app.json describes the offline package, whose md5 is that of {host}/app.zip,
 * built from the same files. Any other path serves the file itself.
 */
package com.calderio.backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class WebEndpoints {
    private WebEndpoints() {
    }

    /** The site's reply to a request on its host, or null when the host has no site. */
    static Backend.Raw serve(Backend.Request request) {
        JsonObject site = Backend.data.getAsJsonObject("sites").getAsJsonObject(request.host);
        if (site == null) {
            return null;
        }
        JsonObject files = site.getAsJsonObject("files");
        String path = request.path.startsWith("/") ? request.path.substring(1) : request.path;
        switch (path) {
            case "app.zip":
                return new Backend.Raw(zip(files), "application/zip");
            case "app.json": {
                JsonObject appJson = new JsonObject();
                appJson.addProperty("online-only", site.get("onlineOnly").getAsBoolean());
                appJson.addProperty("minRebellionVersion", site.get("minRebellionVersion").getAsInt());
                appJson.addProperty("name", request.host);
                appJson.addProperty("md5", md5(zip(files)));
                appJson.addProperty("version", site.get("version").getAsString());
                return new Backend.Raw(appJson.toString().getBytes(StandardCharsets.UTF_8), "application/json");
            }
            default:
                if (!files.has(path)) {
                    throw new Backend.Failure(404, 404, "not found: " + path);
                }
                return new Backend.Raw(files.get(path).getAsString().getBytes(StandardCharsets.UTF_8),
                        path.endsWith(".html") ? "text/html;charset=utf-8" : "application/octet-stream");
        }
    }

    private static byte[] zip(JsonObject files) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, ?> file : files.entrySet()) {
                ZipEntry entry = new ZipEntry(file.getKey());
                entry.setTime(0);
                zip.putNextEntry(entry);
                zip.write(files.get(file.getKey()).getAsString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
