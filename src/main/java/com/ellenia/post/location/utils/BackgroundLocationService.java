package com.ellenia.post.location.utils;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/**
 * Keeps Google location updates coming while the app is in the background: bound by
 * GmapLocationClientDelegate, it runs in the foreground under the delegate's notification, and
 * each update the fused provider sends to it (action PROCESS_UPDATES) goes to the delegate's
 * callback.
 */
public class BackgroundLocationService extends Service {

    public static final String ACTION_PROCESS_UPDATES = "com.ellenia.post.location.PROCESS_UPDATES";

    private final IBinder binder = new LocalBinder();
    private volatile LocationCallback callback;

    public class LocalBinder extends Binder {
        public BackgroundLocationService getService() {
            return BackgroundLocationService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Goes to the foreground under the notification (when one is given) and delivers to callback. */
    public void startUpdates(LocationCallback callback, int notificationId, Notification notification) {
        this.callback = callback;
        if (notification != null) {
            startForeground(notificationId, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_PROCESS_UPDATES.equals(intent.getAction())
                && LocationResult.hasResult(intent)) {
            LocationResult result = LocationResult.extractResult(intent);
            LocationCallback current = callback;
            if (current != null && result != null) {
                current.onLocationResult(result);
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        callback = null;
        stopForeground(true);
        super.onDestroy();
    }
}
