/*
 * Holds a reference to one wheel object, set once at construction and never changed.
 */
package app.palette;

/**
 * The layout callback a wheel variant may carry (ColorWheelBase.layoutCallback); it holds the wheel it
 * was made for.
 */
public final class WheelLayoutCallback {
    public final Object wheel;

    public WheelLayoutCallback(Object wheel) {
        this.wheel = wheel;
    }
}
