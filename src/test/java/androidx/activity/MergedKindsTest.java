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

import androidx.fragment.app.a0_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.k0_2;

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
        m_2 drawn = new m_2();
        drawn.z = runs::incrementAndGet;
        new JobRunnable(1, drawn).run();
        new JobRunnable(1, drawn).run();
        assertEquals(1, runs.get());

        o_2 reporter = new o_2(runs::incrementAndGet);
        new JobRunnable(2, reporter).run();
        new JobRunnable(2, reporter).run();
        assertEquals(2, runs.get());
        assertTrue(reporter.reportedFullyDrawn);

        View field = new View(context);
        new JobRunnable(5, field).run();
        assertTrue(Shadows.shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());

        View clearIcon = new View(context);
        clearIcon.setVisibility(View.GONE);
        new JobRunnable(13, new ClearTextIconDelegate(clearIcon)).run();
        assertEquals(View.VISIBLE, clearIcon.getVisibility());

        View first = new View(context);
        View second = new View(context);
        new JobRunnable(6, new ArrayList<>(Arrays.asList(first, second))).run();
        assertEquals(View.INVISIBLE, first.getVisibility());
        assertEquals(View.INVISIBLE, second.getVisibility());

        a0_2 fragment = new a0_2();
        Bundle value = new Bundle();
        value.putInt("v", 1);
        Bundle registry = new Bundle();
        registry.putBundle("k", value);
        fragment.B = new Bundle();
        fragment.B.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", registry);
        new JobRunnable(7, fragment).run();
        assertNull(fragment.B);
        assertEquals(1, fragment.m0_3.getSavedStateRegistry().consumeRestoredStateForKey("k").getInt("v"));

        e0_2 process = new e0_2();
        process.D.setCurrentState(Lifecycle.State.RESUMED);
        process.A = false;
        process.B = false;
        new JobRunnable(8, process).run();
        assertEquals(Lifecycle.State.CREATED, process.D.getCurrentState());
        assertTrue(process.A && process.B);

        context.getSharedPreferences("scheduler", Context.MODE_PRIVATE).edit().putLong("interval_millis", 900L).commit();
        TaskScheduler scheduler = new TaskScheduler(new TaskExecutor(Runnable::run), context.getSharedPreferences("scheduler", Context.MODE_PRIVATE));
        new JobRunnable(9, scheduler).run();
        assertEquals(900L, scheduler.intervalMillis);

        CheckableImageButton arrow = new CheckableImageButton(context);
        arrow.setChecked(true);
        DropdownIconDelegate dropdown = new DropdownIconDelegate(new AutoCompleteTextView(context), arrow);
        dropdown.wasPopupShowing = true;
        new JobRunnable(14, dropdown).run();
        assertFalse(arrow.isChecked());
        assertFalse(dropdown.wasPopupShowing);
    }

    @Test
    public void installationIdIsMadeOnceAndHandedOn() {
        InstallationIdProvider provider = new InstallationIdProvider(context, Runnable::run);
        String[] received = new String[1];
        provider.listeners.add(fid -> received[0] = fid);
        new JobRunnable(16, provider).run();
        assertNotNull(received[0]);
        assertEquals(RegistrationStatus.UNREGISTERED, provider.store.read().status);

        new JobRunnable(16, provider).run();
        assertEquals(received[0], provider.cachedFid);
    }

    @Test
    public void lambdaKindsRunTheirTasks() {
        y_2 dispatcher = new y_2();
        AtomicInteger handled = new AtomicInteger();
        dispatcher.b.add(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handled.incrementAndGet();
            }
        });
        dispatcher.b.add(new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                handled.addAndGet(100);
            }
        });
        new JobLambda(0, dispatcher).invoke();
        assertEquals(1, handled.get());
        dispatcher.c = dispatcher.b.peekFirst();
        new JobLambda(1, dispatcher).invoke();
        assertNull(dispatcher.c);
        assertEquals(1, handled.get());

        ViewModelStore store = new ViewModelStore();
        ViewModelStoreOwner owner = () -> store;
        Object vm = new JobLambda(3, owner).invoke();
        assertTrue(vm instanceof k0_2);
        assertSame(vm, new JobLambda(3, owner).invoke());
    }
}
