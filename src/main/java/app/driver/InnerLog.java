/*
 * Sends the SDK's own diagnostics as offline info or error entries under one fixed tag, through
 * FoundationSdk.getSettings().
 */
package app.driver;

public class InnerLog {
    public static void logInfo(String msg, Object... args){
        FoundationSdk.getSettings().infoOffline("Foundation_Inner_Log",msg,args);
    }
    public static void logError(String msg, Object... args){
        FoundationSdk.getSettings().errorOffline("Foundation_Inner_Log",msg,args);
    }
}
