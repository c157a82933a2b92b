/*
 * Keeps the app's installation id and its status in a private SharedPreferences file through
 * Store, and generates a new id as a random UUID. The latest id is cached in memory, and pending
 * listeners receive it through notifyListeners. cachedFid and the listener list are guarded by
 * this object's lock, while notifyListeners calls the listeners outside the lock. App wraps the
 * application context and refuses use once it has been marked deleted.
 */
package installations;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

import entries.InstallationEntry;
import entries.RegistrationStatus;

/**
 * Installation id of the app (androidx.activity.JobRunnable kind 16 makes it): kept in a SharedPreferences
 * store, created once, then handed to the listeners on the background executor (dispatch.IdTask).
 */
public final class InstallationIdProvider {
    public static final Object generateFidLock = new Object();

    public final App app;
    public final Store store;
    public final Executor backgroundExecutor;
    public final List<IdListener> listeners = new ArrayList<>();
    /**
     * Null until updateCachedFid has run, and listeners notified before that receive null.
     */
    public String cachedFid;

    public InstallationIdProvider(Context context, Executor backgroundExecutor) {
        // The application context is kept, so the provider does not hold on to an activity.
        this.app = new App(context.getApplicationContext());
        // Private preferences file "PersistedInstallation"; every instance with the same context
        // shares it.
        this.store = new Store(context.getSharedPreferences("PersistedInstallation", Context.MODE_PRIVATE));
        this.backgroundExecutor = backgroundExecutor;
    }

    public String createFid(InstallationEntry entry) {
        // The entry is not read; every call returns a new random UUID text.
        return UUID.randomUUID().toString();
    }

    /**
     * Synchronized on this, matching the block in notifyListeners, so a notification sees either
     * the old id or the new one.
     */
    public synchronized void updateCachedFid(InstallationEntry entry) {
        cachedFid = entry.fid;
    }

    /** Hands the cached id to every listener and forgets them. */
    public void notifyListeners() {
        List<IdListener> pending;
        String fid;
        // The list is copied and cleared under the lock, so each listener is notified at most
        // once, and listeners added during delivery wait for the next call.
        synchronized (this) {
            pending = new ArrayList<>(listeners);
            listeners.clear();
            fid = cachedFid;
        }
        // Listeners run outside the lock, so a listener may call back into the provider without
        // deadlock.
        for (IdListener listener : pending) {
            listener.onId(fid);
        }
    }

    public interface IdListener {
        void onId(String fid);
    }

    /** The app the ids belong to; a deleted app can't be used. */
    public static final class App {
        private final Context applicationContext;
        public boolean deleted;

        App(Context applicationContext) {
            this.applicationContext = applicationContext;
        }

        public Context getApplicationContext() {
            return applicationContext;
        }

        public void ensureAlive() {
            // Once deleted is set, every later ensureAlive call throws.
            if (deleted) {
                throw new IllegalStateException("App was deleted");
            }
        }
    }

    /** Stored entry: the id and its status. */
    public static final class Store {
        private final SharedPreferences prefs;

        Store(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public InstallationEntry read() {
            // A store with nothing saved reads as NOT_GENERATED with a null id; an unknown saved
            // status name makes valueOf throw IllegalArgumentException.
            String status = prefs.getString("Status", RegistrationStatus.NOT_GENERATED.name());
            return new InstallationEntry(prefs.getString("Fid", null), RegistrationStatus.valueOf(status));
        }

        public void write(InstallationEntry entry) {
            // The id and the status go in one edit, so they are saved together; commit writes
            // synchronously.
            prefs.edit().putString("Fid", entry.fid).putString("Status", entry.status.name()).commit();
        }
    }
}
