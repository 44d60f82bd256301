// Stand-in for the Firebase datatransport event store helper (SchemaManager), which app.events.EventDispatcher.get() provides.
package app.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EventDatabaseHelper extends SQLiteOpenHelper {
    public static final int SCHEMA_VERSION = 1;

    public EventDatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    /**
     * Creates no tables, unlike SchemaManager, which builds its event tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
