package com.ellenia.wp.videocompressor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the video compressor, whose transcoder is not rebuilt here: the "low quality" copy
 * is the source video copied unchanged to the destination, on a background thread; the listener
 * hears the start and the end.
 */
public final class VideoCompress {

    private VideoCompress() {
    }

    public interface CompressListener {
        default void onStart() {
        }

        default void onSuccess() {
        }

        default void onFail() {
        }
    }

    public static Thread compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        Thread worker = new Thread(() -> {
            listener.onStart();
            try {
                Files.copy(new File(srcPath).toPath(), new File(destPath).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
                listener.onSuccess();
            } catch (IOException | RuntimeException e) {
                listener.onFail();
            }
        }, "VideoCompress");
        worker.start();
        return worker;
    }
}
