/*
 * Reads and writes rows of table hd_file_download_buffer through a FileConfigDatabase helper,
 * mapping each row to a FileConfigBuffer by column name. A double-checked singleton takes its
 * context from AppInfo. Each data method locks the instance, makes sure the helper exists, and
 * runs one statement. On any exception it logs the message and whether file_config.db exists on
 * disk, then returns an empty or partial list, null, or nothing, instead of throwing.
 */
package app.driver;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ellenia.wp.file_downloader.db.FileConfigBuffer;

import java.util.ArrayList;
import java.util.List;

/**
 * title ： 文件配置数据库访问类 <br>
 */

public class FileConfigRepository {

    private static final String TAG = "FileConfigRepository";
    private volatile Context context;
    private volatile FileConfigDatabase dbHelper;
    /**
     * volatile is needed by the double-checked locking in getInstance so other threads see a fully
     * constructed instance.
     */
    private static volatile FileConfigRepository instance = null;

    public static FileConfigRepository getInstance() {
        if (instance == null) {
            synchronized (FileConfigRepository.class) {
                if (instance == null) {
                    instance = new FileConfigRepository();
                }
            }
        }
        return instance;
    }

    /**
     * If the SDK has no application context yet, context stays null; ensureDbHelper then tries
     * AppInfo again on every data call.
     */
    private FileConfigRepository() {
        setContext(FoundationSdk.getAppInfo().getApplicationContext());
    }

    /**
     * Stores the application context of the argument, so a passed Activity is not kept. A null
     * argument keeps the previous context. The helper is built only once, so a later context does
     * not replace an existing dbHelper.
     */
    public void setContext(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        ensureDbHelper();
    }

    /**
     * Lazily fills context from AppInfo and builds the helper once a context exists. It leaves
     * dbHelper null while no context can be found.
     */
    private void ensureDbHelper() {
        if (context == null) {
            context = FoundationSdk.getAppInfo().getApplicationContext();
        }
        if (context != null && dbHelper == null) {
            dbHelper = new FileConfigDatabase(context);
        }
    }

    /**
     * Returns every row in the order SQLite yields them, since there is no ORDER BY. If reading
     * fails midway, the rows read before the failure are still returned.
     */
    public List<FileConfigBuffer> getAllData2() {
        synchronized (FileConfigRepository.this) {
            ensureDbHelper();
            SQLiteDatabase database = dbHelper.getDatabase();
            Cursor cursor = null;
            List<FileConfigBuffer> buffers = new ArrayList<>();
            try {
                cursor = database.rawQuery("SELECT * FROM hd_file_download_buffer", null);
                while (cursor.moveToNext()) {
                    FileConfigBuffer buffer = buildFromCursor(cursor);
                    buffers.add(buffer);
                }
            } catch (Exception e) {
                // Defaults to true when no context is available; the value only feeds the log
                // line.
                boolean databaseIsExist = true;
                if (context != null) {
                    databaseIsExist = context.getDatabasePath("file_config.db").exists();
                }
                FileConfigLogger.log(TAG + " getAllData() e=" + e.getMessage() + "; databaseIsExist = " + databaseIsExist);
            } finally {
                // Receives null when rawQuery itself threw before a cursor existed.
                dbHelper.closeQuietly(cursor);
            }
            return buffers;
        }
    }

    /**
     * Returns the first row whose file_type matches, or null when nothing matches, the query
     * fails, or fileType is null or empty. fileType is bound as a parameter rather than
     * concatenated into the SQL.
     */
    public FileConfigBuffer getByFileType(String fileType) {
        synchronized (FileConfigRepository.this) {
            ensureDbHelper();
            // ensureDbHelper has already run, so even an empty fileType triggers helper creation
            // before returning null.
            if (TextUtils.isEmpty(fileType)) {
                return null;
            }

            SQLiteDatabase database = dbHelper.getDatabase();
            Cursor cursor = null;
            try {
                cursor = database.rawQuery(
                        "SELECT * FROM hd_file_download_buffer WHERE file_type=?",
                        new String[] {fileType}
                );
                if (cursor != null && cursor.moveToFirst()) {
                    return buildFromCursor(cursor);
                }
            } catch (Exception e) {
                boolean databaseIsExist = true;
                if (context != null) {
                    databaseIsExist = context.getDatabasePath("file_config.db").exists();
                }
                FileConfigLogger.log(TAG + " getDataByFileType() e=" + e.getMessage() + "; databaseIsExist = " + databaseIsExist);
            } finally {
                dbHelper.closeQuietly(cursor);
            }
            return null;
        }
    }

