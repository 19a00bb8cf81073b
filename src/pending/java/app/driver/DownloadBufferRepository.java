/*
 * Stores and reads download buffer records in the hd_download_buffer table, one row per download
 * URL, with each record's parts kept as a JSON array in buffer_part. Each method locks the
 * repository instance, takes a database reference from DatabaseHolder and hands it back through
 * closeAll, so the database is closed only when the last reference is released. Errors inside the
 * try blocks are logged and swallowed: a read returns null and a write simply does not happen.
 */
package app.driver;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ellenia.wp.library.db.DownloadBuffer;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadBufferRepository {

    private static final String tag = "DownloadRepository";
    private static DownloadBufferRepository instance;

    private final DatabaseHolder dbHelper;

    /** 获取实例 **/
    public static DownloadBufferRepository getInstance(Context context) {
        // The first context passed builds the instance; contexts given to later calls are ignored.
        if (instance == null) {
            synchronized (DownloadBufferRepository.class) {
                if (instance == null) {
                    instance = new DownloadBufferRepository(context);
                }
            }
        }
        return instance;
    }

    private DownloadBufferRepository(Context context) {
        dbHelper = new DatabaseHolder(context);
    }

    /** 查询缓存数据  Search cache data**/
    public DownloadBuffer queryBuffer(String url) {
        // Locking the instance serializes all repository methods, so a query never runs alongside
        // a save or delete made through this object.
        synchronized (this) {
            DownloadBuffer buffer = null;
            Cursor cursor = null;

            // This is acquired before the try, so a failure to open the database is not caught
            // here and reaches the caller.
            SQLiteDatabase database = dbHelper.acquireReadableDatabase();

            try {
                String[] param = new String[]{url};
                cursor = database.rawQuery(
                        "SELECT * FROM hd_download_buffer WHERE download_url=?", param);
                // download_url is the primary key, so at most one row matches and only the first
                // is read.
                if (cursor.moveToNext()) {
                    buffer = new DownloadBuffer();
                    buffer.setDownloadUrl(cursor.getString(cursor.getColumnIndex("download_url")));
                    buffer.setOriginUrl(cursor.getString(cursor.getColumnIndex("origin_url")));
                    buffer.setFileMd5(cursor.getString(cursor.getColumnIndex("file_md5")));
                    buffer.setFilePath(cursor.getString(cursor.getColumnIndex("file_path")));
                    buffer.setFileLength(cursor.getLong(cursor.getColumnIndex("file_length")));
                    buffer.setBufferLength(cursor.getLong(cursor.getColumnIndex("buffer_length")));

                    String strParts = cursor.getString(cursor.getColumnIndex("buffer_part"));
                    List<DownloadBuffer.BufferPart> partList = new CopyOnWriteArrayList<>();

                    // Malformed JSON text throws into the catch below, which discards the whole
                    // record rather than returning it without parts.
                    JSONArray partArray = new JSONArray(strParts);
                    for (int i = 0;i < partArray.length();i++){
                        JSONObject partObject = partArray.getJSONObject(i);
                        // optLong and optInt yield 0 for a missing key, so absent fields read as
                        // zero.
                        long startLength = partObject.optLong("start_length");
                        long endLength = partObject.optLong("end_length");
                        long hasFinishLength = partObject.optLong("has_finish_length");
                        int hasFinish = partObject.optInt("has_finish");
                        int isInterrupt = partObject.optInt("is_interrupt");
                        int retryNumber = partObject.optInt("retry_number");

                        DownloadBuffer.BufferPart part = new DownloadBuffer.BufferPart(startLength,endLength,hasFinishLength,hasFinish,isInterrupt,retryNumber);
                        partList.add(part);
                    }
                    buffer.setBufferParts(partList);

                    buffer.setLastModified(cursor.getLong(cursor.getColumnIndex("last_modified")));
                    buffer.setExpireDate(cursor.getLong(cursor.getColumnIndex("expire_date")));
                } else {
                    cursor.close();
                }
            } catch (Exception e) {
                DownloadLogger.error(tag + e.getMessage());
                buffer = null;
            } finally {
                // Closes the cursor and returns this method's database reference; a null cursor is
                // skipped.
                dbHelper.closeAll(cursor, database);
            }
            return buffer;
        }
    }

    /** 保存缓存数据  save cache data**/
    public void saveBuffer(DownloadBuffer buffer) {
        synchronized (this) {
            SQLiteDatabase database = dbHelper.acquireWritableDatabase();

            try {
                // Each part becomes an object with the same six keys that queryBuffer reads back.
                JSONArray partArray = new JSONArray();
                List<DownloadBuffer.BufferPart> partList = buffer.getBufferParts();
                for (int i=0;i < partList.size(); i++){
                    JSONObject part = new JSONObject();
                    part.put("start_length",partList.get(i).getStartLength());
                    part.put("end_length",partList.get(i).getEndLength());
                    part.put("has_finish_length",partList.get(i).getHasFinishLength());
                    part.put("has_finish",partList.get(i).getHasFinish());
                    part.put("is_interrupt",partList.get(i).getIsInterrupt());
                    part.put("retry_number",partList.get(i).getRetryNumber());

                    partArray.put(i,part);
                }

                // INSERT OR REPLACE on the download_url key overwrites the whole existing row, so
                // every column is set from the buffer each time.
                database.execSQL(
                        "INSERT OR REPLACE INTO hd_download_buffer(" +
                                "download_url," +
                                "origin_url," +
                                "file_md5," +
                                "file_path," +
                                "file_length," +
                                "buffer_length," +
                                "buffer_part," +
                                "expire_date," +
                                "last_modified" +
                                ")VALUES(?,?,?,?,?,?,?,?,?)",
                        new Object[]{
                                buffer.getDownloadUrl(),
                                buffer.getOriginUrl(),
                                buffer.getFileMd5(),
                                buffer.getFilePath(),
                                buffer.getFileLength(),
                                buffer.getBufferLength(),
                                partArray.toString(),
                                buffer.getExpireDate(),
                                buffer.getLastModified(),
                        });
            } catch (Exception e) {
                // A null buffer or part list fails inside the try and is only logged.
                DownloadLogger.error(tag + e.getMessage());
            } finally {
                dbHelper.closeAll(database);
            }
        }
    }

    /** 删除缓存数据  delete cache data**/
    public void deleteBuffer(String url) {
        synchronized (this) {
            SQLiteDatabase database = dbHelper.acquireWritableDatabase();

            try {
                // String.valueOf turns a null url into the text null, which matches only a row
                // stored under that exact key.
                database.delete("hd_download_buffer", "download_url=?", new String[]{String.valueOf(url)});
            } catch (Exception e) {
                DownloadLogger.error(tag + e.getMessage());
            } finally {
                dbHelper.closeAll(database);
            }
        }
    }

    /** 删除过期数据缓存数据  delete expired data cache data **/
    public void deleteExpiredBuffers() {
        synchronized (this) {
            SQLiteDatabase database = dbHelper.acquireWritableDatabase();

            try {
                Cursor cursor = database.rawQuery(
                        "SELECT * FROM hd_download_buffer", null);

                // Expiry compares wall-clock time with last_modified and treats expire_date as a
                // duration in milliseconds.
                long nowTime = System.currentTimeMillis();

                while (cursor.moveToNext()) {
                    // For example, with last_modified 1000000 and expire_date 60000, a row is
                    // expired at now 1060000 or later, since 1060000 - 1000000 = 60000 is not
                    // below 60000.
                    if (nowTime - cursor.getLong(cursor.getColumnIndex("last_modified")) >= cursor.getLong(cursor.getColumnIndex("expire_date"))){
                        String url = cursor.getString(cursor.getColumnIndex("download_url"));

                        DownloadLogger.error(tag + "----delete data" + url);

                        // The nested call re-enters this instance's lock and raises the reference
                        // count to two, so its release leaves the database open for this cursor.
                        deleteBuffer(url);

                        File file = new File(cursor.getString(cursor.getColumnIndex("file_path")));
                        // The downloaded file at the stored path is removed after its row is
                        // deleted.
                        file.delete();
                    }
                }
                cursor.close();
            } catch (Exception e) {
                DownloadLogger.error(tag + e.getMessage());
            } finally {
                dbHelper.closeAll(database);
            }
        }
    }
}
