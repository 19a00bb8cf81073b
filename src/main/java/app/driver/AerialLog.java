/*
 * Sends SDK log messages to the foundation settings logger under one fixed tag. Debug and verbose
 * output appear only while debugEnabled is set; info output is written every time.
 */
package app.driver;

class AerialLog {
    public static boolean debugEnabled;

    public static void logDebug(String msg, Object... args) {
        if(debugEnabled) {
            FoundationSdk.getSettings().debug("Aerial_SDK", msg, args);
        }
    }

    public static void logVerbose(String msg, Object... args) {
        if(debugEnabled) {
            FoundationSdk.getSettings().info("Aerial_SDK", msg, args);
        }
    }
    public static void logInfo(String msg, Object... args) {
            FoundationSdk.getSettings().info("Aerial_SDK", msg, args);

    }
}
