package app.driver;

/**
 * Global flags read across the SDK; debugMode is written once by init on the main thread.
 */
public class SdkFlags {
    /**
     * debug mode flag, set during sdk init.
     */
    public static boolean debugMode = false;
}
