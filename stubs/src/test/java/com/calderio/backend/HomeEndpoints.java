/*
 * Backend stand-in: the coach's schedule (the home tab's two weeks and each course's detail), leave
 * and rests, the notify-student switch, rebooking a private course (studios, free quarters, the move),
 * and the body-assessment and InBody QR codes that a member scans.
 */
package com.calderio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class HomeEndpoints {
    private static final String DAY = "yyyy-MM-dd";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    /** The quarters of a coach's day start at 09:00, numbered from 1. */
    private static final int FIRST_HOUR = 9;
    private static final int QUARTERS = 52;

    private HomeEndpoints() {
    }

    static Date parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            throw new Backend.Failure(400, "时间格式错误: " + text);
        }
    }

    static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    static String today(int offsetDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offsetDays);
        return format(DAY, c.getTime());
    }

    /** Seed entries name a day (offset from today) and HH:mm; moved ones carry their own times. */
    static String time(JsonObject entry, String which) {
        String key = which + "Time";
        if (entry.has(key)) {
            return entry.get(key).getAsString();
        }
        return today(entry.get("day").getAsInt()) + " " + entry.get(which).getAsString() + ":00";
    }

    static JsonArray schedule(JsonObject coach) {
        if (!coach.has("schedule")) {
            coach.add("schedule", new JsonArray());
        }
        return coach.getAsJsonArray("schedule");
    }

    private static JsonObject studio(int id) {
        for (JsonElement e : Backend.data.getAsJsonArray("studios")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Failure(404003, "门店不存在");
    }

    private static JsonObject course(JsonObject coach, String key, String value) {
        for (JsonElement e : schedule(coach)) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.has(key) && entry.get(key).getAsString().equals(value)) {
                return entry;
            }
        }
        throw new Backend.Failure(404004, "课程不存在");
    }

    static String status(JsonObject entry, long now) {
        if (entry.has("status")) {
            return entry.get("status").getAsString();
        }
        if (now < parse(TIME, time(entry, "start")).getTime()) {
            return "STAND";
        }
        return now < parse(TIME, time(entry, "end")).getTime() ? "DURING" : "END";
    }

    /** One entry as the app reads it (ScheduleCourse). */
    private static JsonObject scheduleCourse(JsonObject entry, long now) {
        JsonObject course = entry.deepCopy();
        for (String key : new String[]{"day", "start", "end", "members", "notify"}) {
            course.remove(key);
        }
        course.addProperty("startTime", time(entry, "start"));
        course.addProperty("endTime", time(entry, "end"));
        course.addProperty("status", status(entry, now));
        course.addProperty("isCourseDuring", now < parse(TIME, time(entry, "end")).getTime());
        if (entry.has("studioId")) {
            JsonObject studio = studio(entry.get("studioId").getAsInt());
            course.addProperty("studioName", studio.get("studioName").getAsString());
            course.addProperty("address", studio.get("address").getAsString());
            course.addProperty("studioLatitude", studio.get("latitude").getAsDouble());
            course.addProperty("studioLongitude", studio.get("longitude").getAsDouble());
        }
        JsonArray members = entry.has("members") ? entry.getAsJsonArray("members") : new JsonArray();
        course.add("attendUserList", members.deepCopy());
        // 一对一的课，课程的虚拟号码就是学员的
        if (members.size() == 1 && members.get(0).getAsJsonObject().has("virtualPhone")) {
            course.add("virtualPhone", members.get(0).getAsJsonObject().get("virtualPhone").deepCopy());
        }
        course.addProperty("attend", members.size());
        return course;
    }

    private static JsonObject day(JsonObject coach, String date, List<JsonObject> courses) {
        long now = System.currentTimeMillis();
        courses.sort((a, b) -> time(a, "start").compareTo(time(b, "start")));
        JsonArray list = new JsonArray();
        for (JsonObject entry : courses) {
            list.add(scheduleCourse(entry, now));
        }
        JsonArray studios = new JsonArray();
        for (JsonElement id : coach.getAsJsonArray("studioIds")) {
            JsonObject studio = new JsonObject();
            studio.addProperty("studioName", studio(id.getAsInt()).get("studioName").getAsString());
            studios.add(studio);
        }
        JsonObject day = new JsonObject();
        day.addProperty("date", date);
        day.add("scheduleList", list);
        day.add("studioList", studios);
        return day;
    }

    private static List<JsonObject> on(JsonObject coach, String date) {
        List<JsonObject> courses = new ArrayList<>();
        for (JsonElement e : schedule(coach)) {
            if (time(e.getAsJsonObject(), "start").startsWith(date)) {
                courses.add(e.getAsJsonObject());
            }
        }
        return courses;
    }

    /** The quarters (1 = 09:00-09:15) a time range covers. */
    static List<Integer> quarters(String start, String end) {
        List<Integer> seqNos = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTime(parse(TIME, start));
        int from = (c.get(Calendar.HOUR_OF_DAY) - FIRST_HOUR) * 4 + c.get(Calendar.MINUTE) / 15 + 1;
        long minutes = (parse(TIME, end).getTime() - parse(TIME, start).getTime()) / 60000;
        for (int i = 0; i < (minutes + 14) / 15; i++) {
            seqNos.add(from + i);
        }
        return seqNos;
    }

    private static List<Integer> busy(JsonObject coach, String date, JsonObject except) {
        List<Integer> busy = new ArrayList<>();
        for (JsonObject entry : on(coach, date)) {
            if (entry != except && !"CANCEL".equals(status(entry, 0))) {
                busy.addAll(quarters(time(entry, "start"), time(entry, "end")));
            }
        }
        return busy;
    }

    static void register() {
        Backend.route("coach:GET_COACH_SCHEDULE_LIST", request -> {
            JsonObject coach = UserEndpoints.coach(request.required("cid"));
            JsonArray days = new JsonArray();
            String sid = request.param("sid");
            if (sid != null) {
                // 一节课的详情：取消了的课不再返回
                for (JsonElement e : schedule(coach)) {
                    JsonObject entry = e.getAsJsonObject();
                    if (entry.has("sid") && entry.get("sid").getAsString().equals(sid)
                            && !"CANCEL".equals(status(entry, 0))) {
                        List<JsonObject> one = new ArrayList<>();
                        one.add(entry);
                        days.add(day(coach, time(entry, "start").substring(0, 10), one));
                    }
                }
            } else {
                String start = request.param("startDate");
                String end = request.param("endDate");
                Calendar c = Calendar.getInstance();
                c.setTime(parse(DAY, start == null ? today(-7) : start.substring(0, 10)));
                Date last = parse(DAY, end == null ? today(6) : end.substring(0, 10));
                for (; !c.getTime().after(last); c.add(Calendar.DAY_OF_MONTH, 1)) {
                    String date = format(DAY, c.getTime());
                    days.add(day(coach, date, on(coach, date)));
                }
            }
            JsonObject result = new JsonObject();
            result.add("courseScheduleList", days);
            return result;
        });
        // 请假：课程取消
        Backend.route("coach:CancelCourse", request -> {
            JsonObject entry = course(UserEndpoints.coach(request.required("cid")), "scheduleId", request.required("scheduleId"));
            if (!"STAND".equals(status(entry, System.currentTimeMillis()))) {
                throw new Backend.Failure(302000001, "课程已开始，不能请假");
            }
            entry.addProperty("status", "CANCEL");
            entry.addProperty("cancelCoachTime", request.required("cancelCoachTime"));
            return null;
        });
        Backend.route("coach:REST_DELETE", request -> {
            JsonArray schedule = schedule(UserEndpoints.coach(request.required("cid")));
            String start = request.required("startTime");
            String end = request.required("endTime");
            for (int i = 0; i < schedule.size(); i++) {
                JsonObject entry = schedule.get(i).getAsJsonObject();
                if ("REST".equals(status(entry, 0)) && time(entry, "start").equals(start) && time(entry, "end").equals(end)) {
                    schedule.remove(i);
                    return null;
                }
            }
            throw new Backend.Failure(404005, "休息时间不存在");
        });
        Backend.route("coach:REST_SAVE", request -> {
            JsonObject coach = UserEndpoints.coach(request.required("cid"));
            String start = request.required("startDate");
            String end = request.required("endDate");
            if (!parse(TIME, end).after(parse(TIME, start))) {
                throw new Backend.Failure(302000002, "结束时间需晚于开始时间");
            }
            JsonObject rest = new JsonObject();
            rest.addProperty("status", "REST");
            rest.addProperty("startTime", start);
            rest.addProperty("endTime", end);
            schedule(coach).add(rest);
            return "OK";
        });
        // 是否通知学员：未通知为 "1"，通知后为 "0"；课程页把课程的 sid 作为 scheduleId 传来
        Backend.route("lrpt/v2/pt/queryCidNotifyStatus", request -> {
            JsonObject entry = course(UserEndpoints.coach(request.required("cid")), "sid", request.required("scheduleId"));
            JsonObject status = new JsonObject();
            status.addProperty("cid", Long.parseLong(request.required("cid")));
            status.addProperty("scheduleId", entry.get("sid").getAsLong());
            status.addProperty("cidNotifyStatus", entry.has("notify") ? entry.get("notify").getAsString() : "1");
            status.addProperty("isShow", true);
            return status;
        });
        Backend.route("lrpt/v2/pt/saveCidNotifyStatus", request -> {
            JsonObject entry = course(UserEndpoints.coach(request.required("cid")), "sid", request.required("scheduleId"));
            entry.addProperty("notify", request.required("cidNotifyStatus"));
            JsonObject saved = new JsonObject();
            saved.addProperty("msg", "已通知学员");
            return saved;
        });
        // 改签：可选门店、某天空闲的一刻钟、改到新的时间
        Backend.route("lrpt/v2/studioSer/studio/selectListALLStudioByCoachIdAndCityIdAndLocation", request -> {
            JsonObject coach = UserEndpoints.coach(request.required("coachId"));
            JsonArray studios = new JsonArray();
            for (JsonElement id : coach.getAsJsonArray("studioIds")) {
                JsonObject studio = studio(id.getAsInt()).deepCopy();
                studio.addProperty("distance", distance(request, studio));
                studios.add(studio);
            }
            return studios;
        });
        Backend.route("lrpt/v2/pt/selectUserTimeSlotByParam", request -> {
            JsonObject coach = UserEndpoints.coach(request.required("coachId"));
            String date = request.required("releaseDate");
            List<Integer> busy = busy(coach, date, null);
            JsonArray slots = new JsonArray();
            for (int seqNo = 1; seqNo <= QUARTERS; seqNo++) {
                int minute = (FIRST_HOUR * 60) + (seqNo - 1) * 15;
                JsonObject slot = new JsonObject();
                slot.addProperty("subid", date + "-" + seqNo);
                slot.addProperty("typeCode", "PT");
                slot.addProperty("typeName", String.format(Locale.US, "%02d:%02d~%02d:%02d",
                        minute / 60, minute % 60, (minute + 15) / 60, (minute + 15) % 60));
                slot.addProperty("seqNo", seqNo);
                slot.addProperty("description", "");
                slot.addProperty("value", busy.contains(seqNo) ? 0 : 1);
                slot.addProperty("dictCode", "coach_time");
                slots.add(slot);
            }
            JsonObject result = new JsonObject();
            result.add("coachInitData", slots);
            JsonObject data = new JsonObject();
            data.addProperty("isSuccess", 1);
            data.addProperty("errorCode", 0);
            data.addProperty("errorMsg", "");
            data.addProperty("executeType", 1);
            data.add("result", result);
            return data;
        });
        Backend.route("lrpt/v2/pt/updatePreOrder", request -> {
            // 会员页的订单带 preOrderId，课程页的课只带 orderNum
            if (request.param("preOrderId") != null) {
                return StudentsEndpoints.reschedule(request);
            }
            JsonObject coach = UserEndpoints.coach(request.required("cid"));
            JsonObject entry = course(coach, "orderNum", request.required("orderNum"));
            String start = request.required("alterStartDate");
            String end = request.required("alterEndDate");
            List<Integer> busy = busy(coach, start.substring(0, 10), entry);
            for (Integer seqNo : quarters(start, end)) {
                if (busy.contains(seqNo)) {
                    throw new Backend.Failure(302000003, "该时间段已有安排");
                }
            }
            entry.addProperty("startTime", start);
            entry.addProperty("endTime", end);
            entry.addProperty("studioId", Integer.parseInt(request.required("studioId")));
            return "OK";
        });
        // 运动风险筛查：二维码等会员扫码，扫过后轮询得到 0
        Backend.route("lrpt/v2/lazyCoach/getAssessCoachQRCode", request -> {
            String cid = request.required("cid");
            JsonObject codes = Backend.data.getAsJsonObject("assessQrCodes");
            String code = "AQ" + cid + (codes.size() + 1);
            JsonObject qr = new JsonObject();
            qr.addProperty("cid", cid);
            qr.addProperty("scanned", false);
            codes.add(code, qr);
            JsonObject bean = new JsonObject();
            bean.addProperty("code", code);
            bean.addProperty("qrCodeUrlTo", "https://h5.service.example/assess/user?qrCode=" + code + ",cid=" + cid);
            return bean;
        });
        Backend.route("lrpt/v2/lazyAccurate/qrCodePTGetUserInfo", request -> {
            JsonObject qr = Backend.data.getAsJsonObject("assessQrCodes").getAsJsonObject(request.required("qrCode"));
            if (qr == null || !qr.get("cid").getAsString().equals(request.required("cid"))) {
                throw new Backend.Failure(400001, "二维码无效");
            }
            if (!qr.get("scanned").getAsBoolean()) {
                throw new Backend.Failure(404, "会员尚未扫码");
            }
            return new JsonObject();
        });
        // InBody 体测报告同步：会员扫码、体测仪上传后，轮询得到报告地址
        Backend.route("lrpt/v2/lazyInbody/pt/qrcode", request -> {
            String cid = request.required("cid");
            JsonObject scans = Backend.data.getAsJsonObject("inbodyScans");
            String scanId = "IB" + cid + (scans.size() + 1);
            JsonObject scan = new JsonObject();
            scan.addProperty("cid", cid);
            scans.add(scanId, scan);
            JsonObject bean = new JsonObject();
            bean.addProperty("cid", Integer.parseInt(cid));
            bean.addProperty("scanId", scanId);
            return bean;
        });
        Backend.route("lrpt/v2/lazyInbody/pt/scan", request -> {
            JsonObject scan = Backend.data.getAsJsonObject("inbodyScans").getAsJsonObject(request.required("scanId"));
            if (scan == null) {
                throw new Backend.Failure(400002, "扫码记录不存在");
            }
            if (!scan.has("report")) {
                throw new Backend.Failure(401011, "报告尚未生成");
            }
            return scan.get("report").getAsString();
        });
    }

    /** Straight-line distance in km from the request's location to the studio. */
    private static String distance(Backend.Request request, JsonObject studio) {
        String lat = request.param("latitude");
        String lng = request.param("longitude");
        if (lat == null || lng == null || lat.isEmpty() || lng.isEmpty()) {
            return "";
        }
        try {
            double dLat = Math.toRadians(studio.get("latitude").getAsDouble() - Double.parseDouble(lat));
            double dLng = Math.toRadians(studio.get("longitude").getAsDouble() - Double.parseDouble(lng));
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(Double.parseDouble(lat)))
                    * Math.cos(studio.get("latitude").getAsDouble() * Math.PI / 180) * Math.pow(Math.sin(dLng / 2), 2);
            return String.format(Locale.US, "%.1fkm", 6371 * 2 * Math.asin(Math.sqrt(a)));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
