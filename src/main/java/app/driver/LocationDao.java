/*
 * Keeps location reports as JSON strings in the t_delivery_gps table of a local SQLite database
 * and reads them back as LocationCache pairs of row id and JSON text. save turns a LocationWrapper
 * into a report map, choosing the builder by the delegate's app source. queryLocations picks a
 * window of rows that also depends on the app source, queryAll returns every row, and deleteByIds
 * removes rows using the ids those queries return. Database errors inside each method are caught
 * and printed, so they show up as skipped writes, zero counts or short lists rather than
 * exceptions.
 */
package app.driver;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ellenia.post.map.common.interfaces.IBaseDelegate;
import com.ellenia.post.mb.global_report_upload.collect.model.LocationCache;
import com.ellenia.post.mb.global_report_upload.collect.model.LocationWrapper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class LocationDao {

    /**
     * Name of the column that holds each row's JSON text.
     */
    private final String contentColumn;
    private final LocationDbHelper dbHelper;

    public LocationDao(Context context) {
        contentColumn = "content";
        dbHelper = new LocationDbHelper(context);
    }

    /**
     * Counts every row by fetching all ids; an empty table, where moveToFirst fails, or a query
     * error gives 0.
     */
    public int getCount() {
        Cursor cursor = null;
        try {
            cursor = dbHelper.getWritableDatabase().query("t_delivery_gps", new String[] {"_id"}, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                return cursor.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * Returns without saving when no delegate is set. locCount and locI go to whichever report
     * builder the app source selects, and only the resulting map's JSON is stored.
     */
    public void save(final LocationWrapper location, int locCount, int locI) {
        IBaseDelegate baseDelegate = BaseDelegateManager.getInstance().getDelegate();
        if(baseDelegate == null)
            return;
        try {
            MapSdkLogger.debug("LocationInfoDao", "save : location = " + location);
            LogManager.getInstance().logOfflineInfo("LocationInfoDao", "save : location = " + location);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            if(baseDelegate.getAppSource() == 9){
                Map loction= (Map) ReportBuilder.buildReportMapByArgs(new Object[]{location,locCount,locI},-620966598,620966600,locCount);
                values.put(contentColumn, new Gson().toJson(loction));
            }else{
                Map<String, Object> loction = ReportBuilder.buildReportMap(location, locCount, locI);
                values.put(contentColumn, new Gson().toJson(loction));
            }


            db.insert("t_delivery_gps", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes one row per id in separate statements with no transaction, so an exception part way
     * through leaves earlier ids deleted and later ones kept; a null array is caught the same way.
     */
    public void deleteByIds(String[] ids) {
        try {
            MapSdkLogger.debug("LocationInfoDao", "deleteByIds : ids = " + Arrays.toString(ids));
            LogManager.getInstance().logOfflineInfo("LocationInfoDao", "deleteByIds : ids = " + Arrays.toString(ids));
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            for (String id : ids) {
                db.delete("t_delivery_gps", "_id = ?", new String[] {id});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when no delegate is set, otherwise a list that stays empty on error. The query
     * has no ORDER BY, so positions follow SQLite's scan order.
     */
    public List<LocationCache> queryLocations(int count, int needRead) {
        IBaseDelegate baseDelegate = BaseDelegateManager.getInstance().getDelegate();
        if(baseDelegate == null)
            return null;
        List<LocationCache> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.query("t_delivery_gps", new String[] {"_id", contentColumn}, null, null, null, null, null);
            int i=0;
            while (cursor.moveToNext()) {
                // For app source 9, the first needRead rows in cursor order are taken. For other
                // sources, only rows whose position is at least count - needRead are taken.
                // For example, count 10 and needRead 3 keep positions 7, 8 and 9, which is three
                // rows.
                if(baseDelegate.getAppSource() == 9){
                    if(i<needRead){
                        readRow(cursor,result);
                    }
                }else{
                    if(i >= count - needRead){
                        readRow(cursor,result);
                    }
                }
                // i counts every row, taken or not, so positions refer to the whole table rather
                // than to the rows kept.
                i++;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Skips the row silently when either column is missing from the cursor.
     */
    private void readRow(Cursor cursor,List<LocationCache> result){
        int isIndex = cursor.getColumnIndex("_id");
        int contentIndex = cursor.getColumnIndex(contentColumn);
        if (isIndex >= 0 && contentIndex >= 0) {
            int id = cursor.getInt(isIndex);
            String content = cursor.getString(contentIndex);
            result.add(new LocationCache(String.valueOf(id), content));
        }
    }
    

    /**
     * Reads every row with no limit; missing columns give an empty list, and an error mid-scan
     * returns the rows read so far.
     */
    public List<LocationCache> queryAll() {
        List<LocationCache> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = dbHelper.getWritableDatabase().query("t_delivery_gps", new String[] {"_id", contentColumn}, null, null, null, null, null);
            int isIndex = cursor.getColumnIndex("_id");
            int contentIndex = cursor.getColumnIndex(contentColumn);
            if (isIndex < 0 || contentIndex < 0) {
                return result;
            }
            while (cursor.moveToNext()) {
                int id = cursor.getInt(isIndex);
                String content = cursor.getString(contentIndex);
                result.add(new LocationCache(String.valueOf(id), content));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
}
