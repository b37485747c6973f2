/*
 * Backend stand-in: the "me" tab and the account screens: identity, profile audit and edits, income
 * by month, messages (detail, read one, read all), feedback, upload tokens, version badge and account
 * write-off.
 */
package com.calderio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AccountEndpoints {
    private AccountEndpoints() {
    }

    private static JsonObject message(JsonObject coach, String id) {
        for (JsonElement e : coach.getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Failure(404201, "消息不存在");
    }

    static void register() {
        // 这个接口以 meta 给出结果码
        Backend.route("lrpt/v2/pt/query/identity", request -> {
            JsonObject reply = new JsonObject();
            JsonObject meta = new JsonObject();
            meta.addProperty("code", 0);
            meta.addProperty("msg", "success");
            reply.add("meta", meta);
            reply.add("data", UserEndpoints.coach(request.required("cid")).get("identity"));
            return new Backend.Raw(reply.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), "application/json");
        });
        Backend.route("lrpt/v2/version/queryNotReaderNum", request -> UserEndpoints.coach(request.required("cid")).get("unreadVersions"));
        Backend.route("coach:GET_COACH_APPLY_INFO", request -> UserEndpoints.coach(request.required("cid")).get("audit"));
        // 修改资料：提交后进入审核，审核通过前资料页显示"审核中"
        Backend.route("coach:UPDATE_COACH", request -> {
            JsonObject audit = UserEndpoints.coach(request.required("cid")).getAsJsonObject("audit");
            String key = request.required("key");
            JsonElement value = request.body.get("value");
            JsonObject item;
            switch (key) {
                case "name":
                    if (value.getAsString().isEmpty() || value.getAsString().length() > 10) {
                        throw new Backend.Failure(304000001, "昵称需为 1 到 10 个字");
                    }
                    item = audit.getAsJsonObject("stageName");
                    item.add("stageName", value);
                    break;
                case "profile":
                    item = audit.getAsJsonObject("personalIntroduction");
                    item.add("personalIntroduction", value);
                    break;
                case "avatar":
                    item = audit.getAsJsonObject("headPhoto");
                    item.add("headPhoto", value);
                    break;
                case "image":
                    JsonObject personal = value.isJsonObject() ? value.getAsJsonObject()
                            : com.google.gson.JsonParser.parseString(value.getAsString()).getAsJsonObject();
                    audit.add("personalImage", personal);
                    item = personal;
                    break;
                default:
                    throw new Backend.Failure(400, "不能修改 " + key);
            }
            item.addProperty("applyStatus", "COACH_APPLY_ITEM_DEALING");
            return null;
        });
        // 收入：date 为 "yyyy-MM"，不传为本月
        Backend.route("coach:GET_PERSON_INCOME", request -> {
            JsonObject coach = UserEndpoints.coach(request.required("cid"));
            String month = request.param("date");
            if (month == null || month.isEmpty()) {
                month = HomeEndpoints.today(0).substring(0, 7);
            }
            JsonArray list = new JsonArray();
            double total = 0;
            for (JsonElement e : coach.getAsJsonArray("incomeOrders")) {
                if (e.getAsJsonObject().get("endTime").getAsString().startsWith(month)) {
                    list.add(e);
                    total += e.getAsJsonObject().get("income").getAsDouble();
                }
            }
            JsonObject income = new JsonObject();
            income.addProperty("month", month);
            income.addProperty("incomeTotal", total);
            income.addProperty("total", list.size());
            income.add("courseList", list);
            return income;
        });
        Backend.route("coach:GET_PERSON_MESSAGE_DETAIL",
                request -> message(UserEndpoints.coach(request.cid), request.required("id")));
        Backend.route("coach:READ_PERSON_MESSAGE", request -> {
            message(UserEndpoints.coach(request.required("cid")), request.required("msgId")).addProperty("read_status", "2");
            return "OK";
        });
        Backend.route("lrpt/v3/pt/coach/readAllMessage", request -> {
            for (JsonElement e : UserEndpoints.coach(request.required("cid")).getAsJsonArray("messages")) {
                e.getAsJsonObject().addProperty("read_status", "2");
            }
            return null;
        });
        // 上传凭证：七牛的 token，上传由存储的替身接收（StorageEndpoints）
        Backend.route("lryj/v3/lazyTemplet/queryUpToken", request -> {
            JsonObject result = new JsonObject();
            result.addProperty("key", StorageEndpoints.token());
            return result;
        });
        Backend.route("lryj/v3/lazyUsers/insertSuggest", request -> {
            for (String key : new String[]{"uid", "queCode", "description"}) {
                request.required(key);
            }
            Backend.data.getAsJsonArray("feedback").add(request.body);
            return null;
        });
        Backend.route("coach:GET_CANCEL_ACCOUNT_ENTER", request -> {
            JsonObject coach = UserEndpoints.coach(request.required("cid"));
            return coach.has("cancelAccountEnter") && coach.get("cancelAccountEnter").getAsBoolean();
        });
        Backend.route("coach:CANCEL_COACH_ACCOUNT", request -> {
            UserEndpoints.coach(request.required("cid")).addProperty("disabled", true);
            return null;
        });
    }
}
