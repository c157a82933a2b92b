package model;

import java.io.Serializable;

/**
 * One day of a training plan as the run screen keeps it: the WeeklyData row id and the day and week
 * numbers. WeekData (the full row, sent in the "week_data" extra) is one of these, so the run screen
 * takes the row it is started with.
 */
public class WeekDayData implements Serializable {

    // WeeklyData.id
    public int dayId;
    // WeeklyData.dayName: day 1..7 of the week
    public int dayName;
    // WeeklyData.weekName: week 1..N of the plan
    public int weekName;
}
