/*
 * Supplies the App Set ID by asking AppSetIdApiClient and chaining a continuation on its task. It
 * also holds a reference to the single process-wide AppSetStorage.
 */
package app.appset;

import android.content.Context;

import appsetid.AppSetIdSource;

import availability.ServicesAvailability;

import compat.IndexedContinuation;

import concurrent.InlineExecutor;

import tasks.ContinuationListener;
import tasks.PendingTask;
import tasks.TaskRunners;

public final class AppSetIdProvider implements AppSetIdSource {
    public final AppSetIdApiClient apiClient;
    public final AppSetStorage storage;

    public AppSetIdProvider(Context context) {
        ServicesAvailability availability = ServicesAvailability.instance;
        this.apiClient = new AppSetIdApiClient(context, availability);
        AppSetStorage sharedStorage;
        // Locking on the class makes the lazy creation happen only once, even when constructors
        // run concurrently; the storage keeps the application context, not the context passed in.
        synchronized (AppSetStorage.class) {
            if (context == null) {
                // A null context fails here with a NullPointerException before any storage is
                // created.
                throw new NullPointerException("Context must not be null");
            }
            if (AppSetStorage.instance == null) {
                AppSetStorage.instance = new AppSetStorage(context.getApplicationContext());
            }
            sharedStorage = AppSetStorage.instance;
        }
        this.storage = sharedStorage;
    }

    @Override
    public final PendingTask fetchAppSetId() {
        PendingTask task = this.apiClient.fetchAppSetId();
        IndexedContinuation continuation = new IndexedContinuation(19, this);
        InlineExecutor executor = TaskRunners.immediate;
        PendingTask result = new PendingTask();
        // the continuation runs on the API task's outcome and completes result
        ContinuationListener listener = new ContinuationListener(executor, continuation, result, 1);
        task.listeners.add(listener);
        task.notifyListeners();
        return result;
    }
}
