package app.driver;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

class DownloadStorageUtils {

    private static String dirName;

    /**
     * Names always get the "hd_download_" prefix. External storage is preferred. When opening the
     * external file fails and internal storage is allowed, the file is created again in the cache
     * directory.
     */
    public static DownloadInfo createFile(Context context, String fileName,
                                          boolean useInternalIfNoExternal) throws IOException {
        boolean internal = false;
        // if the fileName is empty, we generate a random filename
        fileName = "hd_download_"
                + (TextUtils.isEmpty(fileName) ? UUID.randomUUID().toString()
                : fileName);
        File dir;

        if (DownloadStorageUtils.canUseExternal(context)) {
            dir = DownloadStorageUtils.getExternalDir(context);
        } else if (useInternalIfNoExternal) {
            dir = DownloadStorageUtils.getInternalDir(context);
            internal = true;
        } else {
            throw new IOException("can't use external and internal storage");
        }

        try {
            File actual = new File(dir, fileName);
            // Internal files are created and made world-readable so that other apps can read them.
            if (internal) {
                actual.createNewFile();
                actual.setReadable(true, false);
            }
            return DownloadInfo.open(actual, "rws");
        } catch (IOException e) {
            if (!internal && useInternalIfNoExternal) {
                dir = DownloadStorageUtils.getInternalDir(context);
                File actual = new File(dir, fileName);
                actual.createNewFile();
                actual.setReadable(true, false);
                return DownloadInfo.open(actual, "rws");
            } else {
                throw e;
            }
        }
    }

    /**
     * The name rule and directory choice match createFile, so the same name finds the same file.
     * An empty name gives a random name, which will normally not be found.
     */
    public static File findExistingFile(Context context, String fileName, boolean useInternalIfNoExternal) throws Exception {
        // if the fileName is empty, we generate a random filename
        fileName = "hd_download_"
                + (TextUtils.isEmpty(fileName) ? UUID.randomUUID().toString()
                : fileName);
        File dir;

        if (DownloadStorageUtils.canUseExternal(context)) {
            dir = DownloadStorageUtils.getExternalDir(context);
        } else if (useInternalIfNoExternal) {
            dir = DownloadStorageUtils.getInternalDir(context);
        } else {
            throw new IOException("can't use external and internal storage");
        }
        File actual = new File(dir, fileName);
        if (actual.exists()) {
            return actual;
        } else {
            return null;
        }
    }

    public static File getInternalDir(Context context) {
        return context.getCacheDir();
    }

    @SuppressWarnings("deprecation")
    public static File getExternalDir(Context context) {
        File sdCard = context.getExternalFilesDir(DownloadStorageUtils.getDirName(context));
        if (sdCard == null) {
            sdCard = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
            sdCard = new File(sdCard, DownloadStorageUtils.getDirName(context));
        }

        // A plain file at the directory path is removed so that mkdirs can make the directory.
        if (sdCard.exists() && !sdCard.isDirectory()) {
            sdCard.delete();
        }
        sdCard.mkdirs();
        return sdCard;
    }

    /**
     * The random directory name is made once and stored in preferences, so it stays the same
     * across runs. The lock keeps two threads from each making a different name.
     */
    private static String getDirName(Context context) {
        synchronized (DownloadStorageUtils.class) {
            if (DownloadStorageUtils.dirName == null) {
                SharedPreferences prefs = getPrefs(context);
                DownloadStorageUtils.dirName = prefs.getString("download_dir_name", null);
                if (DownloadStorageUtils.dirName == null) {
                    DownloadStorageUtils.dirName = UUID.randomUUID().toString()
                            + "_download_manager";
                    prefs.edit()
                            .putString("download_dir_name", DownloadStorageUtils.dirName)
                            .apply();
                }
            }
            return DownloadStorageUtils.dirName;
        }
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName()
                + "_download_manager", Context.MODE_PRIVATE);
    }

    public static boolean canUseExternal(Context context) {
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    public static boolean isExternalMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    public static long getInternalAvailableBytes() {
        File path = Environment.getDataDirectory(); // Get Internal Storage Path
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return (availableBlocks * blockSize);
    }

    /**
     * Returns -1 when external storage is not mounted, so any positive file length fails the space
     * check.
     */
    public static long getExternalAvailableBytes() {
        long freeBytesExternal = -1;
        if (DownloadStorageUtils.isExternalMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            freeBytesExternal = (availableBlocks * blockSize);
        }
        return freeBytesExternal;
    }
}
