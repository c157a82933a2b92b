/*
 * Immutable latitude and longitude pair; the run screen replaces it with a new instance on each
 * fix instead of changing it.
 */
package com.galronor.tracker.model;

/**
 * The last position the run screen received from the location updates.
 */
public final class TrackingLocation {
    private final double latitude;
    private final double longitude;

    public TrackingLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double latitude() {
        return latitude;
    }

    public double longitude() {
        return longitude;
    }
}
