/*
 * A ViewModel whose only state is a map from key to SavedStateHandle.
 */
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

/** View model holding the SavedStateHandles of a store's owner, by key (androidx.activity.JobLambda). */
public final class SavedStateHandlesViewModel extends ViewModel {
    /**
     * LinkedHashMap keeps handles in insertion order, and a second put with the same key replaces
     * the earlier handle.
     */
    public final Map<String, SavedStateHandle> handles = new LinkedHashMap<>();
}
