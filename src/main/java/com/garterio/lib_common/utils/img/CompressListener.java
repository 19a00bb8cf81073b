package com.garterio.lib_common.utils.img;

import android.graphics.Bitmap;

/**
 * Told when a {@link Compress} run starts and when it ends, on the main thread; a null bitmap
 * means the image could not be compressed.
 */
public interface CompressListener {

    void onCompressPrepare();

    void onComplete(Bitmap bitmap, String filePath);
}
