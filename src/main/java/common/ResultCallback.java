package common;

/**
 * Marks the one that is told when the start countdown ends (the run screen); the countdown's end
 * casts it back to that screen.
 */
public interface ResultCallback {
}
