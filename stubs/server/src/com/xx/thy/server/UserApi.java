// Part of the backend stand-in (see BackendServer): the "mine" tab's profile and counters (counted
// from the repair orders dispatched to the user), logout, change password, feedback and each
// user's messages with their read flag.
package com.xx.thy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UserApi {
    final JsonArray messages = BackendServer.seed("user");
    /** The feedback received: text, contact and the sender's id. */
    public final List<Map<String, Object>> feedbacks = new ArrayList<>();
    /** The latest release the server offers. */
    public String appVersion = "1.0.0";

    UserApi(BackendServer server) {
        server.secured("user/my.app", request -> {
            int wait = 0, work = 0, complete = 0;
            for (JsonElement e : server.repair.orders) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("userId").getAsInt() != id(request.user)) continue;
                switch (order.get("status").getAsString()) {
                    case "VERIFY_WAIT": wait++; break;
                    case "VERIFY_SUCCESS": work++; break;
                    default: complete++;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("logo", request.user.get("logo").getAsString());
            data.put("name", request.user.get("name").getAsString());
            data.put("waitCount", wait);
            data.put("workCount", work);
            data.put("completeCount", complete);
            data.put("appVersion", appVersion);
            data.put("appDownloadUrl", server.baseUrl() + "files/app-" + appVersion + ".apk");
            return data;
        });
        server.secured("user/logout.app", request -> {
            server.signOut(request.user);
            return null;
        });
        server.secured("user/update/password.app", request -> {
            if (!request.user.get("password").getAsString().equals(request.required("oldPassword"))) {
                throw new BackendServer.Refusal("原密码错误");
            }
            request.user.addProperty("password", request.required("password"));
            return null;
        });
        server.secured("feedback.app", request -> {
            Map<String, Object> feedback = new LinkedHashMap<>();
            feedback.put("text", request.required("text"));
            feedback.put("contact", request.param("contact"));
            feedback.put("userId", id(request.user));
            feedbacks.add(feedback);
            return null;
        });
        server.secured("message/list.app", request -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : messages) {
                if (e.getAsJsonObject().get("userId").getAsInt() == id(request.user)) mine.add(e.getAsJsonObject());
            }
            return request.page(mine);
        });
        server.secured("message/read.app", request -> {
            message(request.number("id"), id(request.user)).addProperty("read", true);
            return null;
        });
    }

    /** The user's message with this id. */
    public JsonObject message(int id, int userId) throws BackendServer.Refusal {
        for (JsonElement e : messages) {
            JsonObject message = e.getAsJsonObject();
            if (message.get("id").getAsInt() == id && message.get("userId").getAsInt() == userId) return message;
        }
        throw new BackendServer.Refusal("消息不存在");
    }

    private static int id(JsonObject user) {
        return user.get("id").getAsInt();
    }
}
