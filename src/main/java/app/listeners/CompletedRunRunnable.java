/*
 * Runs one of two deferred tasks against a CompletedRunActivity. Action 0 empties its collected
 * latLongList. Any other action asks its map for a snapshot, and FeedbackTextListener passes that
 * snapshot to the activity's shareMapImage once the bitmap is ready.
 */
package app.listeners;

import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.galronor.tracker.activity.CompletedRunActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CompletedRunRunnable implements Runnable {
    public final CompletedRunActivity activity;
    public final int action;

    @Override
    public final void run() {
        int action = this.action;
        CompletedRunActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ArrayList latLongList = activity.latLongList;
                // checkNotNull throws NullPointerException if the list was never created, before
                // clear is attempted.
                Intrinsics.checkNotNull(latLongList);
                latLongList.clear();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FeedbackTextListener listener = new FeedbackTextListener(activity);
                GoogleMap googleMap = activity.googleMap;
                Intrinsics.checkNotNull(googleMap);
                // Ask the map for its snapshot; the listener saves it with the run
                try {
                    // The constant-false throw only makes the RemoteException catch legal; a real
                    // RemoteException is rethrown unchecked as RuntimeRemoteException.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // snapshot returns at once; the bitmap arrives later through the listener's
                    // callback.
                    googleMap.snapshot(listener);
                    return;
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
        }
    }

    public CompletedRunRunnable(CompletedRunActivity completedRunActivity, int action) {
        this.action = action;
        this.activity = completedRunActivity;
    }
}
