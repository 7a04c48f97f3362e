// Part of the backend stand-in (see BackendServer): the dashboard (index.app), built from the
// caller's repair orders, today's patrol tasks and the complaints waiting, with the entries each
// user's role has (btn bits); and the check of the QR passes visitors show (qr/check.app), each
// valid once.
package com.xx.thy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class IndexApi {
    /** Per user: the entries shown (1 complaints, 2 cleaning, 8 NFC binding, 16 scan, 32 door). */
    public final JsonArray roles = BackendServer.seed("index");
    /** The visitors' passes: code, text, and whether it has been checked. */
    public final JsonArray passes = BackendServer.seed("passes");

    IndexApi(BackendServer server) {
        server.secured("index.app", request -> {
            JsonObject user = request.user;
            int hour = LocalTime.now().getHour();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("hello", (hour < 12 ? "早上好，" : hour < 18 ? "下午好，" : "晚上好，") + user.get("name").getAsString());
            data.put("weekDate", LocalDate.now().format(DateTimeFormatter.ofPattern("M月d日 EEEE", Locale.CHINA)));
            int btn = 0;
            for (JsonElement role : roles) {
                if (role.getAsJsonObject().get("userId").equals(user.get("id"))) btn = role.getAsJsonObject().get("btn").getAsInt();
            }
            data.put("btn", btn);
            int waiting = 0;
            for (JsonElement complaint : server.home.complaints) {
                if (complaint.getAsJsonObject().get("status").getAsString().equals("VERIFY_WAIT")) waiting++;
            }
            data.put("complainCount", waiting);
            // The caller's three latest repair orders.
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement order : server.repair.orders) {
                if (order.getAsJsonObject().get("userId").equals(user.get("id"))) mine.add(order.getAsJsonObject());
            }
            mine.sort(Comparator.comparing((JsonObject order) -> order.get("time").getAsString()).reversed());
            List<Map<String, Object>> repairs = new ArrayList<>();
            for (JsonObject order : mine.subList(0, Math.min(3, mine.size()))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", order.get("id"));
                row.put("name", order.get("itemName"));
                row.put("status", order.get("status"));
                row.put("time", order.get("time"));
                repairs.add(row);
            }
            data.put("repairs", repairs);
            data.put("tasks", server.inspect.today(user));
            return data;
        });
        server.secured("qr/check.app", request -> {
            String code = request.required("code");
            for (JsonElement e : passes) {
                JsonObject pass = e.getAsJsonObject();
                if (!pass.get("code").getAsString().equals(code)) continue;
                if (pass.get("checked").getAsBoolean()) throw new BackendServer.Refusal("该二维码已核验");
                pass.addProperty("checked", true);
                return "核验通过：" + pass.get("text").getAsString();
            }
            throw new BackendServer.Refusal("无效的二维码");
        });
    }
}
