package com.garterio.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Keeps a screen's content from leaving the app: out of screenshots, screen recordings and the
 * recent-apps preview, and out of reach of accessibility services.
 */
public final class AppSecureUtil {

    private AppSecureUtil() {
    }

    public static void securePage(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static void clearSecurePage(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /** Hides the screen's views, and all views inside them, from accessibility services. */
    public static void banAccessNodeInfo(Activity activity) {
        activity.getWindow().getDecorView()
                .setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }
}
