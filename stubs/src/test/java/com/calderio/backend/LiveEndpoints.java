/*
 * Backend stand-in: live 1-to-1 classes. The room of a live schedule (TRTC app id, the coach's user
 * id and a signature derived from them, the student's observer id), the schedule's training process
 * (its tasks, started and finished), and the warn message a failing device test sends to customer
 * service, kept in the order they came. The classroom: the course's actions from the seed's
 * liveCourses (an action swapped for one of its harder or easier variants stays swapped), the
 * music list, the class's start and end, the clips cut from the stream, and the media files
 * (songs, action videos) the app downloads under media/.
 */
package com.calderio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Locale;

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

    /** The coach's live schedule entry with this scheduleDetailId, else the request is refused. */
    private static JsonObject byDetailId(JsonObject coach, String scheduleDetailId) {
        for (JsonElement e : HomeEndpoints.schedule(coach)) {
            JsonObject s = e.getAsJsonObject();
            if (s.has("scheduleDetailId") && s.get("scheduleDetailId").getAsString().equals(scheduleDetailId)) {
                return liveSchedule(coach, s.get("scheduleId").getAsString());
            }
        }
        throw new Backend.Failure(1001, "直播课程不存在");
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The started class of this request's schedule, checked against its room. */
    private static JsonObject classOf(Backend.Request request) {
        JsonObject coach = UserEndpoints.coach(request.cid);
        JsonObject schedule = liveSchedule(coach, request.required("scheduleId"));
        if (!request.required("roomId").equals(schedule.get("scheduleId").getAsString())
                || !request.required("uid").equals(coach.get("uid").getAsString())) {
            throw new Backend.Failure(1003, "直播间信息有误");
        }
        return schedule;
    }

    /** The action (at any depth of the course) with this field's value, or null. */
    private static JsonObject findAction(JsonArray actions, String field, String value) {
        for (JsonElement e : actions) {
            JsonObject a = e.getAsJsonObject();
            if (a.has(field) && a.get(field).getAsString().equals(value)) {
                return a;
            }
            for (String variants : new String[]{"upperList", "lowerList"}) {
                JsonObject found = a.has(variants) ? findAction(a.getAsJsonArray(variants), field, value) : null;
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A media file's bytes: a short header naming it, as the file server holds it. */
    static Backend.Raw serve(Backend.Request request) {
        String key = request.key();
        if (!key.startsWith("media/") || !"GET".equals(request.method)) {
            return null;
        }
        String name = key.substring("media/".length());
        String type = name.endsWith(".mp3") ? "audio/mpeg" : name.endsWith(".mp4") ? "video/mp4" : "image/jpeg";
        return new Backend.Raw(("LAZYMEDIA " + name + "\n").repeat(64).getBytes(StandardCharsets.UTF_8), type);
    }

    static void register() {
        Backend.route("lrpt/v2/videoCourse/courseDetail", request -> {
            JsonObject course = Backend.data.getAsJsonObject("liveCourses").getAsJsonObject(request.required("courseId"));
            if (course == null) {
                throw new Backend.Failure(1005, "课程不存在");
            }
            return course;
        });
        Backend.route("lrpt/v2/videoCourse/listMusic", request -> Backend.data.getAsJsonObject("liveMusic"));
        Backend.route("lrpt/v2/pt/scheduleStatus", request -> {
            if (!request.cid.equals(request.required("cid"))) {
                throw new Backend.Failure(1003, "用户信息有误");
            }
            JsonObject schedule = byDetailId(UserEndpoints.coach(request.cid), request.required("sid"));
            JsonObject status = new JsonObject();
            status.addProperty("startTime", millis(HomeEndpoints.time(schedule, "start")));
            status.addProperty("endTime", millis(HomeEndpoints.time(schedule, "end")));
            status.add("realStartTime", schedule.get("liveStartTime"));
            status.add("realEndTime", schedule.get("liveEndTime"));
            return status;
        });
        Backend.route("lrpt/v2/videoCourse/courseStart", request -> {
            JsonObject schedule = classOf(request);
            if (!schedule.has("liveStartTime")) {
                schedule.addProperty("liveStartTime", System.currentTimeMillis());
                schedule.addProperty("streamId", request.required("streamId"));
            }
            return true;
        });
        Backend.route("lrpt/v2/videoCourse/courseEnd", request -> {
            JsonObject schedule = classOf(request);
            if (!schedule.has("liveStartTime")) {
                throw new Backend.Failure(1006, "课程还未开始");
            }
            if (!schedule.has("liveEndTime")) {
                schedule.addProperty("liveEndTime", System.currentTimeMillis());
            }
            return true;
        });
        Backend.route("lrpt/v2/videoCourse/videoEdit", request -> {
            JsonObject schedule = liveSchedule(UserEndpoints.coach(request.cid), request.required("scheduleId"));
            long start = Long.parseLong(request.required("startTime"));
            long end = Long.parseLong(request.required("endTime"));
            if (!schedule.has("liveStartTime") || !request.required("streamId").equals(schedule.get("streamId").getAsString())) {
                throw new Backend.Failure(1006, "课程还未开始");
            }
            if (end <= start || end - start > 15_000) {
                throw new Backend.Failure(1007, "视频时长有误");
            }
            JsonObject course = Backend.data.getAsJsonObject("liveCourses").getAsJsonObject(request.required("courseId"));
            JsonArray actions = new JsonArray();
            for (JsonElement c : course.getAsJsonArray("actionCategoryList")) {
                actions.addAll(c.getAsJsonObject().getAsJsonArray("list"));
            }
            if (findAction(actions, "id", request.required("actionId")) == null) {
                throw new Backend.Failure(1008, "动作不存在");
            }
            if (!schedule.has("clips")) {
                schedule.add("clips", new JsonArray());
            }
            JsonObject clip = new JsonObject();
            clip.addProperty("actionId", request.required("actionId"));
            clip.addProperty("seq", Integer.parseInt(request.required("seq")));
            clip.addProperty("startTime", start);
            clip.addProperty("endTime", end);
            schedule.getAsJsonArray("clips").add(clip);
            return true;
        });
        Backend.route("lrpt/v2/videoCourse/replaceAction", request -> {
            String userActionId = request.required("userActionId");
            for (java.util.Map.Entry<String, JsonElement> c : Backend.data.getAsJsonObject("liveCourses").entrySet()) {
                for (JsonElement category : c.getValue().getAsJsonObject().getAsJsonArray("actionCategoryList")) {
                    JsonArray list = category.getAsJsonObject().getAsJsonArray("list");
                    for (int i = 0; i < list.size(); i++) {
                        JsonObject action = list.get(i).getAsJsonObject();
                        if (!userActionId.equals(action.get("userActionId").getAsString())) {
                            continue;
                        }
                        JsonObject variant = findAction(action.getAsJsonArray("upperList"), "id", request.required("newActionId"));
                        if (variant == null) {
                            variant = findAction(action.getAsJsonArray("lowerList"), "id", request.required("newActionId"));
                        }
                        if (variant == null) {
                            throw new Backend.Failure(1008, "只能替换为该动作的进阶或退阶动作");
                        }
                        JsonObject replaced = variant.deepCopy();
                        replaced.addProperty("userActionId", userActionId);
                        replaced.add("upperList", action.get("upperList"));
                        replaced.add("lowerList", action.get("lowerList"));
                        list.set(i, replaced);
                        return true;
                    }
                }
            }
            throw new Backend.Failure(1008, "动作不存在");
        });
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
