/*
 * Listener contract by which a download reports its start, progress, completion, pause state and
 * failure, each keyed by origin URL.
 */
package app.driver;

import java.io.File;

public interface DownloadCallback {

    void onStart(String originUrl);

    void onProgress(String originUrl, long total, long progress, int percent);

    void onComplete(String originUrl, File file);

    void onPaused(String originUrl,boolean isFirst);

    void onFailure(String originUrl, Throwable e);

}
