package com.garterio.lib_common.utils.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Scales an image down to fit the requested size and writes it as a JPEG to the file path, off
 * the main thread. The listener hears of the start at once and of the end on the main thread.
 */
public final class Compress {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final int JPEG_QUALITY = 80;

    private final int requestWidth;
    private final int requestHeight;
    private final String filePath;
    private final CompressListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Compress(Builder builder) {
        this.requestWidth = builder.requestWidth;
        this.requestHeight = builder.requestHeight;
        this.filePath = builder.filePath;
        this.listener = builder.listener;
    }

    public void compressWithFile(final File file) {
        start(new Source() {
            @Override
            public InputStream open() throws IOException {
                return new java.io.FileInputStream(file);
            }
        });
    }

    public void compressWithUri(final Context context, final Uri uri) {
        final Context appContext = context.getApplicationContext();
        start(new Source() {
            @Override
            public InputStream open() throws IOException {
                InputStream stream = appContext.getContentResolver().openInputStream(uri);
                if (stream == null) {
                    throw new IOException("Cannot open " + uri);
                }
                return stream;
            }
        });
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    private void start(final Source source) {
        if (listener != null) {
            listener.onCompressPrepare();
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = compress(source);
                } catch (IOException | RuntimeException e) {
                    bitmap = null;
                }
                final Bitmap result = bitmap;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onComplete(result, filePath);
                        }
                    }
                });
            }
        });
    }

    private Bitmap compress(Source source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = source.open()) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap bitmap;
        try (InputStream in = source.open()) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            return null;
        }
        File out = new File(filePath);
        File parent = out.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        try (OutputStream stream = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream)) {
                return null;
            }
        }
        return bitmap;
    }

    /** The largest power of two that keeps the decoded image at least as large as requested. */
    private int sampleSize(int width, int height) {
        int sample = 1;
        while (width / (sample * 2) >= requestWidth && height / (sample * 2) >= requestHeight) {
            sample *= 2;
        }
        return sample;
    }

    public static final class Builder {
        private int requestWidth = 1080;
        private int requestHeight = 1920;
        private String filePath;
        private CompressListener listener;

        public Builder setRequestWidth(int requestWidth) {
            this.requestWidth = requestWidth;
            return this;
        }

        public Builder setRequestHeight(int requestHeight) {
            this.requestHeight = requestHeight;
            return this;
        }

        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder setmCompressListener(CompressListener listener) {
            this.listener = listener;
            return this;
        }

        public Compress build() {
            if (filePath == null) {
                throw new IllegalStateException("The output file path is not set");
            }
            return new Compress(this);
        }
    }
}
