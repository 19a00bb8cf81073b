/*
 * Resolves the current process name by trying three sources in order. It first uses
 * Application.getProcessName on API 28 and later, then reflection into
 * ActivityThread.currentProcessName, then the ActivityManager entry whose pid matches this
 * process. The first non-blank result is cached in a static field. isMainProcess compares that
 * name with the package name.
 */
package app.driver;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 获取进程名称
 */
class ProcessNameUtil {
    /**
     * Treated as cached only when non-blank; a null or blank value makes the next call resolve the
     * name again.
     */
    private static String processName;

    public static String getProcessName(Context context) {
        if (!FoundationSdk.isBlank(processName)) {
            return processName;
        }

        processName = getSdkProcessName();
        if (!FoundationSdk.isBlank(processName)) {
            return processName;
        }

        processName = getReflectProcessName();

        if (!FoundationSdk.isBlank(processName)) {
            return processName;
        }

        // The last fallback is stored even when null, and the caller then gets "" instead.
        processName = getProcessNameFromActivityManager(context);

        return processName == null ? "" : processName;
    }

    /**
     * 通过sdk方法获取进程名称
     */
    private static String getSdkProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    /**
     * 反射方式获取进程名称
     */
    private static String getReflectProcessName() {
        String processName = null;
        try {
            // Passing false for initialize avoids running the class's static initialiser during
            // lookup. Any failure, including a missing method, only leads to null.
            Class classType = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            Method declaredMethod = classType.getDeclaredMethod("currentProcessName");
            // setAccessible is needed because currentProcessName is not part of the public API.
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return processName;
    }

    /**
     * 通过ActivityManager获取进程名称
     */
    public static String getProcessNameFromActivityManager(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    // Returns the first entry with this process's pid, or null when the list has
                    // none.
                    if (appProcess.pid == pid) {
                        return appProcess.processName;
                    }
                }
            }
        }
        return null;
    }

    public static boolean isMainProcess(Context context) {
        String packageName = context.getPackageName();
        String processName = getProcessName(context);
        // True only for an exact match with the package name, so a process named "package:suffix"
        // is not the main process.
        return packageName.equals(processName);
    }
}
