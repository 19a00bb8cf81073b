/*
 * Stores text rows in one SQLite table of the shared PersistDatabase. Each row holds an
 * autoincrement _id, the content and a save time in whole seconds. Every read and write runs
 * inside the class-wide S_LOCK, so all instances serialize their database access whatever table
 * they use. Failures are caught and printed, not thrown. Most operations then report a 1 or 0
 * success flag, with the scene name, to HllUploadAnalyManager. ObjectPersistCenter creates the
 * instances once their table name is registered.
 */
package com.ellenia.maplib.uploader.persist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ellenia.maplib.uploader.HllUploadAnalyManager;

import java.util.ArrayList;
import java.util.List;

class PersistDaoImp implements IPersistDao {
    private static final String TAG = "PersistDaoImp";
    public static final String KEY_ID = "_id";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_TIME = "time";
    /**
     * Static, so one lock is shared by every instance; queryRecent relies on the lock being
     * reentrant when it calls queryCount while already holding it.
     */
    public static final Object S_LOCK = new Object();

    protected final PersistDatabase mDatabase;
    protected final String mTableName;
    private final String mSceneName;

    public PersistDaoImp(Context context, String table, String sceneName) {
        mTableName = table;
        mDatabase = PersistDatabase.getInstance(context);
        mSceneName = sceneName;
        // Reports whether the shared helper was obtained; SQLiteOpenHelper does not open the
        // database file until the first getWritableDatabase or getReadableDatabase call.
        HllUploadAnalyManager.getInstance().sendDbSensorData(sceneName,"dbCreate", mDatabase != null  ? 1 : 0);
    }

    @Override
    public void save(String content) {
        boolean savedSucceed = true;
        try {
            synchronized (S_LOCK) {
                SQLiteDatabase db = mDatabase.getWritableDatabase();
                ContentValues value = new ContentValues();
                value.put(KEY_CONTENT, content);
                // Seconds since the epoch, cast to int; deleteTimeoutRecode divides its
                // millisecond argument by 1000 so both sides compare in the same unit.
                value.put(KEY_TIME,  (int)(System.currentTimeMillis() / 1000));
                db.insert(mTableName, null, value);
            }
        } catch (Exception e) {
            savedSucceed = false;
            e.printStackTrace();
        }
        HllUploadAnalyManager.getInstance().sendDbSensorData(mSceneName,"save", savedSucceed ? 1 : 0);

    }

    @Override
    public void deleteByIds(String[] ids) {
        boolean deleteByIdsSucceed = true;
        try {
            synchronized (S_LOCK) {
                SQLiteDatabase db = mDatabase.getWritableDatabase();
                // Each id is removed by its own statement; an exception part way through ends the
                // loop with the earlier ids already deleted and reports 0, while an empty array
                // deletes nothing and reports 1.
                for (String id : ids) {
                    db.delete(mTableName, KEY_ID + " = ?", new String[]{id});
                }
            }
        } catch (Exception e) {
            deleteByIdsSucceed = false;
            e.printStackTrace();
        }
        HllUploadAnalyManager.getInstance().sendDbSensorData(mSceneName,"deleteByIds", deleteByIdsSucceed ? 1 : 0);
    }

    @Override
    public void deleteTimeoutRecode(long time) {
        boolean deleteTimeoutRecodeSucceed = true;
        try {
            synchronized (S_LOCK) {
                SQLiteDatabase db = mDatabase.getWritableDatabase();
                // The argument is in milliseconds: 1700000000500 becomes 1700000000, removing only
                // rows saved strictly before that second.
                db.delete(mTableName, KEY_TIME + " < ?", new String[]{String.valueOf(time / 1000)});
            }
        } catch (Exception e) {
            deleteTimeoutRecodeSucceed = false;
            e.printStackTrace();
        }
        HllUploadAnalyManager.getInstance().sendDbSensorData(mSceneName,"deleteTimeoutRecode", deleteTimeoutRecodeSucceed ? 1 : 0);
    }

    @Override
    public List<PersistInfo> queryRecent(int count) {
        Cursor cursor = null;
        List<PersistInfo> persistInfos = new ArrayList<>();
        try {
            synchronized (S_LOCK) {
                // Called while S_LOCK is held; queryCount takes the same monitor again, which Java
                // allows for the same thread.
                int countAll = queryCount();
                SQLiteDatabase db = mDatabase.getReadableDatabase();
                // There is no ORDER BY, so the rows come back in whatever order SQLite returns
                // them for a full scan, and the last count of those are the ones kept.
                cursor = db.query(mTableName,
                        new String[]{KEY_ID, KEY_CONTENT, KEY_TIME},
                        null, null, null, null, null);
                int tempCount = 0;
                // 只保留最后 count 条记录
                while (cursor.moveToNext()) {
                    // Skips the first countAll - count rows: with 10 rows and count 3 the
                    // threshold is 6, so positions 7, 8 and 9 are kept; when count is at least
                    // countAll the threshold is negative and every row is kept.
                    if (tempCount > (countAll - count - 1)) {
                        int id = cursor.getInt(cursor.getColumnIndex(KEY_ID));
                        String content = cursor.getString(cursor.getColumnIndex(KEY_CONTENT));
                        int time = cursor.getInt(cursor.getColumnIndex(KEY_TIME));
                        persistInfos.add(new PersistInfo(String.valueOf(id), content, time));
                    }
                    tempCount += 1;
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return persistInfos;
    }

    @Override
    public List<PersistInfo> queryAll(){
        boolean queryAllSucceed = true;
        Cursor cursor = null;
        List<PersistInfo> persistInfos = new ArrayList<>();
        try {
            synchronized (S_LOCK) {
                SQLiteDatabase db = mDatabase.getWritableDatabase();
                cursor = db.query(mTableName,
                        new String[]{KEY_ID, KEY_CONTENT, KEY_TIME},
                        null, null, null, null, null);
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex(KEY_ID));
                    String content = cursor.getString(cursor.getColumnIndex(KEY_CONTENT));
                    int time = cursor.getInt(cursor.getColumnIndex(KEY_TIME));
                    persistInfos.add(new PersistInfo(String.valueOf(id), content, time));
                }
                cursor.close();
            }
        } catch (Exception e) {
            queryAllSucceed = false;
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        HllUploadAnalyManager.getInstance().sendDbSensorData(mSceneName,"queryAll", queryAllSucceed ? 1 : 0);
        return persistInfos;
    }

    @Override
    public int queryCount() {
        Cursor cursor = null;
        int count = 0;
        try {
            synchronized (S_LOCK) {
                SQLiteDatabase db = mDatabase.getWritableDatabase();
                cursor = db.query(mTableName,
                        new String[]{KEY_ID},
                        null, null, null, null, null);
                // getCount is read only when there is a first row, so an empty table or a failed
                // query yields 0.
                if (cursor.moveToFirst()) {
                    count = cursor.getCount();
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    @Override
    public void deleteAll() {
        boolean deleteAllSucceed = true;
        try {
            synchronized (S_LOCK) {
                SQLiteDatabase db = mDatabase.getWritableDatabase();
                // A null where clause deletes every row but keeps the table itself.
                db.delete(mTableName, null, null);
            }
        } catch (Exception e) {
            deleteAllSucceed = false;
            e.printStackTrace();
        }
        HllUploadAnalyManager.getInstance().sendDbSensorData(mSceneName,"deleteAll", deleteAllSucceed ? 1 : 0);
    }
}
