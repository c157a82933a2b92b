/*
 * Mutable holder of one finished run's totals and labels, with duration and distance kept as text.
 */
package model;

/**
 * One HistoryData row: a finished run, shown as a child row of the Report tab.
 */
public class HistoryRecord {

    public int id;
    public int dayId;
    public String dayName;
    public String weekName;
    public double burnKcal;
    public int totalEx;
    public String dateTime;
    public String totalDuration;
    public String totalDistance;
    public String imagePath;
}
