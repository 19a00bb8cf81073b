/*
 * Callback for download events, each keyed by file type except free-form messages, covering
 * errors, per-file and overall progress, readiness, check results and status changes.
 */
package app.driver;

import java.io.File;

public interface DownloadEventListener {
    void onError(String fileType, Exception exception);

    void onFileProgress(String fileType, File file, int progress);

    void onFileReady(String fileType, boolean accepted);

    void onCheckResult(String fileType, boolean success);

    void onMessage(String message);

    void onProgress(String fileType, int progress);

    void onResult(String fileType, boolean success);

    void onStatusChanged(String fileType, boolean clear);
}