    /**
     * Reads each column by name, so the column order of SELECT * does not matter. Assumes the
     * cursor is positioned on a row.
     */
    private FileConfigBuffer buildFromCursor(Cursor cursor) {
        FileConfigBuffer buffer = new FileConfigBuffer();
        buffer.setDownloadUrl(cursor.getString(cursor.getColumnIndex("download_url")));
        buffer.setLastFileMd5(cursor.getString(cursor.getColumnIndex("last_file_md5")));
        buffer.setFileMd5(cursor.getString(cursor.getColumnIndex("file_md5")));
        buffer.setFilePath(cursor.getString(cursor.getColumnIndex("file_path")));
        buffer.setFileType(cursor.getString(cursor.getColumnIndex("file_type")));
        buffer.setFileVersion(cursor.getInt(cursor.getColumnIndex("file_version")));
        buffer.setOldFileVersion(cursor.getInt(cursor.getColumnIndex("old_file_version")));
        buffer.setLastModified(cursor.getLong(cursor.getColumnIndex("last_modified")));
        buffer.setFileId(cursor.getString(cursor.getColumnIndex("file_id")));
        buffer.setSize(cursor.getLong(cursor.getColumnIndex("size")));
        buffer.setUrgentStatus(cursor.getInt(cursor.getColumnIndex("urgent_status")));
        buffer.setEncryptStatus(cursor.getInt(cursor.getColumnIndex("encrypt_status")));
        buffer.setEncryptSize(cursor.getLong(cursor.getColumnIndex("encrypt_size")));
        buffer.setEncryptFileMd5(cursor.getString(cursor.getColumnIndex("encrypt_file_md5")));
        buffer.setDecryptKey(cursor.getString(cursor.getColumnIndex("decrypt_key")));
        return buffer;
    }

    /**
     * SQLite's INSERT OR REPLACE deletes any existing row that conflicts on a uniqueness
     * constraint and inserts this one. Values bind by position: for example, size is the 8th
     * column and the 8th value. Any edit to the column list must move its value to match. Failures
     * are logged only, so callers cannot tell whether the write happened.
     */
    public void insertOrReplace(FileConfigBuffer mFileConfigBuffer){
        synchronized (FileConfigRepository.this) {
            ensureDbHelper();
            SQLiteDatabase database = dbHelper.getDatabase();
            try {
                database.execSQL("INSERT OR REPLACE INTO hd_file_download_buffer(" +
                        "download_url," +
                        "last_file_md5," +
                        "file_md5," +
                        "file_path," +
                        "file_type," +
                        "file_version," +
                        "old_file_version," +
                        "size," +
                        "file_id," +
                        "encrypt_size," +
                        "urgent_status," +
                        "encrypt_status," +
                        "encrypt_file_md5," +
                        "decrypt_key," +
                        "last_modified" +
                        ")VALUES(" +
                        "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?" +
                        ")", new Object[]{
                        mFileConfigBuffer.getDownloadUrl(),
                        mFileConfigBuffer.getLastFileMd5(),
                        mFileConfigBuffer.getFileMd5(),
                        mFileConfigBuffer.getFilePath(),
                        mFileConfigBuffer.getFileType(),
                        mFileConfigBuffer.getFileVersion(),
                        mFileConfigBuffer.getOldFileVersion(),
                        mFileConfigBuffer.getSize(),
                        mFileConfigBuffer.getFileId(),
                        mFileConfigBuffer.getEncryptSize(),
                        mFileConfigBuffer.getUrgentStatus(),
                        mFileConfigBuffer.getEncryptStatus(),
                        mFileConfigBuffer.getEncryptFileMd5(),
                        mFileConfigBuffer.getDecryptKey(),
                        mFileConfigBuffer.getLastModified()
                });
            } catch (Exception e) {
                // Same diagnostic as the readers: whether the database file exists, defaulting to
                // true without a context.
                boolean databaseIsExist = true;
                if (context != null) {
                    databaseIsExist = context.getDatabasePath("file_config.db").exists();
                }
                FileConfigLogger.log(TAG + " updateFileConfigBuffer() e=" + e.getMessage() + "; databaseIsExist = " + databaseIsExist);
            }
        }
    }
}
