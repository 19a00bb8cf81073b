package app.driver;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Helper class to manage download buffer database access. Handles database creation,
 * versioning of the database schema, opening and closing the database.
 */
public class DatabaseHolder {
    /**
     * One shared database object is opened when the count goes from 0 to 1 and closed when it
     * returns to 0.
     */
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    private AtomicInteger refCount;


    public DatabaseHolder(Context context) {
        // Version 4 of hd_downloader.db. Raising it runs onUpgrade on existing installs.
        this(context, "hd_downloader.db", null, 4);
    }

    public DatabaseHolder(Context context,
                          String name,
                          SQLiteDatabase.CursorFactory factory,
                          int version) {
        this(context, name, factory, version, null);
    }

    /**
     * Creates an instance of DatabaseHolder.
     *
     * @param context The context of the application.
     * @param name The name of the database file.
     * @param factory The {@link SQLiteDatabase.CursorFactory} used by the holder to create the
     *     database.
     * @param version The version of the database.
     * @param errorHandler The {@link DatabaseErrorHandler} to be used when SQLite reports database
     *     corruption.
     */
    public DatabaseHolder(Context context,
                          String name,
                          SQLiteDatabase.CursorFactory factory,
                          int version,
                          DatabaseErrorHandler errorHandler) {

        openHelper = new DownloadDbHelper(context, name, factory, version, errorHandler);

        refCount = new AtomicInteger();
    }

    /**
     * Acquires a writable database resource.
     * @return A writable SQLiteDatabase.
     */
    public SQLiteDatabase acquireWritableDatabase() {
        synchronized (this) {
            // Only the first acquirer opens the database. Later callers get the same instance even
            // if they asked for a writable one while a readable one is open.
            if (refCount.getAndIncrement() == 0) {
                database = openHelper.getWritableDatabase();
            }
            return database;
        }
    }

    /**
     * Acquires a readable database resource.
     * @return A readable SQLiteDatabase.
     */
    public SQLiteDatabase acquireReadableDatabase() {
        synchronized (this) {
            if (refCount.getAndIncrement() == 0) {
                database = openHelper.getReadableDatabase();
            }
            return database;
        }
    }

    private void releaseDatabase(SQLiteDatabase database) {
        synchronized (this) {
            // Every acquire must be matched by exactly one release, or the count drifts and the
            // database closes early or never.
            if (refCount.decrementAndGet() == 0) {
                database.close();
            }
        }
    }

    /**
     * Null entries are skipped. Databases are released by reference count instead of being closed
     * directly, and other closeables are closed with IO errors only printed.
     */
    public void closeAll(Closeable... clos) {
        for (Closeable close : clos) {
            if (close != null) {
                if (close instanceof SQLiteDatabase) {
                    releaseDatabase((SQLiteDatabase) close);
                } else {
                    try {
                        close.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /** Default implementation of {@link SQLiteOpenHelper} for use by the DatabaseHolder. */
    static class DownloadDbHelper extends SQLiteOpenHelper {

        private DownloadDbHelper(
                Context context,
                String name,
                SQLiteDatabase.CursorFactory factory,
                int version,
                DatabaseErrorHandler errorHandler) {
            super(context, name, factory, version, errorHandler);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // download_url is the primary key that INSERT OR REPLACE relies on to keep one row per
            // URL.
            db.execSQL("CREATE TABLE IF NOT EXISTS hd_download_buffer (download_url TEXT NOT NULL,"
                    + "origin_url TEXT,"
                    + "file_md5 TEXT,"
                    + "file_path TEXT,"
                    + "file_length INTEGER,"
                    + "buffer_length INTEGER,"
                    + "buffer_part TEXT,"
                    + "expire_date INTEGER,"
                    + "last_modified INTEGER,"
                    + "PRIMARY KEY(download_url))");
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            super.onOpen(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Steps run from the version after oldVersion through newVersion inclusive. Step 2
            // recreates the table with the current schema, so no later step is needed after it.
            for (int i = oldVersion + 1; i <= newVersion; i++) {
                switch (i) {
                    case 3:
                        db.execSQL("ALTER TABLE hd_download_buffer ADD COLUMN origin_url TEXT");
                        break;

                    case 2:
                        db.execSQL("DROP TABLE IF EXISTS hd_download_buffer");
                        onCreate(db);
                        return;
                    default:

                        break;
                }
            }
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            super.onDowngrade(db, oldVersion, newVersion);
        }
    }
}
