/*
 * Creates the location database with its favorites and history tables and maintains the history
 * list: each coordinate pair appears at most once and is read back newest first.
 */
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/** The SQLite store of favorites and of the address-search history. */
public class HistoryDbHelper extends SQLiteOpenHelper {

    public HistoryDbHelper(Context context) {
        // Schema version 1; onUpgrade does nothing, so the tables stay as onCreate made them.
        super(context, "location.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table favorites (_id integer primary key autoincrement, latitude real, longitude real, address text, display_name text)");
        db.execSQL("create table history (_id integer primary key autoincrement, latitude real, longitude real, address text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public void addHistory(LocationBean bean) {
        // Deleting the same coordinates first keeps one row per place, and a repeated search moves
        // to the top because it gets a new, higher _id.
        deleteHistory(bean);
        ContentValues values = new ContentValues();
        values.put("latitude", bean.getLatitude());
        values.put("longitude", bean.getLongitude());
        values.put("address", bean.getAddress());
        getDatabase().insert("history", null, values);
    }

    public void deleteHistory(LocationBean bean) {
        // Coordinates are bound as strings from String.valueOf, and a row matches only when both
        // latitude and longitude match.
        getDatabase().delete("history", "latitude=? and longitude=?", new String[]{String.valueOf(bean.getLatitude()), String.valueOf(bean.getLongitude())});
    }

    public ArrayList<LocationBean> getHistory() {
        ArrayList<LocationBean> list = new ArrayList<>();
        // Descending _id gives newest first, since autoincrement ids only grow.
        Cursor cursor = getDatabase().rawQuery("select * from history order by _id desc", null);
        while (cursor.moveToNext()) {
            LocationBean bean = new LocationBean(cursor.getDouble(cursor.getColumnIndex("latitude")), cursor.getDouble(cursor.getColumnIndex("longitude")), cursor.getString(cursor.getColumnIndex("address")));
            bean.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            list.add(bean);
        }
        // The cursor is closed after the rows are read; an empty table gives an empty list.
        cursor.close();
        return list;
    }
}
