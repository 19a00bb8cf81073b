/*
 * Holds the Application for static helpers; it is null until set, and setApplication ignores null.
 */
package app.driver;

import android.app.Application;

public final class AppContextHolder {
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application app) {
        if (app == null) {
            return;
        }

        application = app;
    }
}
