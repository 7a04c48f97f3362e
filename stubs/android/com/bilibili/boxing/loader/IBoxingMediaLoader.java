// Stand-in for the Boxing image picker (com.bilibili:boxing, served by no registry here): the image
// loader it draws thumbnails and full images with.
package com.bilibili.boxing.loader;

import android.widget.ImageView;

public interface IBoxingMediaLoader {
    void displayThumbnail(ImageView img, String absPath, int width, int height);

    void displayRaw(ImageView img, String absPath, int width, int height, IBoxingCallback callback);
}
