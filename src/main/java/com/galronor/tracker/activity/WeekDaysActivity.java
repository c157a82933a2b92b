/*
 * Shows the selected plan's weeks in a vertical list. onCreate wires the back button and the
 * layout manager once, and onResume builds a fresh WeekDaysAdapter from TrackerDatabase weekly
 * records on each return.
 */
package com.galronor.tracker.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;
import adapter.WeekDaysAdapter;
import app.database.TrackerDatabase;
import com.galronor.tracker.map.R;
import locale.LocaleHelper;

/**
 * The week list opened from the home tab's calendar button: every week of the selected plan with
 * its done days of the total, its state icon and its days; a day opens its day detail.
 */
public final class WeekDaysActivity extends AppCompatActivity {
    private RecyclerView rvWeekDays;

    @Override
    protected void attachBaseContext(Context newBase) {
        // LocaleHelper wraps the base context before the activity attaches, so resources load in
        // the chosen language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_days);
        findViewById(R.id.txtWeekDaysBack).setOnClickListener(view -> finish());
        rvWeekDays = findViewById(R.id.rvWeekDays);
        // The layout manager is set only once; later only the adapter changes.
        rvWeekDays.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Reloaded on each return, so a day finished in the meantime shows as done.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Plan 1 is used when no plan id has been stored.
        int planId = AppUtils.getPreferences(this).getInt("preference_selected_plan_id", 1);
        rvWeekDays.setAdapter(new WeekDaysAdapter(this, new TrackerDatabase(this).getWeeklyRecords(planId, true)));
    }
}
