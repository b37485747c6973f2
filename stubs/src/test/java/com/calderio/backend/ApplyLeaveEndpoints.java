/*
 * Backend stand-in: the coach application (cities, coach types, step one and step two of the old flow,
 * the one-page v3 flow), whose saves move the application status; and leave/training requests, listed
 * for their coach and for a team manager, with cancel, revoke, agree and refuse.
 */
package com.calderio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;

final class ApplyLeaveEndpoints {
    static final int PENDING = 4;
    static final int AGREED = 5;
    static final int CANCELLED = 6;
    static final int REFUSED = 7;
    static final int REVOKED = 8;

    private ApplyLeaveEndpoints() {
    }

    /** The coach's application; where none is held, one that follows the coach's state (a published coach is published). */
    static JsonObject apply(JsonObject coach) {
        if (!coach.has("apply")) {
            JsonObject apply = new JsonObject();
            apply.addProperty("cid", Integer.parseInt(coach.get("cid").getAsString()));
            apply.addProperty("applyNo", "A" + coach.get("cid").getAsString());
            apply.addProperty("applyStatus", "COACH_YES".equals(coach.get("status").getAsString()) ? "PUBLISH_SUCCESS" : "NO_APPLY");
            apply.addProperty("applyVersion", 1);
            coach.add("apply", apply);
        }
        return coach.getAsJsonObject("apply");
    }

    private static void moveTo(JsonObject coach, String status, String msg) {
        apply(coach).addProperty("applyStatus", status);
        apply(coach).addProperty("applyMsg", msg);
    }

    private static void require(JsonObject bean, String... fields) {
        for (String field : fields) {
            JsonElement e = bean.get(field);
            if (e == null || e.isJsonNull() || (e.isJsonPrimitive() && e.getAsString().isEmpty())
                    || (e.isJsonArray() && e.getAsJsonArray().size() == 0)) {
                throw new Backend.Failure(305000001, "请填写完整资料：" + field);
            }
        }
    }

    private static final String[] FORM_TEXTS = {"realityName", "stageName", "idCardNo", "nativePlace", "coachBankCard",
            "bankName", "education", "major", "personalProfile", "defaultAvatar"};
    private static final String[] FORM_LISTS = {"cities", "ptTypes", "identityImages", "certificateImages",
            "personImage", "growthExperience", "successfulCase"};

    /** The saved form, or a blank one; what is not filled in comes back empty, with the application's number. */
    private static JsonObject stored(JsonObject coach, String key) {
        JsonObject apply = apply(coach);
        JsonObject bean = apply.has(key) ? apply.getAsJsonObject(key).deepCopy() : new JsonObject();
        bean.addProperty("cid", Integer.parseInt(coach.get("cid").getAsString()));
        bean.add("applyNo", apply.get("applyNo"));
        for (String text : FORM_TEXTS) {
            if (!bean.has(text)) {
                bean.addProperty(text, "");
            }
        }
        for (String list : FORM_LISTS) {
            if (!bean.has(list)) {
                bean.add(list, new JsonArray());
            }
        }
        return bean;
    }

