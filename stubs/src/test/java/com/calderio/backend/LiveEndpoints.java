/*
 * Backend stand-in: live 1-to-1 classes. The room of a live schedule (TRTC app id, the coach's user
 * id and a signature derived from them, the student's observer id), the schedule's training process
 * (its tasks, started and finished), and the warn message a failing device test sends to customer
 * service, kept in the order they came.
 */
package com.calderio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

final class LiveEndpoints {
    static final int SDK_APP_ID = 1400000001;
    private static final String[] PROCESS = {"课前调试", "直播上课"};

    private LiveEndpoints() {
    }

    /** The coach's live schedule entry with this scheduleId, else the request is refused. */
    static JsonObject liveSchedule(JsonObject coach, String scheduleId) {
        for (JsonElement e : HomeEndpoints.schedule(coach)) {
            JsonObject s = e.getAsJsonObject();
            if (s.has("scheduleId") && s.get("scheduleId").getAsString().equals(scheduleId)
                    && "ZS_HOME_COURSE".equals(s.has("type") ? s.get("type").getAsString() : "")) {
                return s;
            }
        }
        throw new Backend.Failure(1001, "直播课程不存在");
    }

    private static String sign(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The schedule's process tasks, made when first asked for. */
    private static JsonArray process(JsonObject schedule) {
        if (!schedule.has("process")) {
            JsonArray tasks = new JsonArray();
            for (int i = 0; i < PROCESS.length; i++) {
                JsonObject task = new JsonObject();
                task.addProperty("taskInstanceId", schedule.get("scheduleId").getAsLong() * 10 + i + 1);
                task.addProperty("itemName", PROCESS[i]);
                task.addProperty("type", i + 1);
                task.addProperty("status", "WAITING");
                tasks.add(task);
            }
            schedule.add("process", tasks);
        }
        return schedule.getAsJsonArray("process");
    }

    private static JsonObject task(JsonObject coach, long taskInstanceId) {
        for (JsonElement e : HomeEndpoints.schedule(coach)) {
            JsonObject s = e.getAsJsonObject();
            if (s.has("process")) {
                for (JsonElement t : s.getAsJsonArray("process")) {
                    if (t.getAsJsonObject().get("taskInstanceId").getAsLong() == taskInstanceId) {
                        return t.getAsJsonObject();
                    }
                }
            }
        }
        throw new Backend.Failure(1002, "任务不存在");
    }

    static void register() {
        Backend.route("lryj/v3/videoCourse/getRoomVerifyInfo", request -> {
            JsonObject coach = UserEndpoints.coach(request.cid);
            JsonObject schedule = liveSchedule(coach, request.required("scheduleId"));
            if (!coach.get("uid").getAsString().equals(request.required("uid"))) {
                throw new Backend.Failure(1003, "用户信息有误");
            }
            String userId = "pt_" + coach.get("uid").getAsString();
            long roomId = schedule.get("scheduleId").getAsLong();
            JsonObject room = new JsonObject();
            room.addProperty("sdkAppId", SDK_APP_ID);
            room.addProperty("userId", userId);
            room.addProperty("roomId", roomId);
            room.addProperty("userSig", sign(SDK_APP_ID + ":" + userId));
            room.addProperty("userSigIm", sign(SDK_APP_ID + ":im:" + userId));
            room.addProperty("privateMapKey", sign(SDK_APP_ID + ":" + userId + ":" + roomId));
            room.addProperty("streamId", SDK_APP_ID + "_" + roomId + "_" + userId + "_main");
            room.addProperty("observerUserId", schedule.get("uid").getAsString() + "_Ob");
            return room;
        });
        Backend.route("training/pt/executeCourseProcessV2", request -> {
            if (!request.cid.equals(request.required("cid"))) {
                throw new Backend.Failure(1003, "用户信息有误");
            }
            return process(liveSchedule(UserEndpoints.coach(request.cid), request.required("scheduleId")));
        });
        Backend.route("training/pt/startTaskInstance", request -> {
            task(UserEndpoints.coach(request.cid), Long.parseLong(request.required("taskInstanceId"))).addProperty("status", "STARTED");
            return true;
        });
        Backend.route("training/pt/process/finishV2", request -> {
            JsonObject task = task(UserEndpoints.coach(request.cid), Long.parseLong(request.required("taskInstanceId")));
            if (!"STARTED".equals(task.get("status").getAsString())) {
                throw new Backend.Failure(1004, "任务未开始");
            }
            task.addProperty("status", "FINISHED");
            return true;
        });
        Backend.route("lryj/v3/videoCourse/sendWarn", request -> {
            if (!Backend.data.has("liveWarnings")) {
                Backend.data.add("liveWarnings", new JsonArray());
            }
            JsonObject warn = new JsonObject();
            warn.addProperty("uid", request.required("uid"));
            warn.addProperty("cid", request.required("cid"));
            Backend.data.getAsJsonArray("liveWarnings").add(warn);
            return true;
        });
    }
}
