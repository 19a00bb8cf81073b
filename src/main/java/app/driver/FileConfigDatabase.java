/*
 * Holds a SQLiteOpenHelper for the file-configuration database. The default constructor uses
 * "file_config.db" at schema version 3. The helper creates a single table,
 * hd_file_download_buffer, with one row per file type. Upgrading from version 1 or 2 drops and
 * recreates that table, so stored rows are lost. Callers get a writable handle from getDatabase
 * and can release cursors or other resources with closeQuietly.
 */
package app.driver;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.Closeable;

public class FileConfigDatabase {
    private SQLiteOpenHelper openHelper;
    /**
     * Remembers the most recent handle returned by getDatabase.
     */
    private SQLiteDatabase database;

    public FileConfigDatabase(Context context) {
        this(context, "file_config.db", null, 3);
    }

    public FileConfigDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        this(context, name, factory, version, null);
    }

    public FileConfigDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler handler) {
        // Opening is lazy: the helper touches the file only when getDatabase asks for a database.
        openHelper = new FileConfigOpenHelper(context, name, factory, version, handler);

    }

    /**
     * The first call opens or creates the file and runs onCreate or onUpgrade as needed, so it may
     * be slow and can throw if the database cannot be opened.
     */
    public SQLiteDatabase getDatabase() {
        // Serialises concurrent callers so they do not race on assigning the database field.
        synchronized (this) {
            database = openHelper.getWritableDatabase();
            return database;
        }
    }

    public void closeQuietly(Closeable... closeables) {
        // Null entries are skipped, and any Throwable from one close is printed without stopping
        // the rest.
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
    }

    static class FileConfigOpenHelper extends SQLiteOpenHelper {

        private FileConfigOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler handler) {

            super(context, name, factory, version, handler);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            try {
                // file_type is the primary key, so each file type has at most one row. IF NOT
                // EXISTS lets onUpgrade call this after a drop, and also when the drop failed.
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS hd_file_download_buffer (file_type TEXT NOT NULL,file_md5 TEXT,file_path TEXT,file_id TEXT,download_url TEXT,last_file_md5 TEXT,file_version INTEGER,old_file_version INTEGER,size INTEGER,urgent_status INTEGER,encrypt_status INTEGER,encrypt_file_md5 TEXT,encrypt_size INTEGER,decrypt_key TEXT,last_modified INTEGER,PRIMARY KEY(file_type))");
            } catch (Exception exception) {
                FileConfigLogger.log("FileConfigDBHelper onCreate() error=" + exception.getMessage());
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            // Walks every version from oldVersion to newVersion inclusive. For example, from 1 to
            // 3: i=1 and i=2 each drop and recreate the table, and i=3 hits the default branch and
            // does nothing.
            for (int i = oldVersion; i <= newVersion; i++) {
                switch (i) {
                    case 1:
                    case 2:
                        // 删表后重新建表
                        try {
                            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS hd_file_download_buffer");
                        } catch (Exception exception) {
                            FileConfigLogger.log("FileConfigDBHelper onUpgrade() error=" + exception.getMessage());
                        }
                        // Errors while recreating the table are only logged, because onCreate
                        // catches them itself.
                        onCreate(sqLiteDatabase);
                        break;
                    default:
                        break;
                }
            }

        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Delegates to SQLiteOpenHelper, whose default onDowngrade throws, so opening with a
            // lower version fails.
            super.onDowngrade(db, oldVersion, newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            super.onOpen(db);
        }
    }

}
