/*
 * Mutable holder of one day's step totals; its fields stay zero or null until they are set.
 */
package model;

/**
 * One dailyRecords row: the steps of one day (date "dd/MM/yyyy", strDateFormat
 * "yyyy-MM-dd HH:mm:ss"). A new instance is the empty day of the step chart.
 */
public class DailyRecord {

    public int id;
    public int steps;
    public double calories;
    public double distance;
    public String time;
    public String date;
    public String strDateFormat;
}
