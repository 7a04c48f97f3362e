// Part of the backend stand-in (see BackendServer): the staff accounts, login and the password
// reset by SMS code. Codes are "sent" into the outbox that a phone would receive them from.
package com.xx.thy.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LoginApi {
    final JsonArray users = BackendServer.seed("users");
    /** The SMS outbox: the last code sent to each phone. */
    public final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    LoginApi(BackendServer server) {
        server.open("user/login.app", request -> {
            JsonObject user = byPhone(request.required("telphone"));
            if (user == null || !user.get("password").getAsString().equals(request.required("password"))) {
                throw new BackendServer.Refusal("账号或密码错误");
            }
            server.signIn(request, user);
            Map<String, Object> data = new LinkedHashMap<>();
            for (String field : new String[]{"id", "name", "logo", "llProductId"}) {
                data.put(field, user.get(field));
            }
            // The door account and a key for each door the user may open (serial to position code).
            String linglingId = DoorKeys.linglingId(user.get("id").getAsInt());
            Map<String, Integer> doors = new LinkedHashMap<>();
            user.getAsJsonObject("doors").entrySet().forEach(door -> doors.put(door.getKey(), door.getValue().getAsInt()));
            data.put("linglingId", linglingId);
            data.put("llSdkKeys", JsonParser.parseString(DoorKeys.sdkKeys(linglingId, 30, doors)));
            return data;
        });
        server.open("send/vcode.app", request -> {
            String phone = request.required("telphone");
            if (byPhone(phone) == null) throw new BackendServer.Refusal("该手机号未注册");
            sentCodes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
            return null;
        });
        server.open("user/reset/password.app", request -> {
            String phone = request.required("telphone");
            JsonObject user = byPhone(phone);
            if (user == null || !request.required("vcode").equals(sentCodes.get(phone))) {
                throw new BackendServer.Refusal("验证码错误");
            }
            sentCodes.remove(phone);
            user.addProperty("password", request.required("password"));
            return null;
        });
    }

    /** The account with this phone, or null. */
    public JsonObject byPhone(String phone) {
        for (JsonElement user : users) {
            if (user.getAsJsonObject().get("telphone").getAsString().equals(phone)) return user.getAsJsonObject();
        }
        return null;
    }
}
