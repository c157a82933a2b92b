/*
 * Holds one day as four preformatted strings, all set together by the constructor; nothing here
 * parses or checks their formats.
 */
package model;

/**
 * One day of the step tracker's week: its date "dd/MM/yyyy" (the dailyRecords key), month and year
 * "MMMM - yyyy", day of month "dd" (the chart's x value) and full date-time "yyyy-MM-dd hh:mm:ss".
 */
public class WeekDate {

    public String date;
    public String monthYear;
    public String day;
    public String fullDate;

    public WeekDate(String date, String monthYear, String day, String fullDate) {
        this.date = date;
        this.monthYear = monthYear;
        this.day = day;
        this.fullDate = fullDate;
    }
}
