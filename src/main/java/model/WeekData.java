/*
 * Carries every alias column of one plan day, so each screen sees the same value under the name it
 * reads. dayId, dayName and weekName and Serializable come from WeekDayData. selected is
 * transient, so serialization into the extra drops it and the receiver reads 0.
 */
package model;

/**
 * One WeeklyData row (a day of a plan), filled by TrackerDatabase and sent to the run screens in
 * the "week_data" extra. The screens read the same columns under different names; TrackerDatabase
 * fills every name:
 * id = dayId; weekName = weekNumber = week; dayName = dayNumber = day;
 * isDayComplete = dayComplete = done = isDone; isWeekComplete = completed = isCompleted;
 * isRunning (the current day) = running = current = isActive; isPro = pro = type (1: subscribers only);
 * totalTime = totalMinutes. Times are minutes.
 */
public class WeekData extends WeekDayData {

    public int id;
    public int planId;
    public int weekNumber;
    public int week;
    public int dayNumber;
    public int day;
    /**
     * walkTime, runTime and totalTime are doubles, so fractional minutes are kept.
     */
    public double walkTime;
    public double runTime;
    public double totalTime;
    public double totalMinutes;
    public int dayComplete;
    public int done;
    public int isDone;
    public int isCompleted;
    public int isWeekComplete;
    public int completed;
    public int running;
    public int current;
    public int isActive;
    public int pro;
    public int type;
    // 1 for the week chosen in the home week strip; the strip sets it, the database does not.
    public transient int selected;
}
