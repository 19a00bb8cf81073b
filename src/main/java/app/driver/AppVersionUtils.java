/*
 * Reads version and debuggable information for the running application or any named package
 * through the Android package manager, and also keeps a separately set version string in a static
 * field. The getApp* methods pass the application's own package name from AppContextHolder into
 * the per-package lookups. Those lookups return -1, an empty string or false when the name is
 * blank or the package is not installed. The stored string does not depend on the installed
 * package: it stays empty until setVersionName is called, and isSnapshotVersion reads only it.
 */
package app.driver;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 获得版本信息
 */
public final class AppVersionUtils {

    /**
     * Holds only what setVersionName stores; nothing here fills it from package info.
     */
    private static String versionName = "";

    public static String getVersionName() {
        return AppVersionUtils.versionName;
    }

    public static String getAppVersionName() {
        return getPackageVersionName(AppContextHolder.getApplication().getPackageName());
    }

    public static void setVersionName(String versionName) {
        AppVersionUtils.versionName = versionName;
    }

    public static boolean isAppDebuggable() {
        return isPackageDebuggable(AppContextHolder.getApplication().getPackageName());
    }


    /**
     * 判断当前版本是否是-SNAPSHOT版本
     */
    public static boolean isSnapshotVersion() {
        if (TextUtils.isEmpty(versionName)) {
            return false;
        }
        // For example "1.2.0-SNAPSHOT" gives true and "1.2.0" gives false.
        return versionName.endsWith("-SNAPSHOT");
    }


    public static int getAppVersionCode() {
        return getPackageVersionCode(AppContextHolder.getApplication().getPackageName());
    }

    /**
     * 根据包名查询版本号
     *
     * @param packageName 包名
     */
    public static int getPackageVersionCode(String packageName) {
        if (StringUtils2.isBlank(packageName)) {
            // -1 marks both a blank name and a package that is not found, so callers cannot tell
            // the two apart.
            return -1;
        }

        try {
            PackageInfo packageInfo = AppContextHolder.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;

    }

    /**
     * 判断该包名的包是否是可调试的包
     *
     * @param packageName 包名
     */
    public static boolean isPackageDebuggable(String packageName) {
        if (StringUtils2.isBlank(packageName)) {
            return false;
        }

        try {
            PackageManager pm = AppContextHolder.getApplication().getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            // Tests only the FLAG_DEBUGGABLE bit of the application flags; other flags being set
            // do not change the result.
            return (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }


    public static String getPackageVersionName(String packageName) {
        if (StringUtils2.isBlank(packageName)) {
            return "";
        }
        try {
            PackageInfo packageInfo = AppContextHolder.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                // Can be null when the package declares no version name, unlike the failure paths
                // below, which return "".
                return packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
