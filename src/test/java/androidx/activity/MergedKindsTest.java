/*
 * Runs JobRunnable and JobLambda with each kind number the tests know and its target object, then
 * checks the state each run leaves behind. Robolectric supplies the application context, view
 * shadows and preferences. Several checks run a job twice, to show that a second run does not
 * repeat the first one's effect.
 */
package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.ViewStateFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ProcessLifecycleTracker;
import androidx.lifecycle.SavedStateHandlesViewModel;

import com.google.android.material.internal.CheckableImageButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import endicons.ClearTextIconDelegate;
import endicons.DropdownIconDelegate;
import entries.RegistrationStatus;
import executors.TaskExecutor;
import installations.InstallationIdProvider;
import scheduling.TaskScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Kinds of the merged runnable JobRunnable and lambda JobLambda each run their task. */
@RunWith(RobolectricTestRunner.class)
public class MergedKindsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void runnableKindsRunTheirTasks() {
        AtomicInteger runs = new AtomicInteger();
        FullyDrawnReportExecutor drawn = new FullyDrawnReportExecutor();
        // Kind 1 runs the executor's stored runnable once; after two runs, the count is still 1.
        drawn.mRunnable = runs::incrementAndGet;
        new JobRunnable(1, drawn).run();
        new JobRunnable(1, drawn).run();
        assertEquals(1, runs.get());

        // The count goes from 1 to 2 over two runs, so kind 2 reports only once and then sets
        // reportedFullyDrawn.
        FullyDrawnReportState reporter = new FullyDrawnReportState(runs::incrementAndGet);
        new JobRunnable(2, reporter).run();
        new JobRunnable(2, reporter).run();
        assertEquals(2, runs.get());
        assertTrue(reporter.reportedFullyDrawn);

        View field = new View(context);
        new JobRunnable(5, field).run();
        // The shadow of InputMethodManager records whether kind 5 asked to show the soft keyboard
        // for the view.
        assertTrue(Shadows.shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());

        View clearIcon = new View(context);
        clearIcon.setVisibility(View.GONE);
        new JobRunnable(13, new ClearTextIconDelegate(clearIcon)).run();
        assertEquals(View.VISIBLE, clearIcon.getVisibility());

        View first = new View(context);
        View second = new View(context);
        // Kind 6 hides each view in the list as INVISIBLE, not GONE, so the views keep their
        // layout space.
        new JobRunnable(6, new ArrayList<>(Arrays.asList(first, second))).run();
        assertEquals(View.INVISIBLE, first.getVisibility());
        assertEquals(View.INVISIBLE, second.getVisibility());

        ViewStateFragment fragment = new ViewStateFragment();
        Bundle value = new Bundle();
        value.putInt("v", 1);
        Bundle registry = new Bundle();
        registry.putBundle("k", value);
        // Kind 7 must take the registry bundle stored under this key, give it to the view
        // lifecycle owner's saved-state registry, and then clear the field.
        fragment.mSavedViewRegistryState = new Bundle();
        fragment.mSavedViewRegistryState.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", registry);
        new JobRunnable(7, fragment).run();
        assertNull(fragment.mSavedViewRegistryState);
        assertEquals(1, fragment.mViewLifecycleOwner.getSavedStateRegistry().consumeRestoredStateForKey("k").getInt("v"));

        ProcessLifecycleTracker process = new ProcessLifecycleTracker();
        // Starting from RESUMED with both flags cleared shows that kind 8 sends both the pause and
        // the stop, leaving the registry at CREATED.
        process.registry.setCurrentState(Lifecycle.State.RESUMED);
        process.pauseSent = false;
        process.stopSent = false;
        new JobRunnable(8, process).run();
        assertEquals(Lifecycle.State.CREATED, process.registry.getCurrentState());
        assertTrue(process.pauseSent && process.stopSent);

        // commit() writes synchronously, so the interval is stored before the scheduler reads the
        // preferences. The Runnable::run executor runs kind 9's work on this thread.
        context.getSharedPreferences("scheduler", Context.MODE_PRIVATE).edit().putLong("interval_millis", 900L).commit();
        TaskScheduler scheduler = new TaskScheduler(new TaskExecutor(Runnable::run), context.getSharedPreferences("scheduler", Context.MODE_PRIVATE));
        new JobRunnable(9, scheduler).run();
        assertEquals(900L, scheduler.intervalMillis);

        CheckableImageButton arrow = new CheckableImageButton(context);
        arrow.setChecked(true);
        DropdownIconDelegate dropdown = new DropdownIconDelegate(new AutoCompleteTextView(context), arrow);
        // Kind 14 must uncheck the arrow and clear wasPopupShowing together.
        dropdown.wasPopupShowing = true;
        new JobRunnable(14, dropdown).run();
        assertFalse(arrow.isChecked());
        assertFalse(dropdown.wasPopupShowing);
    }

    @Test
    public void installationIdIsMadeOnceAndHandedOn() {
        // The inline executor makes the first run finish, and the listener be called, before the
        // assertions.
        InstallationIdProvider provider = new InstallationIdProvider(context, Runnable::run);
        String[] received = new String[1];
        provider.listeners.add(fid -> received[0] = fid);
        new JobRunnable(16, provider).run();
        assertNotNull(received[0]);
        assertEquals(RegistrationStatus.UNREGISTERED, provider.store.read().status);

        // The second run keeps the same id the listener got the first time, rather than making a
        // new one.
        new JobRunnable(16, provider).run();
        assertEquals(received[0], provider.cachedFid);
    }

    @Test
    public void lambdaKindsRunTheirTasks() {
        BackPressDispatcher dispatcher = new BackPressDispatcher();
        AtomicInteger handled = new AtomicInteger();
        // The enabled callback adds 1 and the disabled one adds 100. A total of 1 after kind 0
        // shows that only the enabled callback ran.
        dispatcher.onBackPressedCallbacks.add(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handled.incrementAndGet();
            }
        });
        dispatcher.onBackPressedCallbacks.add(new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                handled.addAndGet(100);
            }
        });
        new JobLambda(0, dispatcher).invoke();
        assertEquals(1, handled.get());
        // Kind 1 clears the in-progress callback without calling handleOnBackPressed, so the count
        // stays at 1.
        dispatcher.inProgressCallback = dispatcher.onBackPressedCallbacks.peekFirst();
        new JobLambda(1, dispatcher).invoke();
        assertNull(dispatcher.inProgressCallback);
        assertEquals(1, handled.get());

        ViewModelStore store = new ViewModelStore();
        ViewModelStoreOwner owner = () -> store;
        // Kind 3 stores the view model in the owner's store, so a second call returns the same
        // instance.
        Object vm = new JobLambda(3, owner).invoke();
        assertTrue(vm instanceof SavedStateHandlesViewModel);
        assertSame(vm, new JobLambda(3, owner).invoke());
    }
}
