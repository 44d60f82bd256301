/*
 * Provides the SQL for Room shared statements on mock_history. queryType chooses between deleting
 * rows that match latitude, longitude and address, deleting the row with the highest id, or
 * clearing the table. Room compiles the query once per statement object and reuses it through
 * acquire and release.
 */
package l8;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MockHistoryDeleteStatement extends SharedSQLiteStatement {
    // 0: delete by location, 1: delete the latest entry, otherwise: delete everything
    public final int queryType;

    public MockHistoryDeleteStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.queryType = i;
    }

    @Override
    public final String createQuery() {
        // Any value other than 0 or 1 clears the whole table.
        switch (queryType) {
            case 0:
                return "DELETE FROM mock_history WHERE latitude =? AND longitude=? AND address=?";
            case 1:
                return "DELETE FROM mock_history WHERE id = (SELECT id FROM mock_history ORDER BY id DESC LIMIT 1)";
            default:
                return "DELETE FROM mock_history";
        }
    }
}
