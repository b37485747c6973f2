/*
 * Backend stand-in: the course table tab. The release list gives sixteen days (two past, today and
 * thirteen ahead), each in 52 quarters from 09:00: open unless the coach set a quarter to rest or
 * training, a course's quarters carry its type and the course itself. A status change is stored and
 * returned by the next read; quarters with a course cannot be changed. The order-rate forecast that
 * the heat map shows is, for each half hour, the share of the coaches who have a course then.
 */
package com.calderio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Locale;

final class TableEndpoints {
    private static final int QUARTERS = 52;
    private static final int FIRST_HOUR = 9;
    private static final int OPEN = 1;
    private static final int REST = 3;
    private static final int OTHER_COURSE = 4;
    private static final int GROUP_COURSE = 5;
    private static final int SCHEDULE_TRAIN = 1003;

    private TableEndpoints() {
    }

    private static String clock(int quarter) {
        int minutes = FIRST_HOUR * 60 + quarter * 15;
        return String.format(Locale.US, "%02d:%02d:00", minutes / 60, minutes % 60);
    }

    /** The coach's own settings: date → quarter → status. */
    private static JsonObject released(JsonObject coach) {
        if (!coach.has("released")) {
            coach.add("released", new JsonObject());
        }
        return coach.getAsJsonObject("released");
    }

    private static int courseType(JsonObject entry) {
        switch (entry.get("type").getAsString()) {
            case "ZS_HOME_COURSE":
                return 103;
            case "ZS_STRETCH_COURSE":
                return 131;
            default:
                return 1;
        }
    }

    /** The statuses of one day's quarters, and the day's courses into courses. */
    private static int[] day(JsonObject coach, String date, JsonArray courses) {
        int[] status = new int[QUARTERS];
        java.util.Arrays.fill(status, OPEN);
        for (JsonElement e : HomeEndpoints.schedule(coach)) {
            JsonObject entry = e.getAsJsonObject();
            String start = HomeEndpoints.time(entry, "start");
            if (!start.startsWith(date) || "CANCEL".equals(HomeEndpoints.status(entry, 0))) {
                continue;
            }
            boolean rest = "REST".equals(HomeEndpoints.status(entry, 0));
            int code = rest ? REST : "GROUP_COURSE".equals(entry.get("type").getAsString()) ? GROUP_COURSE : OTHER_COURSE;
            for (int seqNo : HomeEndpoints.quarters(start, HomeEndpoints.time(entry, "end"))) {
                if (seqNo >= 1 && seqNo <= QUARTERS) {
                    status[seqNo - 1] = code;
                }
            }
            if (!rest) {
                JsonObject member = entry.has("members") && entry.getAsJsonArray("members").size() > 0
                        ? entry.getAsJsonArray("members").get(0).getAsJsonObject() : new JsonObject();
                JsonObject course = new JsonObject();
                course.addProperty("detailId", entry.get("sid").getAsLong());
                course.addProperty("courseType", courseType(entry));
                course.addProperty("userName", member.has("name") ? member.get("name").getAsString() : "");
                course.addProperty("nickName", member.has("name") ? member.get("name").getAsString() : "");
                course.addProperty("phone", member.has("mobile") ? member.get("mobile").getAsString() : "");
                course.addProperty("courseStatus", 1);
                course.addProperty("startTime", start);
                course.addProperty("endTime", HomeEndpoints.time(entry, "end"));
                course.addProperty("courseName", entry.get("title").getAsString());
                courses.add(course);
            }
        }
        // the coach's saved changes stand over rests, classes stand over them
        JsonObject own = released(coach).has(date) ? released(coach).getAsJsonObject(date) : new JsonObject();
        for (String seqNo : own.keySet()) {
            int q = Integer.parseInt(seqNo) - 1;
            if (status[q] != OTHER_COURSE && status[q] != GROUP_COURSE) {
                status[q] = own.get(seqNo).getAsInt();
            }
        }
        return status;
    }

