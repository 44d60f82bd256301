/*
 * Room database for the mock history table, reached through one instance per process that is built
 * the first time it is asked for.
 */
package location.changer.fake.gps.spoof.emulator.sql;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import l8.MockHistoryDao;

public abstract class MockDatabase extends RoomDatabase {
    private static volatile MockDatabase instance;

    public static MockDatabase getInstance(Context context) {
        // Double-checked locking: the volatile field lets other threads see the finished instance,
        // and the second null check stops two threads from both building one.
        if (instance == null) {
            synchronized (MockDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an activity.
                    // allowMainThreadQueries lets DAO calls run on the UI thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(), MockDatabase.class, "mock_history.db").allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }

    public abstract MockHistoryDao historyDao();
}
