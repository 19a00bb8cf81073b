/*
 * Schedules downloads of file-config entries, keyed by download URL, and holds back non-urgent
 * work while other downloads run. handleDownload2 is the entry point. When nothing is downloading
 * it starts the whole list; otherwise it starts only urgent entries, or queues normal ones in
 * waitingList unless the request is high priority. startDownload records each new URL in
 * downloadingByUrl and hands a DownloadBatch to DownloadManager. Its callbacks update
 * DownloadStatusTracker, send acks and verification through FileConfig, drop the URL, and replay
 * waitingList through handleDownload2 once no download remains. The map and list are touched both
 * by callers and by download callbacks, hence the concurrent collections.
 */
package app.driver;

import android.content.Context;
import android.text.TextUtils;

import com.ellenia.wp.file_downloader.bean.CompositeFileConfigBuffer;
import com.ellenia.wp.file_downloader.bean.FileConfigAckRequestEntity;
import com.ellenia.wp.file_downloader.db.FileConfigBuffer;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;

class FileConfigDownloader {

    private final OkHttpClient httpClient;
    private final FileConfig fileConfig;
    /**
     * Entries stay here from startDownload until onComplete or onFailure removes them; file-type,
     * version and ack lookups in those callbacks read this map, so removal has to come after them.
     */
    private final ConcurrentHashMap<String, FileConfigBuffer> downloadingByUrl = new ConcurrentHashMap<>();
    /**
     * startDownload clears the list it is given, and resumeWaitingTasks passes this list itself,
     * so replaying the queue empties it.
     */
    private final List<FileConfigBuffer> waitingList = Collections.synchronizedList(new ArrayList<FileConfigBuffer>());
    /**
     * Set to true on any progress event and back to false only when no download is in progress and
     * nothing is waiting.
     */
    private final AtomicBoolean hasActiveTask = new AtomicBoolean(false);
    private final DownloadStatusTracker statusTracker;
    private final Context appContext;

    public FileConfigDownloader(FileConfig fileConfig, OkHttpClient httpClient, Context context) {
        this.statusTracker = new DownloadStatusTracker();
        this.fileConfig = fileConfig;
        this.httpClient = httpClient;
        this.appContext = context;
    }

