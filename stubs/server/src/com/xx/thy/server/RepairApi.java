// Part of the backend stand-in (see BackendServer): repair orders and the staff phone book.
// Each order is dispatched to one staff member (userId); claim, transfer and complete change its
// status and append a progress entry.
package com.xx.thy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RepairApi {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    final JsonArray orders = BackendServer.seed("repairs");

    RepairApi(BackendServer server) {
        server.secured("repair/list.app", request -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : orders) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("status").getAsString().equals(request.required("status")) && isMine(order, request)) mine.add(order);
            }
            return request.page(mine);
        });
        server.secured("repair/info.app", request -> byId(request.number("id")));
        server.secured("repair/progress.app", request -> byId(request.number("id")).get("progress"));
        server.secured("repair/claim.app", request -> {
            JsonObject order = mine(request, "VERIFY_WAIT");
            order.addProperty("status", "VERIFY_SUCCESS");
            order.addProperty("staff", name(request.user));
            progress(order, "已认领", name(request.user) + "认领工单");
            return null;
        });
        server.secured("repair/transfer.app", request -> {
            JsonObject order = mine(request, "VERIFY_WAIT", "VERIFY_SUCCESS");
            JsonObject receiver = null;
            for (JsonElement user : server.login.users) {
                if (user.getAsJsonObject().get("id").getAsInt() == request.number("receiveUserId")) receiver = user.getAsJsonObject();
            }
            if (receiver == null) throw new BackendServer.Refusal("接收人不存在");
            if (receiver == request.user) throw new BackendServer.Refusal("不能转给自己");
            order.addProperty("userId", receiver.get("id").getAsInt());
            order.addProperty("status", "VERIFY_WAIT");
            order.addProperty("staff", "");
            progress(order, "已转单", name(request.user) + "转给" + name(receiver) + "：" + request.required("reason"));
            return "转单成功";
        });
        server.secured("repair/complete.app", request -> {
            JsonObject order = mine(request, "VERIFY_SUCCESS");
            JsonArray images = new JsonArray(), items = new JsonArray();
            String text = request.param("images");
            if (text != null) for (String url : text.split(",")) if (!url.isEmpty()) images.add(url);
            double total = 0;
            String itemJson = request.param("itemJson");
            if (itemJson != null) {
                for (JsonElement e : JsonParser.parseString(itemJson).getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    String name = item.has("name") && !item.get("name").isJsonNull() ? item.get("name").getAsString().trim() : "";
                    String money = item.has("money") && !item.get("money").isJsonNull() ? item.get("money").getAsString().trim() : "";
                    if (name.isEmpty() && money.isEmpty()) continue;
                    try {
                        total += money.isEmpty() ? 0 : Double.parseDouble(money);
                    } catch (NumberFormatException bad) {
                        throw new BackendServer.Refusal("金额有误：" + money);
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("key", name);
                    row.addProperty("value", money);
                    items.add(row);
                }
            }
            String money = total == Math.rint(total) ? String.valueOf((long) total) : String.valueOf(total);
            order.addProperty("repairText", request.param("text") == null ? "" : request.param("text"));
            order.add("repairImages", images);
            order.add("items", items);
            order.addProperty("money", money);
            order.addProperty("repairTime", LocalDateTime.now().format(TIME));
            order.addProperty("status", total > 0 ? "PAY_WAIT" : "COMPLETE");
            progress(order, "已完成", name(request.user) + "完成维修" + (total > 0 ? "，待支付¥" + money : ""));
            return null;
        });
        server.secured("phone/book.app", request -> {
            List<Map<String, Object>> book = new ArrayList<>();
            for (JsonElement e : server.login.users) {
                JsonObject user = e.getAsJsonObject();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", user.get("id").getAsInt());
                row.put("key", name(user));
                row.put("value", user.get("telphone").getAsString());
                book.add(row);
            }
            return book;
        });
    }

    JsonObject byId(int id) throws BackendServer.Refusal {
        for (JsonElement e : orders) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new BackendServer.Refusal("工单不存在");
    }

    /** The request's order, if it is dispatched to the caller and in one of the statuses. */
    private JsonObject mine(BackendServer.Request request, String... statuses) throws BackendServer.Refusal {
        JsonObject order = byId(request.number("id"));
        if (!isMine(order, request)) throw new BackendServer.Refusal("不是您的工单");
        for (String status : statuses) if (status.equals(order.get("status").getAsString())) return order;
        throw new BackendServer.Refusal("工单状态已变更");
    }

    private static boolean isMine(JsonObject order, BackendServer.Request request) {
        return order.get("userId").getAsInt() == request.user.get("id").getAsInt();
    }

    private static String name(JsonObject user) {
        return user.get("name").getAsString();
    }

    /** Appends a progress entry, with the time since the previous one. */
    private static void progress(JsonObject order, String type, String text) {
        JsonArray list = order.getAsJsonArray("progress");
        LocalDateTime now = LocalDateTime.now();
        String duration = "";
        if (list.size() > 0) {
            long minutes = Duration.between(LocalDateTime.parse(list.get(list.size() - 1).getAsJsonObject().get("time").getAsString(), TIME), now).toMinutes();
            duration = minutes < 60 ? minutes + "分钟" : minutes < 1440 ? minutes / 60 + "小时" : minutes / 1440 + "天";
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("type", type);
        entry.addProperty("text", text);
        entry.addProperty("time", now.format(TIME));
        entry.addProperty("duration", duration);
        list.add(entry);
    }
}
