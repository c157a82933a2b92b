/*
 * Reads an ID from private preferences, and on the first call creates a random UUID and stores it.
 * Every call then returns an already succeeded task holding that ID with the app scope.
 */
package app.appset;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import appsetid.AppSetIdResult;
import appsetid.AppSetIdSource;
import tasks.PendingTask;

/**
 * The App Set ID this app keeps itself when Play services can't give one: made once, kept in
 * SharedPreferences, scope app. One instance is shared (AppSetIdProvider makes it).
 */
public final class AppSetStorage implements AppSetIdSource {
    public static AppSetStorage instance;
    public final Context context;

    public AppSetStorage(Context context) {
        this.context = context;
    }

    @Override
    public PendingTask fetchAppSetId() {
        SharedPreferences prefs = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
        String id;
        // The lock makes the read-then-write one step per instance, so two concurrent first calls
        // cannot create two different IDs. apply writes to disk in the background, but the
        // in-memory preferences hold the value at once.
        synchronized (this) {
            id = prefs.getString("app_set_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("app_set_id", id).apply();
            }
        }
        return PendingTask.succeeded(new AppSetIdResult(id, AppSetIdResult.SCOPE_APP));
    }
}
