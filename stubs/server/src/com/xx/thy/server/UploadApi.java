// Part of the backend stand-in (see BackendServer): image uploads. Each file is kept by the server
// and served back at the URL the reply gives.
package com.xx.thy.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UploadApi {
    UploadApi(BackendServer server) {
        server.secured("image/upload.app", request -> {
            if (request.files.isEmpty()) throw new BackendServer.Refusal("请选择图片");
            return image(server.store(request.files.get(0)));
        });
        // One {key: stored name, value: {url, sourceUrl}} per file, in the order sent.
        server.secured("image/uploads.app", request -> {
            if (request.files.isEmpty()) throw new BackendServer.Refusal("请选择图片");
            List<Map<String, Object>> list = new ArrayList<>();
            for (byte[] file : request.files) {
                String url = server.store(file);
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("key", url.substring(url.lastIndexOf('/') + 1));
                entry.put("value", image(url));
                list.add(entry);
            }
            return list;
        });
    }

    private static Map<String, Object> image(String url) {
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("url", url);
        image.put("sourceUrl", url);
        return image;
    }
}
