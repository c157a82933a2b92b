// Stand-in for Google Maps' SupportMapFragment (play-services-maps is not served): a plain view; the map is
// handed to each getMapAsync callback once the view exists.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a plain coloured view, not map tiles, and getMapAsync skips Google Maps' main-thread
 * check; callbacks arrive posted on the view.
 */
public class SupportMapFragment extends Fragment {
    private GoogleMap map;
    private final List<OnMapReadyCallback> pending = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(Color.rgb(230, 228, 220));
        map = new GoogleMap(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
        pending.clear();
        for (OnMapReadyCallback callback : callbacks) {
            view.post(() -> callback.onMapReady(map));
        }
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        View view = getView();
        if (map != null && view != null) {
            view.post(() -> callback.onMapReady(map));
        } else {
            pending.add(callback);
        }
    }
}
