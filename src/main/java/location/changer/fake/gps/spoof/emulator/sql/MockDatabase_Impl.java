/*
 * Concrete Room database. Room calls createOpenHelper and createInvalidationTracker while it sets
 * up; the open helper creates or drops the single mock_history table. historyDao hands out one
 * MockHistoryDao per database, created on first use. Room owns the connection that onOpen records,
 * and the DAO works through this database object.
 */
package location.changer.fake.gps.spoof.emulator.sql;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import l8.MockHistoryDao;

public final class MockDatabase_Impl extends MockDatabase {
    private volatile MockHistoryDao historyDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate carries schema version 1, which Room compares with the version stored in
        // the file to decide between create, migrate and open.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // id is generated, latitude and longitude are required, and address is nullable
                // text, so a history row may exist without an address.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mock_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `address` TEXT)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `mock_history`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Records the open connection for the base class and installs the tracking that
                // lets Room notify observers when mock_history changes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Reports the schema as valid without reading the existing table, so any table
                // layout found on open is accepted.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "mock_history", "mock_history");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only mock_history is tracked. The empty maps mean there are no shadow tables and no
        // views.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "mock_history");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, even though the builder allows main-thread
        // queries for other calls.
        assertNotMainThread();
        // DELETE removes every row but keeps the table. SQLite's AUTOINCREMENT counter is not
        // reset, so new ids continue from the last one.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `mock_history`");
    }

    @Override
    public MockHistoryDao historyDao() {
        // Same double-checked pattern as the database singleton. The volatile field lets every
        // caller of this database share one DAO.
        if (historyDao == null) {
            synchronized (this) {
                if (historyDao == null) {
                    historyDao = new MockHistoryDao(this);
                }
            }
        }
        return historyDao;
    }
}
