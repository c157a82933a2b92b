/*
 * Runs AppSetIdProvider under Robolectric and checks that two fetches both succeed with the same
 * non-empty, app-scoped id.
 */
package app.appset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import appsetid.AppSetIdResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tasks.PendingTask;

/** No Play services here: the provider answers with the id it keeps itself, the same each time. */
@RunWith(RobolectricTestRunner.class)
public class AppSetIdProviderTest {

    @Test
    public void answersThroughItsFallback() {
        AppSetIdProvider provider = new AppSetIdProvider(RuntimeEnvironment.getApplication());
        // Both fetches are made before any result is read, so the second call cannot depend on the
        // first result having been read.
        PendingTask first = provider.fetchAppSetId();
        PendingTask second = provider.fetchAppSetId();

        // isSuccessful is checked without waiting, so the task must already be complete when
        // fetchAppSetId returns.
        assertTrue(first.isSuccessful());
        AppSetIdResult result = (AppSetIdResult) first.getResult();
        assertFalse(result.id.isEmpty());
        assertEquals(AppSetIdResult.SCOPE_APP, result.scope);
        // Equal ids across the two calls show the id is kept rather than made anew for each fetch.
        assertEquals(result.id, ((AppSetIdResult) second.getResult()).id);
    }
}
