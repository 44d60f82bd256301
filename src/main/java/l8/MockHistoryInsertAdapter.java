/*
 * Room insertion adapter that writes an app.geo.Coordinate into mock_history, binding index,
 * latitude, longitude and label in the column order of the query.
 */
package l8;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MockHistoryInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // nullif(?, 0) stores an index of 0 as NULL. Any other index is written as given, and OR
        // REPLACE then overwrites a row with the same id.
        return "INSERT OR REPLACE INTO `mock_history` (`id`,`latitude`,`longitude`,`address`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        app.geo.Coordinate entity = (app.geo.Coordinate) obj;
        supportSQLiteStatement.bindLong(1, entity.index);
        supportSQLiteStatement.bindDouble(2, entity.latitude);
        supportSQLiteStatement.bindDouble(3, entity.longitude);
        String str = entity.label;
        // A null label becomes SQL NULL, which the DAO reads back as a null address.
        if (str == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, str);
        }
    }

    public MockHistoryInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
