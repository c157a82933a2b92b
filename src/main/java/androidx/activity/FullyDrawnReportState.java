/*
 * reportIfDone reads and writes the reporter count and both flags only while holding lock, and
 * runs the report at most once.
 */
package androidx.activity;

/**
 * Fully-drawn reporter (androidx.activity.JobRunnable kind 2): once no reporter is pending, the report
 * runnable is run one time.
 */
public final class FullyDrawnReportState {
    public final Object lock = new Object();
    public final Runnable reportFullyDrawn;
    public int reporterCount;
    public boolean reportPosted;
    public boolean reportedFullyDrawn;

    public FullyDrawnReportState(Runnable reportFullyDrawn) {
        this.reportFullyDrawn = reportFullyDrawn;
    }

    /** The posted report check of reporter. */
    public static void reportIfDone(FullyDrawnReportState reporter) {
        synchronized (reporter.lock) {
            // reportPosted is cleared first, so a new check can be posted even when this one skips
            // the report.
            reporter.reportPosted = false;
            if (reporter.reporterCount == 0 && !reporter.reportedFullyDrawn) {
                reporter.reportFullyDrawn.run();
                // Set only after run returns; if run throws, the flag stays false and a later
                // check runs the report again.
                reporter.reportedFullyDrawn = true;
            }
        }
    }
}
