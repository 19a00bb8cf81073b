/*
 * Singleton SQLiteOpenHelper for one database file holding one table per registered name. onCreate
 * creates tables only for the names in the registered set at that moment, so registerTableName
 * must run before the database is first opened. onUpgrade adds the time column when coming from
 * version 2 and then reruns onCreate. Because onCreate uses IF NOT EXISTS, the rerun leaves
 * existing tables as they are and only adds new ones.
 */
package com.ellenia.maplib.uploader.persist;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ellenia.maplib.uploader.utils.LogUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 数据库创建
 */
class PersistDatabase extends SQLiteOpenHelper {
    private static final String TAG = "PersistDatabase";
    private static final int DB_VERSION = 3;
    private static final String DB_NAME = "map_lib_common_upload.db";
    private static PersistDatabase sDatabaseHelper;
    /**
     * Static and process-wide; registering the same name twice leaves one entry.
     */
    private static final Set<String> registered = new HashSet<>(8);

    public static PersistDatabase getInstance(Context context) {
        synchronized (PersistDatabase.class) {
            if (sDatabaseHelper == null) {
                // The first caller's context is kept for the life of the process; contexts passed
                // by later callers are ignored.
                sDatabaseHelper = new PersistDatabase(context);
            }
            return sDatabaseHelper;
        }
    }

    private PersistDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static void registerTableName(List<String> tableName) {
        if (tableName == null || tableName.size() == 0) {
            throw new IllegalArgumentException("register table name is null");
        }
        registered.addAll(tableName);

        for (int i = 0; i < tableName.size(); i++) {
            LogUtils.i(TAG, "registerTableName: " + tableName.get(i));
        }

    }

    public static boolean isRegistered(String tableName) {
        return registered.contains(tableName);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String cls : registered) {
            // The name goes into the SQL text unchanged, so each registered name must be a valid
            // SQLite identifier.
            String sql = String.format("CREATE TABLE IF NOT EXISTS %s(" +
                    "_id integer primary key autoincrement," +
                    "content text," +
                    "time INTEGER" +
                    ");", cls);
            db.execSQL(sql);
            LogUtils.i(TAG, "onCreate: sql = " + sql);

        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils.i(TAG, "onUpgrade: oldVersion = " + oldVersion);
        try {
            // Only an upgrade from version 2 adds the time column; a failure on one table, such as
            // a column that already exists, is printed and the loop moves on.
            if (oldVersion == 2) {
                for (String cls : registered) {
                    try {
                        db.execSQL("ALTER TABLE " + cls + " ADD COLUMN time INTEGER;");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also creates tables for names registered since the database was last created.
        onCreate(db);
    }
}
