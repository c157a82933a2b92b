/*
 * Runs TrackerDatabase against Robolectric's app storage. Each test calls prepareDatabase first,
 * except the one that checks it, then reads and changes plan progress. finishDay repeats the run
 * screen's three writes, so the later counts and current-day checks depend on that exact order.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import model.WeekData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The plan database as the screens use it: the asset copy of the first start, the weeks and days of
 * a plan, finishing a day the way the run screen does, and reset progress.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerDatabaseTest {

    private Context context;
    private TrackerDatabase db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Robolectric gives every test fresh app storage, so each one starts without the database
        // file.
        db = new TrackerDatabase(context);
    }

    /** The run screen's finish of one day: no longer current, done, the next row current. */
    private void finishDay(WeekData day, int planId) {
        // The finished row stops being current first. It is then marked complete, and only then
        // does the next row become current.
        db.updateWeeklyRunState(0, day.dayId, planId);
        ContentValues values = new ContentValues();
        values.put("isDayComplete", 1);
        SQLiteDatabase database = db.openDatabase2();
        // The row is picked by its id, put straight into the where clause, and the handle from
        // openDatabase2 is closed right after.
        database.update("WeeklyData", values, "id = " + day.dayId, null);
        database.close();
        // dayId + 1 is taken as the next day, even across a week boundary: after day 7 of week 1,
        // the first day of week 2 becomes current.
        db.updateWeeklyRunState(1, day.dayId + 1, planId);
    }

    @Test
    public void firstStartCopiesTheAssetOnce() {
        assertFalse(context.getDatabasePath("RunTrackerWithMap.db").exists());
        // true means the asset was copied now; the second call finds the file and returns false.
        assertTrue(db.prepareDatabase(false));
        assertTrue(context.getDatabasePath("RunTrackerWithMap.db").exists());
        assertFalse(db.prepareDatabase(false));
    }

    @Test
    public void plansComeBackAsWeeksOfDaysWithTimesAndStates() {
        db.prepareDatabase(false);
        // Plans 1, 2 and 3 have 4, 6 and 8 weeks, and week numbers run from 1, so the last of 8 is
        // week 8.
        assertEquals(4, db.getWeeklyRecords(1, true).size());
        assertEquals(6, db.getWeeklyRecords(2, false).size());
        ArrayList<WeekData> weeks = db.getWeeklyRecords(3, true);
        assertEquals(8, weeks.size());
        assertEquals(8, weeks.get(7).weekNumber);

        ArrayList<WeekData> days = db.getWeekDays(1, 1);
        assertEquals(7, days.size());
        WeekData first = days.get(0);
        assertEquals(1, first.day);
        assertEquals(1, first.current);
        assertEquals(0, first.done);
        assertEquals(0, first.type);
        assertEquals(2.0, first.walkTime, 0);
        assertEquals(1.0, first.runTime, 0);
        assertEquals(20.0, first.totalMinutes, 0);
        // Only the first day starts current and active; the second does not.
        assertEquals(0, days.get(1).isActive);
        // weeks after the second are for subscribers
        assertEquals(1, db.getWeekDays(3, 1).get(0).type);
        assertEquals(0, db.getCompletedDayCount(1));
    }

    @Test
    public void finishingDaysMovesTheCurrentDayAndCompletesTheWeek() {
        db.prepareDatabase(false);
        finishDay(db.getWeekDays(1, 1).get(0), 1);
        ArrayList<WeekData> days = db.getWeekDays(1, 1);
        assertEquals(1, days.get(0).isDone);
        assertEquals(0, days.get(0).isActive);
        assertEquals(1, days.get(1).isActive);
        assertEquals(1, db.getCompletedDayCount(1));
        // After one finished day the week is not yet complete; it becomes complete only once all
        // seven days are done.
        assertEquals(0, db.getWeeklyRecords(1, true).get(0).completed);

        for (int i = 1; i < 7; i++) {
            finishDay(db.getWeekDays(1, 1).get(i), 1);
        }
        ArrayList<WeekData> weeks = db.getWeeklyRecords(1, true);
        assertEquals(1, weeks.get(0).completed);
        assertEquals(0, weeks.get(1).isCompleted);
        assertEquals(1, db.getWeekDays(2, 1).get(0).current);
        // the other plans are untouched
        assertEquals(0, db.getCompletedDayCount(2));
    }

    @Test
    public void resetRestoresThePlan() {
        db.prepareDatabase(false);
        finishDay(db.getWeekDays(1, 1).get(0), 1);
        // Reset must return true, make the first day current again, and bring the completed count
        // back to 0.
        assertTrue(db.resetData(true));
        ArrayList<WeekData> days = db.getWeekDays(1, 1);
        assertEquals(0, db.getCompletedDayCount(1));
        assertEquals(1, days.get(0).current);
        assertEquals(0, days.get(1).current);
    }
}
