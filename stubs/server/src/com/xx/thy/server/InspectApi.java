// Part of the backend stand-in (see BackendServer): patrol tasks, their checkpoint items (each
// with the NFC code written on its tag) and the results staff post for them. Seed dates are day
// offsets from today, so the seed always holds today's tasks.
package com.xx.thy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InspectApi {
    /** Every user's patrol tasks in the shape the app reads (home.net.Info) plus their userId. */
    public final JsonArray tasks = BackendServer.seed("tasks");
    /** The checkpoints and when a card was last bound to each ("" = never). */
    public final JsonArray positions = BackendServer.seed("positions");

    InspectApi(BackendServer server) {
        for (JsonElement task : tasks) {
            JsonObject t = task.getAsJsonObject();
            t.addProperty("date", LocalDate.now().plusDays(t.remove("day").getAsInt()).toString());
        }
        server.secured("patrol/task/list.app", request -> {
            boolean complete = Boolean.parseBoolean(request.param("isComplete"));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject task : of(request.user)) {
                if (task.get("complete").getAsBoolean() == complete) mine.add(task);
            }
            return request.page(mine);
        });
        server.secured("patrol/task/info.app", request -> task(request.user, request.number("id")));
        server.secured("patrol/task/item/complete.app", request -> {
            // id is the item's id (unique over all tasks); code is what its tag holds.
            JsonObject task = null, item = null;
            for (JsonObject t : of(request.user)) {
                for (JsonElement i : t.getAsJsonArray("items")) {
                    if (i.getAsJsonObject().get("id").getAsInt() == request.number("id")) { task = t; item = i.getAsJsonObject(); }
                }
            }
            if (item == null || !item.get("code").getAsString().equals(request.required("code"))) throw new BackendServer.Refusal("巡检项目不包含此巡检点");
            if (!item.get("qualified").isJsonNull()) throw new BackendServer.Refusal("该巡检点已巡检");
            item.addProperty("qualified", Boolean.parseBoolean(request.required("qualified")));
            item.addProperty("remark", request.param("remark"));
            JsonArray images = new JsonArray();
            String list = request.param("images");
            if (list != null) for (String url : list.split(",")) if (!url.isEmpty()) images.add(url);
            item.add("images", images);
            item.addProperty("time", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")));
            task.addProperty("complete", done(task) == task.getAsJsonArray("items").size());
            return null;
        });
        server.secured("patrol/task/progress.app", request -> {
            JsonObject task = task(request.user, request.number("id"));
            List<Map<String, String>> executions = new ArrayList<>();
            String first = "", last = "";
            for (JsonElement e : task.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("qualified").isJsonNull()) continue;
                String time = item.get("time").getAsString();
                if (first.isEmpty() || time.compareTo(first) < 0) first = time;
                if (time.compareTo(last) > 0) last = time;
                executions.add(Map.of("key", item.get("name").getAsString() + (item.get("qualified").getAsBoolean() ? " 合格" : " 不合格"), "value", time));
            }
            boolean complete = task.get("complete").getAsBoolean();
            Map<String, Object> progress = new LinkedHashMap<>();
            progress.put("releaseUser", request.user.get("name").getAsString());
            progress.put("releaseTime", task.get("date").getAsString());
            progress.put("executions", executions);
            progress.put("completeTitle", complete ? request.user.get("name").getAsString() : "");
            progress.put("completeTime", complete ? last : "");
            progress.put("completTotalTime", complete && !first.isEmpty()
                    ? java.time.Duration.between(LocalTime.parse(first), LocalTime.parse(last)).toMinutes() + "分钟" : "");
            return progress;
        });
        server.secured("patrol/position/all.app", request -> positions);
        server.secured("patrol/position/bind.app", request -> {
            for (JsonElement p : positions) {
                if (p.getAsJsonObject().get("id").getAsInt() == request.number("id")) {
                    p.getAsJsonObject().addProperty("lastBindTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                    return "绑卡成功";
                }
            }
            throw new BackendServer.Refusal("巡检点不存在");
        });
        server.secured("patrol/position/check.app", request -> {
            for (JsonElement p : positions) {
                JsonObject position = p.getAsJsonObject();
                if (position.get("code").getAsString().equals(request.required("code")) && !position.get("lastBindTime").getAsString().isEmpty()) {
                    return "巡检点：" + position.get("name").getAsString();
                }
            }
            throw new BackendServer.Refusal("此卡未绑定巡检点");
        });
    }

    /** The user's tasks dated today in the shape of the app's Inspection records (for index.app). */
    public List<Map<String, Object>> today(JsonObject user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject task : of(user)) {
            if (!task.get("date").getAsString().equals(LocalDate.now().toString())) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", task.get("id"));
            row.put("name", task.get("name"));
            row.put("date", task.get("date"));
            row.put("completeCount", done(task));
            row.put("itemCount", task.getAsJsonArray("items").size());
            row.put("info", task);
            list.add(row);
        }
        return list;
    }

    /** The user's tasks. */
    List<JsonObject> of(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement task : tasks) {
            if (task.getAsJsonObject().get("userId").equals(user.get("id"))) list.add(task.getAsJsonObject());
        }
        return list;
    }

    JsonObject task(JsonObject user, int id) throws BackendServer.Refusal {
        for (JsonObject task : of(user)) if (task.get("id").getAsInt() == id) return task;
        throw new BackendServer.Refusal("巡检任务不存在");
    }

    /** How many of the task's items have a result. */
    static int done(JsonObject task) {
        int n = 0;
        for (JsonElement item : task.getAsJsonArray("items")) if (!item.getAsJsonObject().get("qualified").isJsonNull()) n++;
        return n;
    }
}
