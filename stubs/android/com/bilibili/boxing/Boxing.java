// Stand-in for the Boxing image picker (com.bilibili:boxing, served by no registry here): starts
// the picker screen with a config and reads the images chosen there.
package com.bilibili.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;

public class Boxing {
    static final String EXTRA_MAX_COUNT = "com.bilibili.boxing.Boxing.max_count";
    public static final String EXTRA_RESULT = "com.bilibili.boxing.Boxing.result";
    private final BoxingConfig config;
    private Intent intent;

    private Boxing(BoxingConfig config) {
        this.config = config;
    }

    public static Boxing of(BoxingConfig config) {
        return new Boxing(config);
    }

    public Boxing withIntent(Context context, Class<?> picker) {
        intent = new Intent(context, picker).putExtra(EXTRA_MAX_COUNT, config.getMaxCount());
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /** The chosen images of a picker's result, or null when it carries none. */
    public static ArrayList<BaseMedia> getResult(Intent data) {
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT);
        if (paths == null) return null;
        ArrayList<BaseMedia> result = new ArrayList<>();
        for (String path : paths) result.add(new BaseMedia(path));
        return result;
    }

    /** The maximum a picker started by an intent lets the user choose. */
    public static int maxCount(Intent intent) {
        return intent.getIntExtra(EXTRA_MAX_COUNT, 9);
    }
}
