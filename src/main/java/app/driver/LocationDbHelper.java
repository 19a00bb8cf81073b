/*
 * Opens the SQLite database rp_loc.db at schema version 2. On first creation, and on any upgrade
 * from an older version, it makes sure the t_delivery_gps table of autoincrement ids and text
 * content exists.
 */
package app.driver;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LocationDbHelper extends SQLiteOpenHelper {


    public LocationDbHelper(Context context) {
        super(context, "rp_loc.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS t_delivery_gps(_id integer primary key autoincrement,content text);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The upgrade only creates the table if it is absent, so rows already stored survive a
        // version change and nothing is dropped.
        db.execSQL("CREATE TABLE IF NOT EXISTS t_delivery_gps(_id integer primary key autoincrement,content text);");
    }
}
