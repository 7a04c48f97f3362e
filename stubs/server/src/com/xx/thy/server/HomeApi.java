// Part of the backend stand-in (see BackendServer): residents' complaints and cleaning orders as
// the staff work them. Complaints go VERIFY_WAIT -> VERIFY_SUCCESS (handled) -> COMPLETE; a
// cleaning order in service takes photo reports, one cleaned area each.
package com.xx.thy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeApi {
    public final JsonArray complaints = BackendServer.seed("complaints");
    public final JsonArray cleanings = BackendServer.seed("cleanings");

    HomeApi(BackendServer server) {
        // The residents' complaint photos (seed files) are served like uploaded ones.
        for (JsonElement complaint : complaints) {
            JsonArray images = complaint.getAsJsonObject().getAsJsonArray("images");
            for (int i = 0; images != null && i < images.size(); i++) {
                images.set(i, new JsonPrimitive(server.store(read(images.get(i).getAsString()))));
            }
        }
        server.secured("complain/list.app", request -> page(filter(complaints, request.required("status")), request));
        server.secured("complain/handle.app", request -> move(byId(complaints, request), "VERIFY_WAIT", "VERIFY_SUCCESS", request));
        server.secured("complain/complete.app", request -> move(byId(complaints, request), "VERIFY_SUCCESS", "COMPLETE", request));
        server.secured("clean/list.app", request -> page(filter(cleanings, request.param("status")), request));
        server.secured("clean/info.app", request -> byId(cleanings, request));
        server.secured("clean/set/result.app", request -> {
            JsonObject order = byId(cleanings, request);
            if (!order.get("status").getAsString().equals("VERIFY_SUCCESS")) throw new BackendServer.Refusal("订单未生效");
            String type = request.required("type");
            boolean offered = false;
            for (JsonElement area : order.getAsJsonArray("areas")) offered |= area.getAsJsonObject().get("key").getAsString().equals(type);
            if (!offered) throw new BackendServer.Refusal("该订单不含此清洁项目");
            JsonObject result = new JsonObject();
            result.addProperty("type", type);
            result.addProperty("images", request.required("images"));
            result.add("user", request.user.get("id"));
            if (!order.has("results")) order.add("results", new JsonArray());
            order.getAsJsonArray("results").add(result);
            return null;
        });
    }

    private static byte[] read(String seedFile) {
        try {
            return Files.readAllBytes(Paths.get("stubs/server/data", seedFile));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The records with this status, or all of them for none. */
    private static List<JsonObject> filter(JsonArray records, String status) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement record : records) {
            if (status == null || status.isEmpty() || record.getAsJsonObject().get("status").getAsString().equals(status)) rows.add(record.getAsJsonObject());
        }
        return rows;
    }

    /** One page (pageNo from 1) of the rows, as the app's Paginable. */
    private static Map<String, Object> page(List<JsonObject> rows, BackendServer.Request request) throws BackendServer.Refusal {
        if (request.number("pageNo") < 1 || request.number("pageSize") < 1) throw new BackendServer.Refusal("分页参数有误");
        Map<String, Object> page = request.page(rows);
        page.put("totalPage", Math.max(1, (Integer) page.get("totalPage")));
        return page;
    }

    private static JsonObject byId(JsonArray records, BackendServer.Request request) throws BackendServer.Refusal {
        int id = request.number("id");
        for (JsonElement record : records) {
            if (record.getAsJsonObject().get("id").getAsInt() == id) return record.getAsJsonObject();
        }
        throw new BackendServer.Refusal("记录不存在");
    }

    private static Object move(JsonObject complaint, String from, String to, BackendServer.Request request) throws BackendServer.Refusal {
        if (!complaint.get("status").getAsString().equals(from)) throw new BackendServer.Refusal("投诉状态已变更");
        complaint.addProperty("status", to);
        complaint.add("handler", request.user.get("id"));
        return null;
    }
}