    static void register() {
        Backend.route("lrpt/v2/pt/release/list", request -> {
            JsonObject coach = UserEndpoints.coach(request.required("cid"));
            JsonArray days = new JsonArray();
            JsonArray courses = new JsonArray();
            for (int offset = -2; offset <= 13; offset++) {
                String date = HomeEndpoints.today(offset);
                int[] status = day(coach, date, courses);
                JsonArray points = new JsonArray();
                for (int q = 0; q < QUARTERS; q++) {
                    JsonObject point = new JsonObject();
                    point.addProperty("seqNo", q + 1);
                    point.addProperty("statusCode", status[q]);
                    point.addProperty("startTime", clock(q));
                    point.addProperty("endTime", clock(q + 1));
                    points.add(point);
                }
                JsonObject day = new JsonObject();
                day.addProperty("releaseDate", date);
                day.addProperty("cid", Integer.parseInt(coach.get("cid").getAsString()));
                day.add("points", points);
                days.add(day);
            }
            JsonObject table = new JsonObject();
            table.add("coachInitData", days);
            table.addProperty("canLeave", true);
            table.add("coachCourseData", courses);
            return table;
        });
        // 状态：1 开放，7 休息，4 培训
        Backend.route("lrpt/v2/pt/release/status", request -> {
            JsonArray changes = JsonParser.parseString(request.body.get("json").getAsString()).getAsJsonArray();
            for (JsonElement e : changes) {
                JsonObject change = e.getAsJsonObject();
                JsonObject coach = UserEndpoints.coach(change.get("cid").getAsString());
                String date = change.get("releaseDate").getAsString();
                int[] now = day(coach, date, new JsonArray());
                int status = change.get("status").getAsInt();
                int code = status == 1 ? OPEN : status == 7 ? REST : status == 4 ? SCHEDULE_TRAIN : -1;
                if (code < 0) {
                    throw new Backend.Failure(307000001, "不支持的状态：" + status);
                }
                for (JsonElement seqNo : change.getAsJsonArray("seqNos")) {
                    int current = now[seqNo.getAsInt() - 1];
                    if (current == OTHER_COURSE || current == GROUP_COURSE) {
                        throw new Backend.Failure(307000002, "有课的时段不能修改");
                    }
                }
                if (!released(coach).has(date)) {
                    released(coach).add(date, new JsonObject());
                }
                for (JsonElement seqNo : change.getAsJsonArray("seqNos")) {
                    released(coach).getAsJsonObject(date).addProperty(seqNo.getAsString(), code);
                }
            }
            return true;
        });
        Backend.route("lrpt/v2/heatmap/orders/rate/forecast", request -> {
            JsonArray coaches = Backend.data.getAsJsonArray("coaches");
            JsonObject forecast = new JsonObject();
            for (int offset = 0; offset <= 13; offset++) {
                String date = HomeEndpoints.today(offset);
                int[] busy = new int[QUARTERS / 2];
                for (JsonElement c : coaches) {
                    boolean[] halfHours = new boolean[QUARTERS / 2];
                    int[] status = day(c.getAsJsonObject(), date, new JsonArray());
                    for (int q = 0; q < QUARTERS; q++) {
                        halfHours[q / 2] |= status[q] == OTHER_COURSE || status[q] == GROUP_COURSE;
                    }
                    for (int h = 0; h < halfHours.length; h++) {
                        busy[h] += halfHours[h] ? 1 : 0;
                    }
                }
                JsonArray rates = new JsonArray();
                for (int h = 0; h < busy.length; h++) {
                    double rate = (double) busy[h] / coaches.size();
                    JsonObject point = new JsonObject();
                    point.addProperty("hour", FIRST_HOUR + h / 2);
                    point.addProperty("orderRate", rate);
                    point.addProperty("color", String.format(Locale.US, "#%02X00C3AA", Math.round(rate * 255)));
                    rates.add(point);
                }
                forecast.add(date, rates);
            }
            return forecast;
        });
    }
}
