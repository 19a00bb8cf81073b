/*
 * Sends every message to the SDK's info log under the HD_FileConfig tag.
 */
package app.driver;

public class FileConfigLogger {
    public static void log(String message, Object... args) {
        FoundationSdk.getSettings().info("HD_FileConfig", message, args);
    }
}
