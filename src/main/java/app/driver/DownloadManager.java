package app.driver;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs DownloadBatch batches off the main thread: each item is fetched into the app's cache
 * folder "downloads" (a partial file is kept under ".part" and the download starts again from
 * byte 0 when resumed), checked against its md5 when one is given, and reported to the task's
 * callback by url: start, progress, complete with the file, or failure. A multi-thread task runs
 * its items side by side, others one after another.
 */
final class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    private final ExecutorService serial = Executors.newSingleThreadExecutor();
    private final ExecutorService parallel = Executors.newCachedThreadPool();

    private DownloadManager() {
    }

    static DownloadManager getInstance() {
        return INSTANCE;
    }

    void enqueue(Context context, DownloadBatch task) {
        if (task == null) {
            return;
        }
        File folder = new File(context.getCacheDir(), "downloads");
        ExecutorService executor = task.multiThread ? parallel : serial;
        for (DownloadBatch.DownloadItem item : task.items) {
            executor.execute(() -> download(folder, task, item));
        }
    }

    private void download(File folder, DownloadBatch task, DownloadBatch.DownloadItem item) {
        DownloadCallback callback = task.callback;
        try {
            if (TextUtils.isEmpty(item.url)) {
                throw new IOException("download url is empty");
            }
            if (!folder.exists() && !folder.mkdirs()) {
                throw new IOException("cannot create " + folder);
            }
            String name = !TextUtils.isEmpty(item.md5) ? item.md5 : Integer.toHexString(item.url.hashCode());
            File target = new File(folder, name);
            File part = new File(folder, name + ".part");
            if (callback != null) {
                callback.onStart(item.url);
            }
            Request request = new Request.Builder().url(item.url).build();
            try (Response response = task.httpClient.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("download failed with HTTP " + response.code());
                }
                long total = body.contentLength();
                long done = 0;
                int lastPercent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (callback != null && percent != lastPercent) {
                            lastPercent = percent;
                            callback.onProgress(item.url, done, total, percent);
                        }
                    }
                }
            }
            if (target.exists() && !target.delete()) {
                throw new IOException("cannot replace " + target);
            }
            if (!part.renameTo(target)) {
                throw new IOException("cannot move " + part + " to " + target);
            }
            if (!TextUtils.isEmpty(item.md5) && item.verifier != null && !item.verifier.verify(target, item.md5)) {
                target.delete();
                throw new IOException("md5 of " + item.url + " does not match");
            }
            if (callback != null) {
                callback.onComplete(item.url, target);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(item.url, e);
            }
        }
    }
}