    /**
     * Checks in-progress entries first, then queued ones; an exception from the list iterator's
     * next() is ignored and treated as a null element that is skipped.
     */
    public boolean hasFileType(String fileType) {
        if (fileType == null) {
            return false;
        }
        for (FileConfigBuffer value : downloadingByUrl.values()) {
            if (value == null || value.getFileType() == null) {
                continue;
            }
            if (value.getFileType().equals(fileType)) {
                return true;
            }
        }
        Iterator<FileConfigBuffer> iterator = waitingList.iterator();
        while (iterator.hasNext()) {
            FileConfigBuffer fileConfigBuffer = null;
            try {
                fileConfigBuffer = iterator.next();
            } catch (Exception ignored) {
            }
            if (fileConfigBuffer == null || fileConfigBuffer.getFileType() == null) {
                continue;
            }
            if (fileConfigBuffer.getFileType().equals(fileType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sorting happens in place inside splitByUrgency, so the caller's list is reordered even when
     * it is then started whole.
     */
    public void handleDownload2(FileConfigRequest context, List<FileConfigBuffer> buffers) {
        if (buffers == null || buffers.isEmpty()) {
            return;
        }
        CompositeFileConfigBuffer classifyFile = splitByUrgency(buffers);
        try {
            if (!downloadingByUrl.isEmpty()) {
                if (!classifyFile.urgentList.isEmpty()) {
                    startDownload(context, classifyFile.urgentList);
                } else {
                    addToWaitingList(context, classifyFile.normalList);
                }
            } else {
                // When idle, urgent and normal entries start together; the earlier sort puts
                // urgent ones first.
                startDownload(context, buffers);
            }
        } catch (Exception e) {
            FileConfigLogger.log("FileConfigDownloader handleDownload() has exception:" + e.getMessage());
        }
    }

    /**
     * Sorts by descending urgent status, so statuses [0, 1, 0] become [1, 0, 0]. Only status 1
     * counts as urgent, and every other value is normal. A sort failure, such as a null element
     * reaching the comparator, is logged and the split still runs.
     */
    private CompositeFileConfigBuffer splitByUrgency(List<FileConfigBuffer> buffers) {
        try {
            Collections.sort(buffers, (lhs, rhs) -> {
                int diff = lhs.getUrgentStatus() - rhs.getUrgentStatus();
                if (diff > 0) return -1;
                if (diff < 0) return 1;
                return 0;
            });
        } catch (Exception e) {
            FileConfigLogger.log("FileConfigDownloader sortTask has exception:" + e.getMessage());
        }
        CompositeFileConfigBuffer classify = new CompositeFileConfigBuffer();
        List<FileConfigBuffer> urgentList = new ArrayList<>();
        List<FileConfigBuffer> normalList = new ArrayList<>();
        for (FileConfigBuffer item : buffers) {
            if (item == null) {
                continue;
            }
            if (item.getUrgentStatus() == 1) {
                urgentList.add(item);
            } else {
                normalList.add(item);
            }
        }
        classify.urgentList = urgentList;
        classify.normalList = normalList;
        return classify;
    }

    /**
     * High-priority requests bypass the queue and start at once even though other downloads are
     * active.
     */
    private void addToWaitingList(FileConfigRequest ctx, List<FileConfigBuffer> list) {
        if (ctx.isHighPriority()) {
            FileConfigLogger.log("FileConfigDownloader start priority download");
            startDownload(ctx, list);
            return;
        }
        FileConfigLogger.log("FileConfigDownloader start add waitingTask");
        for (FileConfigBuffer buf : downloadingByUrl.values()) {
            for (FileConfigBuffer item : list) {
                // Items are compared with in-progress entries by download URL; a pair where either
                // buffer or either URL is null is skipped entirely.
                if (buf != null && item != null && buf.getDownloadUrl() != null && item.getDownloadUrl() != null) {
                    if (!buf.getDownloadUrl().equals(item.getDownloadUrl())) {
                        waitingList.add(item);
                    }
                    statusTracker.markDownloading(item.getFileType(), true);
                }
            }
        }
        FileConfigLogger.log("FileConfigDownloader waitingTask data size=" + waitingList.size());
    }

    /**
     * URLs already present in downloadingByUrl are not downloaded again, but their file type is
     * still marked downloading in the tracker.
     */
    private void startDownload(final FileConfigRequest ctx, List<FileConfigBuffer> buffers) {
        List<DownloadBatch.DownloadItem> downloadItems = new ArrayList<>();
        Iterator<FileConfigBuffer> iterator = buffers.iterator();
        while (iterator.hasNext()) {
            FileConfigBuffer buffer = null;
            try {
                buffer = iterator.next();
            } catch (Exception ignored) {
            }
            if (buffer == null) {
                continue;
            }
            if (!downloadingByUrl.containsKey(buffer.getDownloadUrl())) {
                String url = buffer.getDownloadUrl();
                // With encryptStatus 0 the plain file's MD5 is the expected checksum; any other
                // value uses the encrypted file's MD5.
                String md5 = buffer.getEncryptStatus() == 0 ? buffer.getFileMd5() : buffer.getEncryptFileMd5();
                downloadItems.add(new DownloadBatch.DownloadItem(url, md5, NetUtils.getHasher()));
                downloadingByUrl.put(buffer.getDownloadUrl(), buffer);
            }
            statusTracker.markDownloading(buffer.getFileType(), true);
        }
        FileConfigLogger.log("FileConfigDownloader  download data'size=" + downloadItems.size());
        // Empties the caller's list, so callers must pass a mutable list they no longer need.
        buffers.clear();
        // The batch is resumable and silent, and whether it uses several threads comes from the
        // request.
        DownloadBatch downloadTask = new DownloadBatch.DownloadTaskBuilder()
                .setItems(downloadItems)
                .setHttpClient(httpClient)
                .setResumable(true)
                .setSilent(true)
                .setMultiThread(ctx.isMultiThread())
                .setCallback(new DownloadCallback() {
                    @Override
                    public void onProgress(String url, long current, long total, int progress) {
                        statusTracker.setProgress(getFileTypeByUrl(url), progress);
                        hasActiveTask.set(true);
                    }

                    @Override
                    public void onStart(String url) {
                        statusTracker.markStarted(getFileTypeByUrl(url));
                    }

                    @Override
                    public void onFailure(String url, Throwable e) {
                        // The ack looks up the buffer before removeDownloadingUrl runs; after
                        // removal, the get here and getFileTypeByUrl would return null.
                        fileConfig.dispatchAck(downloadingByUrl.get(url), ctx.getEnv(), FileConfigAckRequestEntity.AckStatus.FAIL);
                        statusTracker.markFailed(getFileTypeByUrl(url), (Exception) e);
                        removeDownloadingUrl(url);
                        FoundationSdk.getService().reportEvent("fileconfig_download_fail", "Download file task failed", e != null ? e.getMessage() : "unknown");
                        resumeWaitingTasks(ctx);
                    }

                    @Override
                    public void onComplete(String url, File file) {
                        // The success ack is sent before verification, and both use the buffer
                        // still held in the map.
                        fileConfig.dispatchAck(downloadingByUrl.get(url), ctx.getEnv(), FileConfigAckRequestEntity.AckStatus.SUCCESS);
                        String fileType = getFileTypeByUrl(url);
                        FileConfigBuffer buf = downloadingByUrl.get(url);
                        fileConfig.dispatchVerify(statusTracker, fileType, buf, url, file, ctx.getEnv());
                        File target;
                        // Prefers the buffer's configured filePath as the recorded location and
                        // falls back to the file the downloader produced.
                        if (buf != null && !TextUtils.isEmpty(buf.getFilePath())) {
                            target = new File(buf.getFilePath());
                        } else {
                            target = file;
                        }
                        statusTracker.markCompleted(fileType, target, getFileVersionByUrl(url));
                        statusTracker.markDone(fileType);
                        // Removal comes after every lookup for this URL; resumeWaitingTasks then
                        // starts the queue only if this was the last active download.
                        removeDownloadingUrl(url);
                        resumeWaitingTasks(ctx);
                    }

                    @Override
                    public void onPaused(String url, boolean isPause) {
                        statusTracker.markPaused(getFileTypeByUrl(url), isPause);
                    }
                }).build();
        DownloadManager.getInstance().enqueue(appContext, downloadTask);
    }

    /**
     * Returns null for an empty URL or one no longer in downloadingByUrl, for example after
     * removeDownloadingUrl.
     */
    private String getFileTypeByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        FileConfigBuffer fileConfigBuffer = downloadingByUrl.get(url);
        if (fileConfigBuffer != null) {
            return fileConfigBuffer.getFileType();
        }
        return null;
    }

    /**
     * Returns 0 as the version when the URL is empty or untracked.
     */
    private int getFileVersionByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        FileConfigBuffer fileConfigBuffer = downloadingByUrl.get(url);
        if (fileConfigBuffer != null) {
            return fileConfigBuffer.getFileVersion();
        }
        return 0;
    }

    private void removeDownloadingUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        downloadingByUrl.remove(url);
        // The active flag is cleared only when nothing is downloading and nothing is waiting.
        if (downloadingByUrl.isEmpty() && waitingList.isEmpty()) {
            hasActiveTask.set(false);
        }
    }

    /**
     * Since downloadingByUrl is empty here, handleDownload2 passes the whole waitingList to
     * startDownload, which clears it after taking its entries.
     */
    private void resumeWaitingTasks(FileConfigRequest ctx) {
        if (downloadingByUrl.isEmpty() && !waitingList.isEmpty()) {
            FileConfigLogger.log("FileConfigDownloader start do doWaitingTask");
            handleDownload2(ctx, waitingList);
        }
    }

}
