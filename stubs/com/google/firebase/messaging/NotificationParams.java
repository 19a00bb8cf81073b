// Stand-in for Firebase Cloud Messaging's notification check, which the registry does not serve at
// a version that fits its callers. No push server sends notification payloads here, so no extras
// are one.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class NotificationParams {
    private NotificationParams() {
    }

    public static boolean isNotification(Bundle extras) {
        return false;
    }
}
