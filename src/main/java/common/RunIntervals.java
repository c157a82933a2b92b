/*
 * Turns a plan day's walk, run and total minutes into an ordered list of labelled minute
 * intervals. The walk and run times alternate, starting with a walk, until the total is used up.
 */
package common;

import java.util.ArrayList;

import app.listeners.DurationItem;
import model.WeekData;

/**
 * The intervals of a plan day for the run screen: a "Walk" of walkTime minutes and a "Run" of
 * runTime minutes in turn, starting with the walk, until totalTime minutes are filled; the last
 * interval is cut to what is left. A day without run time is one walk of totalTime.
 */
public final class RunIntervals {

    private RunIntervals() {
    }

    public static ArrayList<DurationItem> getIntervals(WeekData weekData) {
        ArrayList<DurationItem> intervals = new ArrayList<>();
        // The casts drop any fraction, so 2.5 minutes counts as 2.
        int walk = (int) weekData.walkTime;
        int run = (int) weekData.runTime;
        int left = (int) weekData.totalTime;
        // If either time is zero or less, the day is one interval of the whole total: a "Run" when
        // only run time is set, otherwise a "Walk".
        if (run <= 0 || walk <= 0) {
            intervals.add(new DurationItem(run > 0 ? "Run" : "Walk", left));
            return intervals;
        }
        boolean walking = true;
        // Walk 2, run 3, total 11 gives Walk 2, Run 3, Walk 2, Run 3, Walk 1; a total of 0 or less
        // gives an empty list.
        while (left > 0) {
            int minutes = Math.min(walking ? walk : run, left);
            intervals.add(new DurationItem(walking ? "Walk" : "Run", minutes));
            left -= minutes;
            walking = !walking;
        }
        return intervals;
    }
}
