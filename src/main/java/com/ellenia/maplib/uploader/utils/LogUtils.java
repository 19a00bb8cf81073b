/*
 * Gates logcat output behind a debug flag that is on only when a marker file exists in the app's
 * external files directory. Each call writes under one shared log tag, with the caller's tag put
 * in front of the message.
 */
package com.ellenia.maplib.uploader.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * 控制log输出
 */

public class LogUtils {
    private static boolean sDebug = false;
    private static final String TAG = "MAP_LIB_UPLOAD";

    public static final String LOG_DIR = "MAP_LIB_UPLOAD";
    public static final String LOG_FILE = "lib.dat";

    private LogUtils() {
    }

    public static void setDebug(Context context){
        // Until this runs, sDebug stays false and nothing is logged.
        sDebug = new File(context.getExternalFilesDir(LOG_DIR),LOG_FILE).exists();
    }

    public static void d(String tag, String masg){
        if (sDebug){
            Log.d(TAG, tag + " : " + masg);
        }
    }

    public static void i(String tag, String masg){
        if (sDebug){
            Log.i(TAG, tag + " : " + masg);
        }
    }

    public static void e(String tag, String masg){
        if (sDebug){
            Log.e(TAG, tag + " : " + masg);
        }
    }
}
