/*
 * Stores and reads running-plan progress, daily step records and workout history in a SQLite file
 * that is copied from the app's assets into the app's database directory when missing. Each query
 * or write opens its own read-write connection through openDatabase2, moves cursor rows into model
 * objects, prints any exception instead of throwing it, and closes the cursor and connection in a
 * finally block. On failure a caller therefore gets an empty or partial list, or zero, rather than
 * an error. prepareDatabase and resetData replace the file with a fresh asset copy, and create
 * builds an androidx helper whose database lives in the no-backup directory.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import model.DailyRecord;
import model.HistoryRecord;
import model.WeekData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Serves two roles: a SupportSQLiteOpenHelper.Factory through create, and a direct helper over the
 * asset-based file through the remaining methods, which share no state but the context.
 */
public final class TrackerDatabase implements SupportSQLiteOpenHelper.Factory {

    /**
     * Used for the database path, the asset copy and openOrCreateDatabase; create rejects a null
     * context, while the other methods would fail with a NullPointerException that their catch
     * blocks print.
     */
    public final Context context;


    public TrackerDatabase(Context context) {
        this.context = context;

    }

    /**
     * Returns one WeekData per week of the plan because of the GROUP BY on weekName. Without
     * latestPerWeek, SQLite does not specify which row of each week's group supplies the other
     * columns.
     */
    public final ArrayList<WeekData> getWeeklyRecords(int planId, boolean latestPerWeek) {
        ArrayList list = new ArrayList();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = openDatabase2();
            StringBuilder builder;
            // With latestPerWeek each week is represented by its row with the highest id.
            if (latestPerWeek) {
                builder = new StringBuilder("Select max(id),* From WeeklyData WHERE planId = ");
            } else {
                builder = new StringBuilder("Select * From WeeklyData WHERE planId = ");
            }
            // planId is an int, so only digits and an optional minus sign are appended to the SQL
            // text.
            builder.append(planId);
            builder.append(" Group by weekName");
            cursor = database.rawQuery(builder.toString(), null);
            // An empty result skips the loop and the method returns an empty list.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    WeekData weekData = new WeekData();
                    weekData.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                    weekData.dayName = cursor.getInt(cursor.getColumnIndexOrThrow("dayName"));
                    weekData.weekName = cursor.getInt(cursor.getColumnIndexOrThrow("weekName"));
                    weekData.walkTime = cursor.getDouble(cursor.getColumnIndexOrThrow("walkTime"));
                    weekData.runTime = cursor.getDouble(cursor.getColumnIndexOrThrow("runTime"));
                    weekData.totalTime = cursor.getDouble(cursor.getColumnIndexOrThrow("totalTime"));
                    weekData.dayComplete = cursor.getInt(cursor.getColumnIndexOrThrow("isDayComplete"));
                    // getColumnIndexOrThrow throws if the column is missing. That exception ends the
                    // loop and leaves only the rows read so far.
                    weekData.isWeekComplete = cursor.getInt(cursor.getColumnIndexOrThrow("isWeekComplete"));
                    weekData.running = cursor.getInt(cursor.getColumnIndexOrThrow("isRunning"));
                    weekData.pro = cursor.getInt(cursor.getColumnIndexOrThrow("isPro"));
                    weekData.planId = cursor.getInt(cursor.getColumnIndexOrThrow("planId"));
                    // Runs after every column is read, because it copies those values into the
                    // WeekData alias fields.
                    fillNames(weekData);
                    list.add(weekData);
                }
            }
        } catch (Exception e) {
            // A failure while opening or querying is only printed; the caller receives the rows
            // added before it, possibly none.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            // Each call opened its own connection through openDatabase2, so it is closed here on
            // every path, including after an exception.
            if (database != null && database.isOpen()) {
                database.close();
                database.releaseReference();
            }
        }
        return list;
    }

    /**
     * With all set, date is ignored and every daily row is returned; otherwise rows must match
     * date exactly as a string. The returned records carry steps and date.
     */
    public final ArrayList<DailyRecord> getDailyRecords(String date, boolean all) {
        ArrayList list = new ArrayList();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = openDatabase2();
            if (all) {
                cursor = database.rawQuery("Select * From dailyRecords", null);
            } else {
                // The date is bound as an argument, so its text is compared as given and never
                // becomes part of the SQL.
                cursor = database.rawQuery("Select * From dailyRecords where date = ?", new String[]{date});
            }
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    DailyRecord dailyRecord = new DailyRecord();
                    cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                    dailyRecord.steps = cursor.getInt(cursor.getColumnIndexOrThrow("steps"));
                    cursor.getDouble(cursor.getColumnIndexOrThrow("calories"));
                    cursor.getDouble(cursor.getColumnIndexOrThrow("distance"));
                    cursor.getDouble(cursor.getColumnIndexOrThrow("time"));
                    dailyRecord.date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                    cursor.getString(cursor.getColumnIndexOrThrow("strDateFormat"));
                    list.add(dailyRecord);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (database != null && database.isOpen()) {
                database.close();
                database.releaseReference();
            }
        }
        return list;
    }

    /**
     * Checks the callback, then the context, then the name, so the first missing item decides
     * which IllegalArgumentException is thrown. Only the name and callback are carried into the
     * rebuilt configuration, which sets noBackupDirectory so the framework helper keeps the
     * database in the no-backup directory.
     */
    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
        String name = config.name;
        SupportSQLiteOpenHelper.Callback callback = config.callback;
        if (callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        }
        Context context = this.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // TextUtils.isEmpty treats both null and "" as missing.
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(name).callback(callback).noBackupDirectory(true).build());
    }


    /**
     * Returns the plan's history rows whose HDateTime falls on a calendar day from startDate to
     * endDate inclusive, newest HId first.
     */
    public final ArrayList<HistoryRecord> getHistoryRecords(int planId, String startDate, String endDate) {
        ArrayList list = new ArrayList();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = openDatabase2();
            // date() drops the time part on both sides, so a row logged late on the end day still
            // matches. If either argument is not a date SQLite can parse, date(?) yields NULL,
            // every comparison is NULL and no rows are returned.
            cursor = database.rawQuery("SELECT * FROM HistoryData WHERE date(?) <= date(HDateTime) AND date(?) >= date(HDateTime) AND HPlanId = "
                    + planId + " Order by HId Desc ", new String[]{startDate, endDate});
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    HistoryRecord historyRecord = new HistoryRecord();
                    cursor.getInt(cursor.getColumnIndexOrThrow("HId"));
                    cursor.getInt(cursor.getColumnIndexOrThrow("HDayId"));
                    historyRecord.dayName = cursor.getString(cursor.getColumnIndexOrThrow("HDayName"));
                    historyRecord.weekName = cursor.getString(cursor.getColumnIndexOrThrow("HWeekName"));
                    historyRecord.burnKcal = cursor.getDouble(cursor.getColumnIndexOrThrow("HBurnKcal"));
                    cursor.getInt(cursor.getColumnIndexOrThrow("HTotalEx"));
                    cursor.getString(cursor.getColumnIndexOrThrow("HDateTime"));
                    historyRecord.totalDuration = cursor.getString(cursor.getColumnIndexOrThrow("HTotalDuration"));
                    historyRecord.totalDistance = cursor.getString(cursor.getColumnIndexOrThrow("HTotalDistance"));
                    historyRecord.imagePath = cursor.getString(cursor.getColumnIndexOrThrow("HImagePath"));
                    list.add(historyRecord);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (database != null && database.isOpen()) {
                database.close();
                database.releaseReference();
            }
        }
        return list;
    }

    /**
     * Returns every day row of one week of the plan, ordered by dayName, with the same field
     * mapping as getWeeklyRecords.
     */
    public final ArrayList<WeekData> getWeekDays(int weekName, int planId) {
        ArrayList list = new ArrayList();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = openDatabase2();
            cursor = database.rawQuery("Select * From WeeklyData where weekName = " + weekName
                    + " AND planId = " + planId + " order by dayName", null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    WeekData weekData = new WeekData();
                    weekData.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                    weekData.dayName = cursor.getInt(cursor.getColumnIndexOrThrow("dayName"));
                    weekData.weekName = cursor.getInt(cursor.getColumnIndexOrThrow("weekName"));
                    weekData.walkTime = cursor.getDouble(cursor.getColumnIndexOrThrow("walkTime"));
                    weekData.runTime = cursor.getDouble(cursor.getColumnIndexOrThrow("runTime"));
                    weekData.totalTime = cursor.getDouble(cursor.getColumnIndexOrThrow("totalTime"));
                    weekData.dayComplete = cursor.getInt(cursor.getColumnIndexOrThrow("isDayComplete"));
                    weekData.isWeekComplete = cursor.getInt(cursor.getColumnIndexOrThrow("isWeekComplete"));
                    weekData.running = cursor.getInt(cursor.getColumnIndexOrThrow("isRunning"));
                    weekData.pro = cursor.getInt(cursor.getColumnIndexOrThrow("isPro"));
                    weekData.planId = cursor.getInt(cursor.getColumnIndexOrThrow("planId"));
                    fillNames(weekData);
                    list.add(weekData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (database != null && database.isOpen()) {
                database.close();
                database.releaseReference();
            }
        }
        return list;
    }

    /**
     * Returns daily rows whose strDateFormat lies between the two bounds, comparing text against
     * the output of datetime(), which has the form YYYY-MM-DD HH:MM:SS.
     */
    public final ArrayList<DailyRecord> getWeeklyDailyData(Context context, String startDate, String endDate) {
        Log.e("TAG", "getWeekly7DaysData:==>> " + startDate + "  " + endDate);
        ArrayList list = new ArrayList();
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = openDatabase2();
            // The comparison is lexical, so strDateFormat must be stored in that same form. For
            // example, an endDate given without a time becomes midnight of that day, and a row
            // stamped later that day compares greater and is left out.
            cursor = database.rawQuery("SELECT * FROM dailyRecords WHERE strDateFormat >=datetime(?) and strDateFormat <=datetime(?)",
                    new String[]{startDate, endDate});
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    DailyRecord dailyRecord = new DailyRecord();
                    cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                    dailyRecord.steps = cursor.getInt(cursor.getColumnIndexOrThrow("steps"));
                    cursor.getDouble(cursor.getColumnIndexOrThrow("calories"));
                    cursor.getDouble(cursor.getColumnIndexOrThrow("distance"));
                    cursor.getDouble(cursor.getColumnIndexOrThrow("time"));
                    dailyRecord.date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                    cursor.getString(cursor.getColumnIndexOrThrow("strDateFormat"));
                    list.add(dailyRecord);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (database != null && database.isOpen()) {
                database.close();
                database.releaseReference();
            }
        }
        return list;
    }

    public TrackerDatabase(Context context, int mode) {
        this.context = context;
    }

    /**
     * Either updates every dailyRecords row whose date equals date or inserts a new row, and
     * returns the changed-row count or the new row id cast to int.
     */
    public final int saveDailyRecord(int steps, double calories, double distance, String time, String date, String strDateFormat, boolean update) {
        ContentValues values = new ContentValues();
        values.put("steps", Integer.valueOf(steps));
        values.put("calories", Double.valueOf(calories));
        values.put("distance", Double.valueOf(distance));
        values.put("time", time);
        values.put("date", date);
        // strDateFormat is written only on insert, so an update keeps the value the row was
        // created with.
        if (!update) {
            values.put("strDateFormat", strDateFormat);
        }
        SQLiteDatabase database = null;
        try {
            database = openDatabase2();
            // With update set and no row for that date, nothing is inserted and 0 is returned.
            // SQLiteDatabase.insert returns -1 when the insert fails, while an exception returns 0
            // through the catch below.
            return update ? database.update("dailyRecords", values, "date = ?", new String[]{date})
                    : (int) database.insert("dailyRecords", null, values);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            if (database != null && database.isOpen()) {
                database.close();
                database.releaseReference();
            }
        }
    }

    /**
     * The screens read the row under several names (see WeekData); all of them get the row's
     * values.
     */
    private static void fillNames(WeekData weekData) {
        // The copies are taken once, so later changes to id, weekName, dayName or the flags are
        // not reflected in the alias fields.
        weekData.dayId = weekData.id;
        weekData.weekNumber = weekData.week = weekData.weekName;
        weekData.dayNumber = weekData.day = weekData.dayName;
        weekData.done = weekData.isDone = weekData.dayComplete;
        weekData.completed = weekData.isCompleted = weekData.isWeekComplete;
        weekData.current = weekData.isActive = weekData.running;
        weekData.type = weekData.pro;
        weekData.totalMinutes = weekData.totalTime;
    }

    /**
     * Reset progress: the plan database is replaced by a fresh copy of the asset.
     */
    public final boolean resetData(boolean forceCopy) {
        // Passing false leaves an existing file untouched and returns false; only true deletes the
        // file and copies the asset again.
        return prepareDatabase(forceCopy);
    }

    /**
     * Returns true only when this call produced a file. It returns false when the file already
     * existed, including after forceCopy if the delete failed.
     */
    public final boolean prepareDatabase(boolean forceCopy) {
        File databasePath = this.context.getDatabasePath("RunTrackerWithMap.db");
        if (forceCopy) {
            databasePath.delete();
        }
        if (databasePath.exists()) {
            return false;
        }
        try {
            if (copyAssetDatabase(databasePath)) {
                return databasePath.exists();
            }
            // After a failed copy the partial file is deleted and the copy is tried once more. If
            // the asset could not be opened, no output file was created, so delete returns false
            // and the method returns false without retrying.
            if (!databasePath.delete() || !copyAssetDatabase(databasePath)) {
                return false;
            }
            return databasePath.exists();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Streams the asset into file and returns true when the stream ends, or false if an exception
     * is caught. An IOException from flush or close in the finally block propagates to the caller.
     */
    public final boolean copyAssetDatabase(File file) throws IOException {
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        try {
            inputStream = this.context.getAssets().open("RunTrackerWithMap.db");
            fileOutputStream = new FileOutputStream(file);
            // Copies in 1 KB chunks; read returns -1 at the end of the asset, which ends the loop.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, read);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // The output is flushed and closed before the input, and only when each stream was
            // actually opened.
            if (fileOutputStream != null) {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    // Creates the database file from the bundled asset on first use.
    public final SQLiteDatabase openDatabase2() {
        Context context = this.context;
        File databasePath = context.getDatabasePath("RunTrackerWithMap.db");
        if (!databasePath.exists()) {
            try {
                // Opening and closing a database of that name creates the databases directory and
                // an empty file, so the FileOutputStream in copyAssetDatabase has a directory to
                // write into before the asset overwrites the file.
                SQLiteDatabase openOrCreateDatabase = context.openOrCreateDatabase("RunTrackerWithMap.db", Context.MODE_PRIVATE, null);
                if (openOrCreateDatabase != null) {
                    openOrCreateDatabase.close();
                }
                copyAssetDatabase(databasePath);
            } catch (Exception e) {
                // Every failure becomes a RuntimeException. The query and write methods catch and
                // print it, so their callers see only an empty result or zero.
                throw new RuntimeException("Error creating source database", e);
            }
        }
        // Each call returns a new read-write connection that the caller must close.
        return SQLiteDatabase.openDatabase(databasePath.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }



    /**
     * COUNT always produces exactly one row, so the loop runs once. For example, a plan with three
     * completed day rows returns 3. The alias id lets the value be read under that column name. A
     * failure also returns 0, which looks the same as a plan with no completed days.
     */
    public final int getCompletedDayCount(int planId) {
        int count = 0;
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = openDatabase2();
            cursor = database.rawQuery("SELECT IfNULL(COUNT(id),0) as id FROM WeeklyData WHERE isDayComplete = 1 AND planId = "
                    + planId, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    count = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (database != null && database.isOpen()) {
                database.close();
                database.releaseReference();
            }
        }
        return count;
    }

    /**
     * Sets HImagePath on the history row with that HId. If no such row exists, nothing changes and
     * the caller gets no signal.
     */
    public final void updateHistoryImagePath(String imagePath, int historyId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("HImagePath", imagePath);
        SQLiteDatabase database = null;
        try {
            database = openDatabase2();
            database.update("HistoryData", contentValues, "HId = " + historyId, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (database != null && database.isOpen()) {
                database.close();
                database.releaseReference();
            }
        }
    }


    /**
     * Sets isRunning and also writes planId on the WeeklyData row with that id, so the row takes
     * the given planId even if it belonged to another plan. An unmatched id changes nothing.
     */
    public final void updateWeeklyRunState(int running, int id, int planId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("isRunning", Integer.valueOf(running));
        contentValues.put("planId", Integer.valueOf(planId));
        SQLiteDatabase database = null;
        try {
            database = openDatabase2();
            database.update("WeeklyData", contentValues, "id = " + id, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (database != null && database.isOpen()) {
                database.close();
                database.releaseReference();
            }
        }
    }

}
