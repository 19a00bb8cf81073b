package app.driver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shrinks a picture for upload: reads it from a file or a content Uri, scales it down until its
 * longer side is at most {@link #MAX_SIDE} pixels, and writes it as a JPEG to the save path. The
 * listener hears of the start and gets the picture and the save path at the end.
 */
public class Compressor {

    static final int MAX_SIDE = 1280;
    static final int QUALITY = 80;

    private final CompressCallback listener;
    private final String savePath;

    Compressor(Builder builder) {
        this.listener = builder.listener;
        this.savePath = builder.savePath;
    }

    public void compressFile(File file) throws IOException {
        start();
        Bitmap bitmap = decode(() -> new FileInputStream(file));
        finish(bitmap);
    }

    public void compressUri(Context context, Uri uri) throws IOException {
        start();
        Bitmap bitmap = decode(() -> context.getContentResolver().openInputStream(uri));
        finish(bitmap);
    }

    private void start() {
        if (listener != null) {
            listener.onStart();
        }
    }

    private void finish(Bitmap bitmap) throws IOException {
        if (bitmap != null) {
            try (OutputStream out = new FileOutputStream(savePath)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            }
        }
        if (listener != null) {
            listener.onCompressed(bitmap, savePath);
        }
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    private static Bitmap decode(Source source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = source.open()) {
            BitmapFactory.decodeStream(in, null, bounds);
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
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= MAX_SIDE) {
            return bitmap;
        }
        float scale = (float) MAX_SIDE / longer;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /** The largest power of two that keeps the longer side at or above MAX_SIDE. */
    static int sampleSize(int width, int height) {
        int sample = 1;
        int longer = Math.max(width, height);
        while (longer / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        return sample;
    }

    public static class Builder {
        private CompressCallback listener;
        private String savePath;

        public Builder setListener(CompressCallback listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSavePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public Compressor build() {
            return new Compressor(this);
        }
    }
}
