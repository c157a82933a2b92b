/*
 * Wraps the map view in a FrameLayout that sees each touch before the map does. On a press or a
 * drag it calls the listener's disallowTouchIntercept, then passes the event on unchanged, so the
 * map behaves as usual while the scrolling parent stands aside.
 */
package com.galronor.tracker.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

import app.listeners.CompletedRunTouchGuard;

/**
 * A map fragment inside a scrolling screen: every touch on the map first tells the listener, so
 * the scroll view lets the map have the drag.
 */
public final class WorkaroundMapFragment extends SupportMapFragment {
    /**
     * Set by the hosting screen; while it is null, touches reach the map without any notice.
     */
    public CompletedRunTouchGuard listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout wrapper = new FrameLayout(inflater.getContext()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                int action = event.getAction();
                // Only presses and drags ask the parent not to intercept; a lift or a cancel is
                // passed through without a call.
                if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) && listener != null) {
                    listener.disallowTouchIntercept();
                }
                // The event always continues to the map, and its handled result is returned as is.
                return super.dispatchTouchEvent(event);
            }
        };
        // The fragment's root view becomes this wrapper, with the map view as its only child.
        wrapper.addView(mapView);
        return wrapper;
    }
}
