/*
 * Backend stand-in: login (SMS code or password), the coach record, the unread counters the main
 * screen shows, the coach-application status, and the push alias.
 */
package com.calderio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

final class UserEndpoints {
    /** Codes sent by SMS, per phone; a code is used once. */
    static final Map<String, String> smsCodes = new HashMap<>();
    private static final Random random = new Random();

    private UserEndpoints() {
    }

    static JsonObject coach(String cid) {
        for (JsonElement e : Backend.data.getAsJsonArray("coaches")) {
            if (e.getAsJsonObject().get("cid").getAsString().equals(cid)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Failure(404002, "教练不存在");
    }

    private static JsonObject coachByPhone(String phone) {
        for (JsonElement e : Backend.data.getAsJsonArray("coaches")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The coach record as the app reads it (Pt): without the server-side fields. */
    static JsonObject pt(JsonObject coach) {
        JsonObject pt = coach.deepCopy();
        for (String key : new String[]{"password", "disabled", "messages", "medalNew", "assess", "appeals",
                "apply", "alias", "schedule", "studioIds", "yjdz", "replaceSchedule", "courses", "students", "preOrders", "identity", "unreadVersions", "audit", "incomeOrders", "cancelAccountEnter"}) {
            pt.remove(key);
        }
        return pt;
    }

    static void register() {
        Backend.publicRoute("coach:GET_PT_LOGIN_VERIFYCODE", request -> {
            String mobile = request.required("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new Backend.Failure(301000001, "手机号码格式错误");
            }
            if (request.param("captchaVerifyParam") == null || request.param("sceneId") == null) {
                throw new Backend.Failure(301000002, "请先完成滑块验证");
            }
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(mobile, code);
            return null;
        });
        Backend.publicRoute("coach:COACH_PT_LOGIN", request -> {
            String mobile = request.required("mobile");
            JsonObject coach = coachByPhone(mobile);
            String code = request.param("code");
            if (code != null) {
                if (!code.equals(smsCodes.get(mobile))) {
                    throw new Backend.Failure(301000003, "验证码错误");
                }
                smsCodes.remove(mobile);
            } else {
                String password = request.required("password");
                if (coach == null || !password.equals(coach.get("password").getAsString())) {
                    throw new Backend.Failure(301000004, "手机号或密码错误");
                }
            }
            if (coach == null) {
                throw new Backend.Failure(301000005, "该手机号未注册");
            }
            if (coach.has("disabled") && coach.get("disabled").getAsBoolean()) {
                throw new Backend.Failure(301000021, "此账号已被注销禁用");
            }
            String cid = coach.get("cid").getAsString();
            JsonObject login = new JsonObject();
            login.addProperty("token", Backend.issueToken(cid));
            login.addProperty("cid", Integer.parseInt(cid));
            return login;
        });
        Backend.route("coach:FIND_COACH_DETAIL_INFO", request -> pt(coach(request.required("cid"))));
        Backend.route("coach:GET_APPLY_STATUS", request -> ApplyLeaveEndpoints.apply(coach(request.required("cid"))));

        // 未读消息数（消息中心列表的第一页）
        Backend.route("coach:GET_PERSON_MESSAGE", request -> {
            JsonArray messages = coach(request.required("cid")).getAsJsonArray("messages");
            int page = Integer.parseInt(request.required("currentPage"));
            int size = Integer.parseInt(request.required("pageSize"));
            JsonArray list = new JsonArray();
            int unread = 0;
            for (int i = 0; i < messages.size(); i++) {
                JsonObject m = messages.get(i).getAsJsonObject();
                if (!"2".equals(m.get("read_status").getAsString())) {
                    unread++;
                }
                if (i >= (page - 1) * size && i < page * size) {
                    list.add(m);
                }
            }
            JsonObject result = new JsonObject();
            result.add("message_list", list);
            result.addProperty("unread_count", unread);
            JsonObject p = new JsonObject();
            p.addProperty("totalCount", messages.size());
            result.add("page", p);
            return result;
        });
        Backend.route("lrpt/v2/pt/release/leave/count",
                request -> ApplyLeaveEndpoints.team(coach(request.required("cid")), ApplyLeaveEndpoints.PENDING).size());
        Backend.route("lrpt/v2/pt/coach/medal/newStatus",
                request -> coach(request.required("cid")).get("medalNew").getAsInt());
        Backend.route("lrpt/v2/coach/assess/getCoachAssessType",
                request -> coach(request.required("cid")).get("assess"));
        Backend.route("lrpt/v3/pt/coach/getMessage",
                request -> coach(request.required("cid")).get("appeals"));
        Backend.route("lrpt/v3/pt/coach/readMessage", request -> {
            coach(request.required("cid")).add("appeals", new JsonArray());
            return null;
        });
        // 推送别名：isDelete 为 1 时解除
        Backend.route("training/coach/iPadAlias", request -> {
            JsonObject coach = coach(request.required("cid"));
            if ("1".equals(request.param("isDelete"))) {
                coach.remove("alias");
            } else {
                coach.addProperty("alias", request.required("jpushDeviceAlias"));
            }
            return null;
        });
    }
}
