package app.driver;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the latest download state of each file type of the file-config downloads (downloading,
 * started, progress, paused, completed with its file and version, failed, decrypted, verified,
 * done) and logs each change under the file-config tag.
 */
final class DownloadStatusTracker {
    private final Map<String, String> states = new ConcurrentHashMap<>();

    void markDownloading(String fileType, boolean downloading) {
        update(fileType, downloading ? "downloading" : "idle");
    }

    void markStarted(String fileType) {
        update(fileType, "started");
    }

    void setProgress(String fileType, int progress) {
        update(fileType, "progress " + progress);
    }

    void markPaused(String fileType, boolean paused) {
        update(fileType, paused ? "paused" : "resumed");
    }

    void markFailed(String fileType, Exception error) {
        update(fileType, "failed " + (error != null ? error.getMessage() : "unknown"));
    }

    void markCompleted(String fileType, File file, int version) {
        update(fileType, "completed " + (file != null ? file.getPath() : null) + " version " + version);
    }

    void markDone(String fileType) {
        update(fileType, "done");
    }

    void onFileReady(String fileType, boolean decrypted) {
        update(fileType, decrypted ? "decrypted" : "decrypt failed");
    }

    void onCheckResult(String fileType, boolean verified) {
        update(fileType, verified ? "verified" : "verify failed");
    }

    private void update(String fileType, String state) {
        if (fileType == null) {
            return;
        }
        states.put(fileType, state);
        FileConfigLogger.log("download status fileType=" + fileType + " " + state);
    }
}
