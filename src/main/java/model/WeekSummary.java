/*
 * Report week group that gives its run list to the expandable list as children and always starts
 * collapsed.
 */
package model;

import java.util.ArrayList;
import java.util.List;

import items.ParentItem;

/**
 * One week group of the Report tab: the week's number and first and last date, and its finished
 * runs (HistoryRecord rows, the group's child rows) with their count. The Report tab opens the
 * groups itself after binding them.
 */
public class WeekSummary implements ParentItem {

    public String weekNumber;
    public String weekStart;
    public String weekEnd;
    /**
     * Raw list returned as is by getChildList, so a null records gives a null child list.
     */
    public ArrayList records;
    public int recordCount;

    @Override
    public List<?> getChildList() {
        return records;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
