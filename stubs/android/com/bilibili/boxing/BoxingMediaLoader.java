// Stand-in for the Boxing image picker: holds the loader the app installs and draws through it.
package com.bilibili.boxing;

import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.loader.IBoxingMediaLoader;

public class BoxingMediaLoader {
    private static final BoxingMediaLoader INSTANCE = new BoxingMediaLoader();
    private IBoxingMediaLoader loader;

    public static BoxingMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingMediaLoader loader) {
        this.loader = loader;
    }

    public void displayThumbnail(ImageView img, String absPath, int width, int height) {
        if (loader == null) throw new IllegalStateException("init BoxingMediaLoader first");
        loader.displayThumbnail(img, absPath, width, height);
    }

    public void displayRaw(ImageView img, String absPath, int width, int height, IBoxingCallback callback) {
        if (loader == null) throw new IllegalStateException("init BoxingMediaLoader first");
        loader.displayRaw(img, absPath, width, height, callback);
    }
}