    private static JsonObject leave(String applyId) {
        for (JsonElement e : Backend.data.getAsJsonArray("leaves")) {
            if (e.getAsJsonObject().get("applyId").getAsString().equals(applyId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Failure(404301, "申请不存在");
    }

    private static JsonObject page(JsonArray all, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", all.size());
        result.addProperty("pages", (all.size() + size - 1) / size);
        result.add("data", list);
        return result;
    }

    /** The requests a team manager's approval list holds, newest first: all of them when status is -1; none for a coach who is no manager. */
    static JsonArray team(JsonObject manager, int status) {
        JsonArray team = new JsonArray();
        JsonArray leaves = Backend.data.getAsJsonArray("leaves");
        boolean isManager = manager.has("team_role") && manager.get("team_role").getAsInt() == 2;
        for (int i = leaves.size() - 1; i >= 0 && isManager; i--) {
            JsonObject leave = leaves.get(i).getAsJsonObject();
            if (status == -1 || leave.get("status").getAsInt() == status) {
                JsonObject coach = UserEndpoints.coach(leave.get("cid").getAsString());
                JsonObject row = leave.deepCopy();
                row.addProperty("coachName", coach.get("stage_name").getAsString());
                row.addProperty("coachPhone", coach.get("phone").getAsString());
                row.addProperty("studioName", "南山旗舰店");
                row.addProperty("recordOpenDurationFlag", 0);
                team.add(row);
            }
        }
        return team;
    }

    static void register() {
        Backend.route("coach:GET_PT_CITYS", request -> Backend.data.get("cities"));
        Backend.route("coach:GET_PT_TYPES", request -> Backend.data.get("coachTypes"));
        Backend.route("lrpt/v2/pt/coach/apply/getApplyEducation", request -> Backend.data.get("educations"));
        Backend.route("coach:GET_INTERVIEW_APPLY", request -> stored(UserEndpoints.coach(request.required("cid")), "interview"));
        Backend.route("lrpt/v2/pt/coach/apply/getInterviewApply/v3", request -> stored(UserEndpoints.coach(request.required("cid")), "interview"));
        Backend.route("coach:GET_PUTAWAY_APPLY", request -> stored(UserEndpoints.coach(request.required("cid")), "putaway"));
        // 第一步：基本资料与证件，提交后进入初审
        Backend.route("coach:SAVE_INTERVIEW", request -> {
            require(request.body, "cid", "realityName", "idCardNo", "cities", "ptTypes", "identityImages");
            JsonObject coach = UserEndpoints.coach(request.body.get("cid").getAsString());
            apply(coach).add("interview", request.body);
            moveTo(coach, "APPLY_DEALING", "资料已提交，初审中");
            return null;
        });
        Backend.route("lrpt/v2/pt/coach/apply/interview/v3", request -> {
            require(request.body, "cid", "realityName", "stageName", "idCardNo", "cities", "ptTypes");
            JsonObject coach = UserEndpoints.coach(request.body.get("cid").getAsString());
            apply(coach).add("interview", request.body);
            moveTo(coach, "APPLY_DEALING", "资料已提交，初审中");
            return null;
        });
        // 第二步：面试通过后补充上架资料，提交后审核
        Backend.route("coach:SAVE_PUTAWAY", request -> {
            require(request.body, "cid", "coachBankCard", "bankName", "stageName", "personalProfile");
            JsonObject coach = UserEndpoints.coach(request.body.get("cid").getAsString());
            if (!"INTERVIEW_SUCCESS".equals(apply(coach).get("applyStatus").getAsString())
                    && !"PUBLISH_FAIL".equals(apply(coach).get("applyStatus").getAsString())) {
                throw new Backend.Failure(305000002, "面试通过后才能提交上架资料");
            }
            apply(coach).add("putaway", request.body);
            moveTo(coach, "PUBLISH_DEALING", "上架资料审核中");
            return null;
        });

        // 请假：可选日期为今天起两个月，有课的日子标"班"
        Backend.route("lrpt/v2/pt/release/calendar", request -> {
            JsonObject coach = UserEndpoints.coach(request.required("cid"));
            JsonArray months = new JsonArray();
            Calendar c = Calendar.getInstance();
            c.set(Calendar.DAY_OF_MONTH, 1);
            String today = HomeEndpoints.today(0);
            for (int m = 0; m < 2; m++) {
                JsonArray days = new JsonArray();
                int count = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                String month = HomeEndpoints.format("yyyy-MM", c.getTime());
                for (int d = 1; d <= count; d++) {
                    String date = String.format("%s-%02d", month, d);
                    JsonObject day = new JsonObject();
                    day.addProperty("date", date);
                    day.addProperty("current", date.equals(today));
                    boolean busy = false;
                    for (JsonElement e : HomeEndpoints.schedule(coach)) {
                        JsonObject entry = e.getAsJsonObject();
                        busy |= entry.has("sid") && entry.has("day") && HomeEndpoints.today(entry.get("day").getAsInt()).equals(date);
                    }
                    day.addProperty("status", date.compareTo(today) < 0 ? -1 : busy ? 1 : 0);
                    days.add(day);
                }
                JsonObject monthData = new JsonObject();
                monthData.addProperty("month", month);
                monthData.add("dayList", days);
                months.add(monthData);
                c.add(Calendar.MONTH, 1);
            }
            return months;
        });
        Backend.route("lrpt/v2/pt/release/apply", request -> {
            JsonObject coach = UserEndpoints.coach(request.required("cid"));
            // 提交的是"yyyy-MM-dd HH:mm"，列表里给毫秒
            long start = HomeEndpoints.parse("yyyy-MM-dd HH:mm", request.required("startTime")).getTime();
            long end = HomeEndpoints.parse("yyyy-MM-dd HH:mm", request.required("endTime")).getTime();
            if (end <= start) {
                throw new Backend.Failure(306000001, "结束时间需要大于开始时间");
            }
            JsonArray leaves = Backend.data.getAsJsonArray("leaves");
            JsonObject leave = new JsonObject();
            leave.addProperty("applyId", 8001 + leaves.size());
            leave.addProperty("cid", coach.get("cid").getAsString());
            leave.addProperty("type", Integer.parseInt(request.required("type")));
            leave.addProperty("startTime", String.valueOf(start));
            leave.addProperty("endTime", String.valueOf(end));
            leave.addProperty("reason", request.required("reason"));
            leave.addProperty("status", PENDING);
            leave.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            leave.addProperty("isShowRevoke", 0);
            leaves.add(leave);
            return true;
        });
        Backend.route("lrpt/v2/pt/release/coach/leave", request -> {
            String cid = request.required("cid");
            JsonArray mine = new JsonArray();
            JsonArray leaves = Backend.data.getAsJsonArray("leaves");
            for (int i = leaves.size() - 1; i >= 0; i--) {
                if (leaves.get(i).getAsJsonObject().get("cid").getAsString().equals(cid)) {
                    mine.add(leaves.get(i));
                }
            }
            return page(mine, Integer.parseInt(request.required("pageIndex")), Integer.parseInt(request.required("pageSize")));
        });
        // 团队经理审批：status 为 -1 时看全部
        Backend.route("lrpt/v2/pt/release/manager/leave", request -> page(team(UserEndpoints.coach(request.required("cid")),
                Integer.parseInt(request.required("status"))), Integer.parseInt(request.required("pageIndex")), Integer.parseInt(request.required("pageSize"))));
        Backend.route("lrpt/v2/pt/release/apply/status", request -> {
            JsonObject leave = leave(request.required("applyId"));
            int current = leave.get("status").getAsInt();
            int next = Integer.parseInt(request.required("status"));
            boolean allowed = (current == PENDING && (next == CANCELLED || next == AGREED || next == REFUSED))
                    || (current == AGREED && next == REVOKED && leave.get("isShowRevoke").getAsInt() == 1);
            if (!allowed) {
                throw new Backend.Failure(306000002, "当前状态不能这样操作");
            }
            leave.addProperty("status", next);
            // 同意的请假在开始前可以撤销
            leave.addProperty("isShowRevoke", next == AGREED
                    && Long.parseLong(leave.get("startTime").getAsString()) > System.currentTimeMillis() ? 1 : 0);
            return true;
        });
    }
}
