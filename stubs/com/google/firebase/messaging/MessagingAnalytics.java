// Stand-in for Firebase Cloud Messaging's delivery analytics, which the registry does not serve at a
// version that fits its callers. Analytics is not rebuilt: nothing is logged or uploaded.
package com.google.firebase.messaging;

import android.content.Intent;

public final class MessagingAnalytics {
    private MessagingAnalytics() {
    }

    public static void logNotificationReceived(Intent intent) {
    }

    public static void logNotificationForeground(Intent intent) {
    }

    public static boolean shouldUploadScionMetrics(Intent intent) {
        return false;
    }
}
