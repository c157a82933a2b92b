/*
 * Runs the app's launch path end to end and logs, for each screen reached, its class and its
 * visible texts. launch() starts the launcher activity, waits past the splash delay and builds
 * whatever the splash started; start() then presses the introduction's next button until it
 * finishes, builds the screen it opened, and launches a second time. The second launch's window is
 * drawn into a bitmap and written as a PNG, which needs native graphics so the bitmap holds real
 * pixels.
 */
package com.galronor.tracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app the way the launcher does (README: mvn -B -q test -Dtest=StartApp): the manifest's
 * MAIN/LAUNCHER intent, the splash delay, then prints the screen that opened and the texts it shows.
 * A fresh install opens the introduction; it is walked through to done, which opens the main screen;
 * a second launch then goes straight to the main screen, saved as target/start-screen.png.
 * Surefire's default pattern skips this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        Activity intro = launch(context, "First launch (fresh install)");
        View next = intro.findViewById(com.galronor.tracker.map.R.id.txtNextStep);
        Activity reached = intro;
        // At most five presses; the loop stops early once the introduction is finishing or has no
        // next button.
        for (int i = 0; i < 5 && next != null && !intro.isFinishing(); i++) {
            next.performClick();
            ShadowLooper.idleMainLooper();
        }
        Intent started = shadowOf(intro).getNextStartedActivity();
        // If nothing was started, reached stays the introduction itself.
        if (started != null) {
            reached = Robolectric.buildActivity(classOf(started), started).setup().get();
            print("After the introduction's done", reached);
        }
        Activity main = launch(context, "Second launch");
        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the window must already be laid out
        // by setup().
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(
                screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory; a write failure is rethrown unchecked so
        // the test fails.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/start-screen.png")) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Activity launch(Context context, String title) {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(classOf(launcher), launcher).setup().get();
        print(title + ": launcher activity", splash);
        // 1600 ms is past the splash delay, so any screen the splash schedules has been started by
        // now.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) {
            // Nothing started: the launcher activity itself is returned, and the caller works with
            // it.
            return splash;
        }
        Activity screen = Robolectric.buildActivity(classOf(next), next).setup().get();
        ShadowLooper.idleMainLooper();
        print(title + ": after the splash delay", screen);
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The component's class name is loaded so Robolectric can build that activity; a
            // missing class is rethrown unchecked.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(String title, Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + title + ": " + activity.getClass().getSimpleName());
        System.out.println("   shows: " + texts);
    }

    private static void collect(View view, StringBuilder out) {
        // Invisible and gone views are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; the rest are bracketed and appended in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
