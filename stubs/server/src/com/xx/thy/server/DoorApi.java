// Part of the backend stand-in (see BackendServer): the door SDK's server. It takes the open logs
// the phone uploads, opens the networked (M) doors it reaches on a remote-open request, and tells
// the time. Its replies are the SDK's own {statusCode, responseResult} without the envelope.
package com.xx.thy.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DoorApi {
    /** The open logs received, each the log's requestParam. */
    public final List<JsonObject> logs = new CopyOnWriteArrayList<>();
    /** The networked doors the server reaches, as serial + channel, and how often each opened. */
    public final Set<String> online = ConcurrentHashMap.newKeySet();
    public final Map<String, Integer> opened = new ConcurrentHashMap<>();
    /** How far the server's clock runs ahead of this machine's, in ms, and how often it was asked. */
    public volatile long clockAhead;
    public volatile int timeAsked;

    DoorApi(BackendServer server) {
        server.bare("lling/upload", request -> {
            JsonObject param = JsonParser.parseString(request.required("MESSAGE")).getAsJsonObject()
                    .getAsJsonObject("requestParam");
            JsonObject reply = new JsonObject();
            reply.addProperty("statusCode", "1");
            if (!param.has("msg")) {
                logs.add(param);
                return reply;
            }
            JsonObject msg = param.getAsJsonObject("msg");
            String door = msg.get("sn").getAsString() + msg.get("channel").getAsString();
            boolean reached = online.contains(door);
            if (reached) opened.merge(door, 1, Integer::sum);
            JsonObject result = new JsonObject();
            result.addProperty("isPass", reached ? 1 : 0);
            reply.add("responseResult", result);
            return reply;
        });
        server.bare("lling/time", request -> {
            timeAsked++;
            JsonObject result = new JsonObject();
            result.addProperty("timestamp", System.currentTimeMillis() + clockAhead);
            JsonObject reply = new JsonObject();
            reply.addProperty("statusCode", "1");
            reply.add("responseResult", result);
            return reply;
        });
    }
}
