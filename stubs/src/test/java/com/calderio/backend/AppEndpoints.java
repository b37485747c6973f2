/*
 * Backend stand-in: the app-wide endpoints (per-page upgrade/guide info, page tracking).
 */
package com.calderio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class AppEndpoints {
    private AppEndpoints() {
    }

    static void register() {
        // 各页面的更新/引导信息：页面没有发布信息时答 404001
        Backend.route("lrpt/v2/version/queryPageUpdateInfos", request -> {
            String page = request.required("page");
            JsonObject infos = Backend.data.getAsJsonObject("pageUpdateInfos");
            if (!infos.has(page)) {
                throw new Backend.Failure(404001, "暂无更新信息");
            }
            return infos.get(page);
        });
        // 页面埋点：记下哪位教练打开了哪个页面
        Backend.route("lrpt/v2/trigger/questionnaire", request -> {
            JsonObject trigger = new JsonObject();
            trigger.addProperty("cid", request.required("cid"));
            trigger.addProperty("pageId", request.required("pageId"));
            JsonArray triggers = Backend.data.getAsJsonArray("questionnaireTriggers");
            triggers.add(trigger);
            return triggers.size();
        });
    }
}
