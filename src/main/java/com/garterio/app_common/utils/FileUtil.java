package com.garterio.app_common.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.garterio.lib_common.tracking.AppLoggerGlobalKt;
import com.garterio.lib_common.utils.GlobalUtils;
import com.garterio.lib_common.utils.StorageUtils;

import java.io.File;

public class FileUtil {
    /**
     * This is evaluated once at class load. It uses external cache when storage is mounted,
     * otherwise internal files, so a later change in mount state is not seen. GlobalUtils must
     * already have a context when the class is first touched.
     */
    private static File cacheDir = !isExternalStorageMounted() ? GlobalUtils.getContext().getFilesDir() : GlobalUtils.getContext().getExternalCacheDir();

    public static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts, so any other state, including a read-only mount, gives false
        // and is logged.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        }
        AppLoggerGlobalKt.getAppLogger().log("ExternalStorage not mounted");
        return false;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        // The authority is compared by exact string equality, and a Uri without an authority gives
        // false.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    // Resolves a content, file or document Uri to a file system path, or null if it cannot be resolved.
    public static String getPathFromUri(Context context, Uri uri) {
        // Below KITKAT the document branch is skipped entirely, and only the content and file
        // schemes are tried.
        boolean z = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (z && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // Document ids of external storage look like "primary:DCIM/a.jpg"; only the
                // primary volume is mapped, to the external storage directory + "/DCIM/a.jpg",
                // and other volumes return null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                // The document id has to be numeric here; any other id cannot be resolved and
                // yields null.
                try {
                    return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri)).longValue()), null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if (isMediaDocument(uri)) {
                // An id such as "image:17" chooses the Images table and queries the row whose _id
                // is "17".
                String[] split2 = DocumentsContract.getDocumentId(uri).split(":");
                String str = split2[0];
                Uri uri2 = null;
                if ("image".equals(str)) {
                    uri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(str)) {
                    uri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(str)) {
                    uri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // An unknown prefix leaves uri2 null, and the path is reported as null.
                return uri2 == null ? null : getDataColumn(context, uri2, "_id=?", new String[]{split2[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A generic content Uri is queried directly for its _data column.
            return getDataColumn(context, uri, null, null);
        } else {
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                // A file Uri already holds the path, so its path part is returned as is.
                return uri.getPath();
            }
        }
        return null;
    }

    /**
     * Queries only the _data column and returns its value from the first row. It gives null when
     * the resolver returns no cursor or the result is empty, and throws if the column is missing.
     * The finally block closes the cursor on every exit, including when an exception is thrown.
     */
    private static String getDataColumn(Context context, Uri uri, String str, String[] strArr) {
        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, str, strArr, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static String getMimeType(String str) {
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(str);
        String mimeTypeFromExtension = fileExtensionFromUrl != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl) : null;
        return mimeTypeFromExtension == null ? "image/*" : mimeTypeFromExtension;
    }

    public enum FileType {
        IMG,
        AUDIO,
        VIDEO,
        FILE
    }
}
