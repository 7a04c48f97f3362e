// Part of the backend stand-in (see BackendServer): picture uploads, shared by every part. Each
// uploaded file is kept by the server and served back at the address the reply gives.
package com.xx.thy.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UploadApi {
    UploadApi(BackendServer server) {
        server.secured("image/upload.app", request -> {
            if (request.files.size() != 1) throw new BackendServer.Refusal("请上传一张图片");
            return picture(server.store(request.files.get(0)));
        });
        server.secured("image/uploads.app", request -> {
            if (request.files.isEmpty()) throw new BackendServer.Refusal("请上传图片");
            List<Map<String, Object>> stored = new ArrayList<>();
            for (byte[] file : request.files) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("key", String.valueOf(stored.size()));
                entry.put("value", picture(server.store(file)));
                stored.add(entry);
            }
            return stored;
        });
    }

    /** A stored picture's addresses: the one to show it at and the original's (the same file here). */
    private static Map<String, String> picture(String url) {
        Map<String, String> picture = new LinkedHashMap<>();
        picture.put("url", url);
        picture.put("sourceUrl", url);
        return picture;
    }
}
