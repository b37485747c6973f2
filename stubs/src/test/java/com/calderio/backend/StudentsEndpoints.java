/*
 * Backend stand-in: the coach's members (paged and searched), a member's detail, remark and
 * assessment reports, and the private-class orders a coach books for a member (history, detail,
 * cancel, refund, reschedule).
 */
package com.calderio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

final class StudentsEndpoints {
    private StudentsEndpoints() {
    }

    private static JsonObject student(JsonObject coach, String uid) {
        for (JsonElement e : coach.getAsJsonArray("students")) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Failure(404101, "会员不存在");
    }

    private static JsonObject preOrder(String pid) {
        for (JsonElement c : Backend.data.getAsJsonArray("coaches")) {
            JsonObject coach = c.getAsJsonObject();
            if (coach.has("preOrders")) {
                for (JsonElement e : coach.getAsJsonArray("preOrders")) {
                    if (e.getAsJsonObject().get("pid").getAsString().equals(pid)) {
                        return e.getAsJsonObject();
                    }
                }
            }
        }
        throw new Backend.Failure(404102, "订单不存在");
    }

    private static JsonObject preOrderByNum(JsonObject coach, String orderNum) {
        for (JsonElement e : coach.getAsJsonArray("preOrders")) {
            if (e.getAsJsonObject().get("orderNum").getAsString().equals(orderNum)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Failure(404102, "订单不存在");
    }

    /** Seed orders name a day and HH:mm, booked or moved ones carry their own times. */
    private static String time(JsonObject order, String which) {
        String key = "privCourse" + (which.equals("start") ? "Start" : "End") + "Time";
        if (order.has(key)) {
            return order.get(key).getAsString();
        }
        return HomeEndpoints.today(order.get("day").getAsInt()) + " " + order.get(which).getAsString() + ":00";
    }

    /** An order as the app reads it (CoachPreOrder). */
    private static JsonObject coachPreOrder(JsonObject coach, JsonObject order) {
        JsonObject o = order.deepCopy();
        o.remove("day");
        o.remove("start");
        o.remove("end");
        o.addProperty("cid", Long.parseLong(coach.get("cid").getAsString()));
        o.addProperty("privCourseStartTime", time(order, "start"));
        o.addProperty("privCourseEndTime", time(order, "end"));
        JsonObject studio = null;
        for (JsonElement e : Backend.data.getAsJsonArray("studios")) {
            if (e.getAsJsonObject().get("id").getAsInt() == order.get("studioId").getAsInt()) {
                studio = e.getAsJsonObject();
            }
        }
        o.addProperty("studioName", studio.get("studioName").getAsString());
        o.addProperty("address", studio.get("address").getAsString());
        o.addProperty("latitude", studio.get("latitude").getAsString());
        o.addProperty("longitude", studio.get("longitude").getAsString());
        o.addProperty("cityId", studio.get("cityId").getAsString());
        o.addProperty("coachName", coach.get("stage_name").getAsString());
        // 未支付的订单 15 分钟内有效
        if (order.get("status").getAsInt() <= 1) {
            long left = 15 * 60 - (System.currentTimeMillis() - HomeEndpoints.parse("yyyy-MM-dd HH:mm:ss",
                    order.get("createTime").getAsString()).getTime()) / 1000;
            if (left <= 0) {
                order.addProperty("status", 6);
                o.addProperty("status", 6);
            }
            o.addProperty("remainingSeconds", Math.max(left, 0));
        }
        return o;
    }

    private static boolean matches(JsonObject s, String keywords) {
        if (keywords == null || keywords.isEmpty()) {
            return true;
        }
        for (String field : new String[]{"nickname", "name", "remark", "phone"}) {
            if (s.has(field) && s.get(field).getAsString().contains(keywords)) {
                return true;
            }
        }
        return false;
    }

    static void register() {
        Backend.route("lrpt/v2/coach/assess/user/getUserInfoList", request -> {
            JsonObject coach = UserEndpoints.coach(request.required("cid"));
            String keywords = request.param("keywords");
            int page = Integer.parseInt(request.required("pageNum"));
            int size = Integer.parseInt(request.required("pageSize"));
            JsonArray found = new JsonArray();
            for (JsonElement e : coach.getAsJsonArray("students")) {
                if (matches(e.getAsJsonObject(), keywords)) {
                    found.add(e);
                }
            }
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                JsonObject s = found.get(i).getAsJsonObject().deepCopy();
                s.remove("reports");
                s.addProperty("cid", Long.parseLong(coach.get("cid").getAsString()));
                list.add(s);
            }
            int pages = (found.size() + size - 1) / size;
            JsonObject result = new JsonObject();
            result.addProperty("total", found.size());
            result.addProperty("pages", pages);
            result.addProperty("size", list.size());
            result.addProperty("isFirstPage", page == 1);
            result.addProperty("isLastPage", page >= pages);
            result.addProperty("hasNextPage", page < pages);
            result.add("list", list);
            return result;
        });
        Backend.route("lrpt/v2/coach/assess/user/isYJDZCoach",
                request -> {
                    JsonObject coach = UserEndpoints.coach(request.required("cid"));
                    return coach.has("yjdz") && coach.get("yjdz").getAsBoolean();
                });
        Backend.route("training/replace/isShowReplaceSchedule", request -> {
            JsonObject coach = UserEndpoints.coach(Backend.tokens.get(request.token));
            return coach.has("replaceSchedule") ? coach.get("replaceSchedule") : new JsonObject();
        });
        Backend.route("lrpt/v2/ms/lazyCourse/listCoachCourse",
                request -> UserEndpoints.coach(request.required("coachId")).get("courses"));
        Backend.route("coach:GET_MEMBER_DETAIL", request -> {
            JsonObject s = student(UserEndpoints.coach(request.required("cid")), request.required("uid"));
            JsonObject detail = new JsonObject();
            detail.addProperty("uid", s.get("uid").getAsLong());
            detail.addProperty("name", s.get("name").getAsString());
            detail.addProperty("mobile", s.get("phone").getAsString());
            detail.addProperty("sex", s.get("sex").getAsString());
            detail.addProperty("avatar", s.get("avatar").getAsString());
            detail.addProperty("remarks", s.get("remark").getAsString());
            for (String key : new String[]{"expireTime", "remainingCourseCount", "allNodeNumber", "expireNodeNumber"}) {
                if (s.has(key)) {
                    detail.add(key, s.get(key));
                }
            }
            detail.add("book_schedule_list", new JsonArray());
            return detail;
        });
        Backend.route("coach:SAVE_REMARK_MEMBER_INFO", request -> {
            String remark = request.required("remark");
            if (remark.length() > 50) {
                throw new Backend.Failure(303000001, "备注不能超过 50 字");
            }
            student(UserEndpoints.coach(request.required("cid")), request.required("uid")).addProperty("remark", remark);
            return null;
        });
        Backend.route("coach:GET_TEST_REPORT", request -> {
            JsonObject s = student(UserEndpoints.coach(request.cid), request.required("uid"));
            JsonArray reports = new JsonArray();
            if (s.has("reports")) {
                for (JsonElement e : s.getAsJsonArray("reports")) {
                    JsonObject r = e.getAsJsonObject().deepCopy();
                    r.addProperty("uid", s.get("uid").getAsLong());
                    r.addProperty("name", s.get("name").getAsString());
                    r.addProperty("sex", s.get("sex").getAsString());
                    r.addProperty("avatar", s.get("avatar").getAsString());
                    reports.add(r);
                }
            }
            JsonObject list = new JsonObject();
            list.add("assessList", reports);
            return list;
        });
        // 帮会员约课：下单后等会员支付
        Backend.route("lrpt/v2/pt/addPreOrder", request -> {
            JsonObject coach = UserEndpoints.coach(request.required("cid"));
            JsonObject s = student(coach, request.required("uid"));
            if (s.has("blacklistToastStr") && !s.get("blacklistToastStr").getAsString().isEmpty()) {
                throw new Backend.Failure(303000002, s.get("blacklistToastStr").getAsString());
            }
            JsonArray orders = coach.getAsJsonArray("preOrders");
            // 订单号在所有教练间唯一
            long pid = 9000;
            for (JsonElement c : Backend.data.getAsJsonArray("coaches")) {
                for (JsonElement e : c.getAsJsonObject().has("preOrders") ? c.getAsJsonObject().getAsJsonArray("preOrders") : new JsonArray()) {
                    pid = Math.max(pid, e.getAsJsonObject().get("pid").getAsLong());
                }
            }
            pid++;
            JsonObject order = new JsonObject();
            order.addProperty("pid", pid);
            order.addProperty("uid", s.get("uid").getAsLong());
            order.addProperty("orderNum", "P" + pid);
            order.addProperty("courseOrderName", request.required("courseOrderName"));
            order.addProperty("privateClassId", Integer.parseInt(request.required("privateClassId")));
            order.addProperty("courseId", Long.parseLong(request.required("privateClassId")));
            order.addProperty("status", 0);
            order.addProperty("privCourseStartTime", request.required("privCourseStartTime"));
            order.addProperty("privCourseEndTime", request.required("privCourseEndTime"));
            order.addProperty("studioId", Integer.parseInt(request.required("studioId")));
            order.addProperty("price", request.required("price"));
            order.addProperty("buyCoachTime", request.required("buyCoachTime"));
            order.addProperty("classMinute", (int) ((HomeEndpoints.parse("yyyy-MM-dd HH:mm:ss", request.required("privCourseEndTime")).getTime()
                    - HomeEndpoints.parse("yyyy-MM-dd HH:mm:ss", request.required("privCourseStartTime")).getTime()) / 60000));
            order.addProperty("createTime", HomeEndpoints.format("yyyy-MM-dd HH:mm:ss", new java.util.Date()));
            orders.add(order);
            return "P" + pid;
        });
        Backend.route("lrpt/v2/pt/userPreOrder", request -> {
            JsonObject coach = UserEndpoints.coach(request.required("cid"));
            String uid = request.required("uid");
            int page = Integer.parseInt(request.required("index"));
            int size = Integer.parseInt(request.required("pageSize"));
            JsonArray mine = new JsonArray();
            JsonArray orders = coach.getAsJsonArray("preOrders");
            // 新的在前
            for (int i = orders.size() - 1; i >= 0; i--) {
                if (orders.get(i).getAsJsonObject().get("uid").getAsString().equals(uid)) {
                    mine.add(orders.get(i));
                }
            }
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                list.add(coachPreOrder(coach, mine.get(i).getAsJsonObject()));
            }
            return list;
        });
        Backend.route("lrpt/v2/pt/preOrderDetail", request ->
                coachPreOrder(UserEndpoints.coach(request.cid), preOrder(request.required("pid"))));
        Backend.route("lrpt/v2/pt/cancelPreOrder", request -> {
            JsonObject order = preOrder(request.required("pid"));
            if (order.get("status").getAsInt() > 1) {
                throw new Backend.Failure(303000003, "订单已支付，不能撤销");
            }
            order.addProperty("status", 3);
            return "OK";
        });
        Backend.route("lrpt/v2/pt/preRefundRequest", request -> {
            JsonObject order = preOrderByNum(UserEndpoints.coach(request.cid), request.required("orderNum"));
            // 开课前 24 小时以上全额退，之后退一半
            long hours = (HomeEndpoints.parse("yyyy-MM-dd HH:mm:ss", time(order, "start")).getTime() - System.currentTimeMillis()) / 3600_000;
            double rate = hours >= 24 ? 1 : 0.5;
            JsonObject refund = new JsonObject();
            refund.addProperty("canRefund", order.get("status").getAsInt() == 2 ? 1 : 0);
            refund.addProperty("refundRate", (int) (rate * 100) + "%");
            refund.addProperty("refundPrice", String.format(Locale.US, "%.2f", Double.parseDouble(order.get("price").getAsString()) * rate));
            refund.addProperty("refundTicketCount", 0);
            refund.addProperty("refundDesc", hours >= 24 ? "开课前 24 小时以上退课，全额退款" : "开课前 24 小时内退课，退一半");
            refund.addProperty("couponRefundDesc", "");
            return refund;
        });
        Backend.route("lrpt/v2/pt/refundRequest", request -> {
            JsonObject order = preOrderByNum(UserEndpoints.coach(request.cid), request.required("orderNum"));
            if (order.get("status").getAsInt() != 2) {
                throw new Backend.Failure(303000004, "该订单不能退课");
            }
            order.addProperty("status", 5);
            return "OK";
        });
    }

    /** A private-class order moved by the coach (updatePreOrder with preOrderId). */
    static Object reschedule(Backend.Request request) {
        JsonObject order = preOrder(request.required("preOrderId"));
        if (order.get("status").getAsInt() != 2) {
            throw new Backend.Failure(303000005, "只有已支付的订单可以改签");
        }
        order.addProperty("privCourseStartTime", request.required("alterStartDate"));
        order.addProperty("privCourseEndTime", request.required("alterEndDate"));
        order.addProperty("studioId", Integer.parseInt(request.required("studioId")));
        return "OK";
    }
}
