/*
 * getInstance builds the single helper lazily, and every read or write opens the database through
 * it on demand. insertNewDay writes a day's row only once. The cleanup methods drop rows with bad
 * keys and the offsets of past days, and getCurrentSteps reads the newest day's starting reading.
 */
package steps;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The step counter's store (database "steps", apart from TrackerDatabase): one row per day key (the
 * day's midnight in ms) holding that day's offset, the negated first step-counter reading of the
 * day, so that a later reading plus the offset is the day's steps. One instance for the app; close()
 * ends its connection and the next getInstance opens a new one.
 */
public final class StepDatabase extends SQLiteOpenHelper {

    private static StepDatabase instance;

    private StepDatabase(Context context) {
        super(context, "steps", null, 1);
    }

    public static synchronized StepDatabase getInstance(Context context) {
        if (instance == null) {
            // Built from the application context, so the singleton keeps no activity alive.
            instance = new StepDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // day is the primary key, so a second insert for the same day is a conflict, which
        // insertNewDay ignores.
        db.execSQL("CREATE TABLE steps (day INTEGER PRIMARY KEY, steps INTEGER, date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public synchronized void close() {
        super.close();
        // Clearing the static reference makes the next getInstance build a fresh helper instead of
        // handing back the closed one.
        instance = null;
    }

    /**
     * The stored value of that day, or Integer.MIN_VALUE when the day has no row yet.
     */
    public int getSteps(long day) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT steps FROM steps WHERE day = ?",
                new String[]{String.valueOf(day)})) {
            // MIN_VALUE stands for no row, which keeps it apart from a stored offset of 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : Integer.MIN_VALUE;
        }
    }

    /**
     * The step-counter reading at which the newest day started (0 when no day is stored).
     */
    public int getCurrentSteps() {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT steps FROM steps ORDER BY day DESC LIMIT 1", null)) {
            // Negates the stored offset back into the sensor reading: a stored -1200 returns 1200.
            return cursor.moveToFirst() ? -cursor.getInt(0) : 0;
        }
    }

    /**
     * Stores the day's offset, the negated reading, unless the day has one already.
     */
    public void insertNewDay(int sensorSteps, long day, String date) {
        ContentValues values = new ContentValues();
        values.put("day", day);
        // Stored negated: a first reading of 5000 stores -5000, so a later reading of 5400 plus
        // that gives 400 steps.
        values.put("steps", -sensorSteps);
        values.put("date", date);
        // CONFLICT_IGNORE keeps the first offset of the day; later calls for the same day change
        // nothing.
        getWritableDatabase().insertWithOnConflict("steps", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Drops rows whose day key is no day: not positive or later than now.
     */
    public void removeInvalidEntries() {
        // The upper bound is the current time, so a key of a moment still to come is dropped.
        getWritableDatabase().delete("steps", "day <= 0 OR day > ?",
                new String[]{String.valueOf(System.currentTimeMillis())});
    }

    /**
     * Drops the offsets of the days before today's newest one: their counting is over.
     */
    public void removeNegativeEntries() {
        // The subquery spares the newest day's row whatever its value: with negative rows for days
        // D1 < D2, only D1's row is deleted.
        getWritableDatabase().delete("steps", "steps < 0 AND day < (SELECT MAX(day) FROM steps)", null);
    }
}
