/*
 * Static entry point of the SDK. init runs doInit once, on the main thread, posting it there when
 * called from another thread. doInit sets the debug flag, gives the context to AppInfo, registers
 * a lifecycle tracker on the Application and hands that tracker to AppInfo. The remaining methods
 * return singletons or helpers without depending on init.
 */
package app.driver;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.ellenia.wp.foundation.basic.data.WPFUserData;

/**
 * <p>Description:<b>Core Basic Library.</b></p>
 */
public class FoundationSdk {
    /**
     * Set before doInit actually runs, so a second init while a posted doInit is pending is
     * ignored.
     */
    private static boolean initialized = false;

    /**
     * A null context is ignored and leaves initialized false, so a later call with a real context
     * can still initialize.
     */
    public static void init(final Context context, final boolean isDebug) {
        if (!initialized && null != context) {
            initialized = true;
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                getThreadManager().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        doInit(context, isDebug);
                    }
                });
            } else {
                doInit(context, isDebug);
            }
        }
    }

    /**
     * setContext must come first because the next line resolves the application context from it.
     * The cast requires that resolved context to be an Application.
     */
    private static void doInit(Context context, boolean isDebug) {
        SdkFlags.debugMode = isDebug;
        getAppInfo().setContext(context);

        FoundationLifecycleTracker lifecycleTracker2 = new FoundationLifecycleTracker();
        ((Application) getAppInfo().getApplicationContext()).registerActivityLifecycleCallbacks(lifecycleTracker2);
        // Only after this line does AppInfo.addForegroundListener register listeners; earlier
        // calls are dropped.
        getAppInfo().setLifecycleTracker(lifecycleTracker2);
        InnerLog.logInfo("foundation sdk init success");
    }

    public static AppInfo getAppInfo() {
        return AppInfo.getInstance();
    }

    public static FoundationLogger getSettings() {
        return FoundationLogger.getInstance();
    }

    public static HandleFactoryRegistry getService() {
        return HandleFactoryRegistry.getInstance();
    }

    /**
     * Convenience overload that passes keepRawTimestamp as false.
     */
    public static StorageFacade getLogger(String name, boolean isFile) {
        return getLogger(name, isFile, false);
    }

    public static StorageFacade getLogger(String name,
                                        boolean isFile,
                                        boolean keepRawTimestamp) {
        return StorageFacade.create(name, isFile, keepRawTimestamp);
    }

    public static DeviceInfo getFoundationConfig() {
        return DeviceInfo.getInstance();
    }

    public static NetworkMonitor getDeviceInfo() {
        return NetworkMonitor.getInstance();
    }

    public static NetworkTypeResolver getAppStatus() {
        return NetworkTypeResolver.getInstance();
    }

    public static ThreadManager getThreadManager() {
        return ThreadManager.getInstance();
    }

    public static String getDeviceId() {
        return IdGenerator.nextId();
    }

    public static JsonParserFacade getJsonParser() {
        return JsonParserFacade.getInstance();
    }

    public static ServerTimeSync getServerTime() {
        return ServerTimeSync.getInstance();
    }

    public static OkHttpClientManager getNetworkStatus() {
        return OkHttpClientManager.getInstance();
    }

    public static WPFUserData getUserData() {
        return WPFUserData.getInstance();
    }

    public static CommonHeaders getRequestSigner() {
        return CommonHeaders.INSTANCE;
    }


    /**
     * True only for null or zero length; a whitespace-only string is not blank.
     */
    public static boolean isBlank(CharSequence str) {
        return StringUtils.isEmpty(str);
    }
}
