/*
 * compare uses neither kind nor capture and casts both arguments to WeekSummary, ordering by
 * weekStart from latest to earliest.
 */
package sorting;

import java.util.Comparator;

import model.WeekSummary;

/**
 * Orders lists by kind. Kind 2: the Report tab's weeks, the latest week first (weekStart is
 * "yyyy-MM-dd", so the text order is the date order).
 */
public final class ListComparator implements Comparator<Object> {
    public final int kind;
    public final Object capture;

    public ListComparator(int kind, Object capture) {
        this.kind = kind;
        this.capture = capture;
    }

    @Override
    public int compare(Object first, Object second) {
        // Comparing second to first reverses the order: a later weekStart gives a negative result
        // and sorts first. Anything that is not a WeekSummary throws ClassCastException.
        return ((WeekSummary) second).weekStart.compareTo(((WeekSummary) first).weekStart);
    }
}
