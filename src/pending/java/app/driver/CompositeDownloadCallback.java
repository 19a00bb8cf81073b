/*
 * Fans each download event out to a set of DownloadCallbacks kept in insertion order, with
 * duplicates rejected. Registration is gated: addCallback accepts callbacks only between start()
 * and destroy(), while the event methods dispatch whenever they are called. When main-thread
 * delivery is on and an event arrives on another thread, each callback is posted to the handler
 * instead of being called directly. Every method locks on the callback set.
 */
package app.driver;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

class CompositeDownloadCallback implements DownloadCallback{

    private final Set<DownloadCallback> callbacks;
    /**
     * Starts false, so callbacks added before start() are dropped without notice.
     */
    private boolean active = false;
    private boolean mainThreadOnly = false;
    /**
     * Set only by the Handler constructor; with the collection constructor it stays null.
     */
    private Handler handler;

    public CompositeDownloadCallback(Collection<DownloadCallback> callbacks) {
        this.callbacks = new LinkedHashSet<>(callbacks);
    }

    public CompositeDownloadCallback(Handler handler) {
        // Starts with an empty set; callbacks arrive only through addCallback after start().
        this(new LinkedHashSet<>());
        this.handler = handler;
    }

    public void addCallback(DownloadCallback callback) {

       if (callback == null){
           Log.i("CompositeDownloadBack", "callback == null");
           return;
       }

       synchronized (callbacks) {
           if (!active) return;

           // LinkedHashSet.add returns false when an equal callback is already present, which is
           // logged and ignored.
           if (!callbacks.add(callback)) {
               Log.i("CompositeDownloadBack", "DownloadCallback is already exists.");
           }
       }
    }

    public void destroy() {

        synchronized (callbacks){
            // Clearing and deactivating together means later addCallback calls are ignored until
            // start() runs again.
            callbacks.clear();
            active = false;
        }
    }

    public void start() {
        synchronized (callbacks){
            active = true;
        }
    }

    public void setMainThreadOnly(boolean mainThreadOnly) {
        synchronized (callbacks){
            this.mainThreadOnly = mainThreadOnly;
        }
    }

    @Override
    public void onProgress(long progress, long total, int percentage) {

        synchronized (callbacks) {

            for (DownloadCallback download: this.callbacks){

                // Looper.myLooper() is null on a thread without a looper, which also counts as off
                // the main thread. With no handler the event is skipped for that callback, so
                // main-thread-only mode needs the Handler constructor.
                if (mainThreadOnly && Looper.myLooper() != Looper.getMainLooper()) {
                    if (handler != null) {
                        handler.post(() -> download.onProgress(progress, total, percentage));
                    }
                } else {
                    // Direct calls run on the caller's thread while the lock is held.
                    download.onProgress(progress, total, percentage);
                }
            }
        }
    }

    @Override
    public void onComplete(File file) {
        synchronized (callbacks) {

            for (DownloadCallback download: this.callbacks){

                if (mainThreadOnly && Looper.myLooper() != Looper.getMainLooper()) {
                    if (handler != null) {
                        handler.post(() -> download.onComplete(file));
                    }
                } else {
                    download.onComplete(file);
                }
            }
        }
    }

    @Override
    public void onPaused(boolean progress) {
        synchronized (callbacks) {
            for (DownloadCallback download: this.callbacks){

                if (mainThreadOnly && Looper.myLooper() != Looper.getMainLooper()) {
                    if (handler != null) {
                        handler.post(() -> download.onPaused(progress));
                    }
                } else {
                    download.onPaused(progress);
                }
            }
        }
    }

    @Override
    public void onStart() {
        synchronized (callbacks) {
            for (DownloadCallback download: callbacks){

                if (mainThreadOnly && Looper.myLooper() != Looper.getMainLooper()) {
                    if (handler != null) {
                        handler.post(() -> download.onStart());
                    }
                } else {
                    download.onStart();
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        synchronized (callbacks) {
            for (DownloadCallback download: callbacks){

                if (mainThreadOnly && Looper.myLooper() != Looper.getMainLooper()) {
                    if (handler != null) {
                        handler.post(() -> download.onError(throwable));
                    }
                } else {
                    download.onError(throwable);
                }
            }
        }
    }
}
