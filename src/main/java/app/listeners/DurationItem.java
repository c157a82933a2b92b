package app.listeners;

public final class DurationItem {
    /**
     * Length of the interval in minutes; RunCountdownTimer multiplies it by 60 to get seconds.
     */
    public final int minutes;
    public final String label;
    // 1 when this interval is the highlighted one.
    public int selected;

    public DurationItem(String label, int minutes) {
        this.minutes = minutes;
        this.label = label;
        this.selected = 0;
    }
}
