/*
 * A process-wide singleton that holds the context handed to setContext and resolves the
 * application context from it. If that yields nothing, it falls back to a reflective call to
 * ActivityThread.currentApplication(). Package name, version name and version code are read from
 * PackageManager on first use and cached. Process queries go to ProcessNameUtil. Foreground
 * listeners go to a lifecycle tracker, which FoundationSdk.doInit sets after registering it, so
 * listener calls before that point are dropped.
 */
package app.driver;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;

public class AppInfo {

    private Context hostContext;  // 这里不能放activity，内存泄露啊！！！！！！！！！！
    /**
     * Filled by getApplicationContext and returned on every later call; setContext never clears
     * it, so a new host context does not change an application context already resolved.
     */
    private Context cachedAppContext;

    private String cachedPackageName;
    private String cachedVersionName;
    /**
     * Integer.MIN_VALUE marks "not read yet". The -1 returned on failure is not stored, so a
     * failed lookup is retried on the next call. A real versionCode equal to Integer.MIN_VALUE
     * would be looked up again on each call.
     */
    private int cachedVersionCode = Integer.MIN_VALUE;
    /**
     * Null until setLifecycleTracker runs; addForegroundListener is a no-op while it is null.
     */
    private FoundationLifecycleTracker lifecycleTracker;

    public void setLifecycleTracker(FoundationLifecycleTracker lifecycleTracker) {
        this.lifecycleTracker = lifecycleTracker;
    }

    /**
     * The JVM initializes InstanceHolder, and so creates the single AppInfo, on the first call
     * here.
     */
    public static AppInfo getInstance() {
        return InstanceHolder.instance;
    }

    public void setContext(Context context) {
        this.hostContext = context;
    }

    /** The context setContext stored; the application context is getApplicationContext(). */
    public Context getContext() {
        return hostContext;
    }

    /**
     * Resolution order: the cached value, then hostContext.getApplicationContext(), then
     * hostContext itself if it is an Application, then reflection. Any exception is logged and
     * yields null without touching the cache.
     */
    public Context getApplicationContext() {
        try {
            if (null != cachedAppContext) {
                return cachedAppContext;
            }

            if (null != hostContext) {
                cachedAppContext = hostContext.getApplicationContext();
                if (null != cachedAppContext) {
                    return cachedAppContext;
                }
            }

            // Reached only when hostContext.getApplicationContext() returned null; an Application
            // host then stands in for its own application context.
            if (null != hostContext && hostContext instanceof Application) {
                cachedAppContext = hostContext;
                return cachedAppContext;
            }

            // fall back to ActivityThread.currentApplication() via reflection
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Method method = activityThreadClass.getMethod("currentApplication");
            // currentApplication is static, so the receiver is null. A null result is stored,
            // which leaves the cache empty, so the next call runs the whole lookup again.
            cachedAppContext = (Context) method.invoke(null, (Object[]) null);
            return cachedAppContext;
        } catch (Exception e) {
            // Exceptions without a message are logged with a fixed text naming the method instead.
            InnerLog.logError(null == e.getMessage() ? "invoke getApplicationContext method has exception" : e.getMessage());

            return null;
        }
    }

    /**
     * Looks up PackageInfo for the context's own package and caches its packageName. With no
     * context, no info, or NameNotFoundException it returns "", which is not cached, so the lookup
     * repeats next time.
     */
    public String getPackageName() {
        if (null != cachedPackageName) {
            return cachedPackageName;
        }

        Context context = getApplicationContext();
        if (null == context) {
            return "";
        }

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (null != packageInfo && null != packageInfo.packageName) {
                cachedPackageName = packageInfo.packageName;
                return cachedPackageName;
            }
            return "";
        } catch (PackageManager.NameNotFoundException e) {
            InnerLog.logError(null == e.getMessage() ? "invoke getPackageName method has exception" : e.getMessage());

            return "";
        }
    }

    /**
     * Same pattern as getPackageName, with "0.0.0" as the uncached default when there is no
     * context, no versionName, or the package is not found.
     */
    public String getVersionName() {
        if (null != cachedVersionName) {
            return cachedVersionName;
        }

        Context context = getApplicationContext();
        if (null == context) {
            return "0.0.0";
        }

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (null != packageInfo && null != packageInfo.versionName) {
                cachedVersionName = packageInfo.versionName;
                return cachedVersionName;
            }
            return "0.0.0";
        } catch (PackageManager.NameNotFoundException e) {
            InnerLog.logError(null == e.getMessage() ? "invoke getVersionName method has exception" : e.getMessage());

            return "0.0.0";
        }
    }

    /**
     * Unlike the two methods above, this catches any Exception. Example: a versionCode of 42 is
     * stored on the first call, and later calls return 42 without asking PackageManager.
     */
    public int getVersionCode() {
        if (Integer.MIN_VALUE != cachedVersionCode) {
            return cachedVersionCode;
        }

        Context context = getApplicationContext();
        if (null == context) {
            return -1;
        }

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (null != packageInfo) {
                cachedVersionCode = packageInfo.versionCode;
                return cachedVersionCode;
            }
            return -1;
        } catch (Exception e) {
            InnerLog.logError(null == e.getMessage() ? "invoke getVersionCode method has exception" : e.getMessage());

            return -1;
        }
    }

    /**
     * The second getApplicationContext call is answered from the cache filled by the first.
     * Returns "" when there is no context or ProcessNameUtil throws.
     */
    public String getProcessName() {
        if (null == getApplicationContext()) {
            return "";
        }

        try {
            return ProcessNameUtil.getProcessName(getApplicationContext());
        } catch (Exception e) {
            InnerLog.logError(null == e.getMessage() ? "invoke getCurrentProcessName method has exception" : e.getMessage());

            return "";
        }
    }

    /**
     * Answers true both when no context can be found and when the lookup throws, so callers treat
     * an unknown process as the main one.
     */
    public boolean isMainProcess() {
        if (null == getApplicationContext()) {
            return true;
        }

        try {
            return ProcessNameUtil.isMainProcess(getApplicationContext());
        } catch (Exception e) {
            InnerLog.logError(null == e.getMessage() ? "invoke isMainProcess method has exception" : e.getMessage());

            return true;
        }
    }

    /**
     * The listener is dropped, not queued, if the tracker has not been set yet.
     */
    public void addForegroundListener(ForegroundListener listener) {
        if (null == lifecycleTracker) {
            return;
        }

        lifecycleTracker.addListener(listener);
    }

    static final class InstanceHolder {
        static final AppInfo instance = new AppInfo();
    }

    private AppInfo() {
    }
}
