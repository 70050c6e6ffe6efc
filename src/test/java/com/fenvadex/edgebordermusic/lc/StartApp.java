package com.fenvadex.edgebordermusic.lc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app as the launcher would, under Robolectric: the manifest's launcher activity, the
 * splash's delays on the main looper, then the screen it opens, printed.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Launches the app and returns the activity in front once the splash is done. */
    public static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return next(splash);
    }

    /** The activity that the given one started, created and resumed as Android would. */
    public static Activity next(Activity from) throws Exception {
        Intent started = shadowOf(from).getNextStartedActivity();
        Activity next = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                .asSubclass(Activity.class), started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    /** What a person sees: the visible texts, switches and labelled images, one a line. */
    public static String describe(View view) {
        StringBuilder out = new StringBuilder();
        describe(view, out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof CompoundButton) {
            out.append("[").append(((CompoundButton) view).isChecked() ? "on" : "off").append("] ");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            out.append("(").append(view.getContentDescription()).append(")\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void start() throws Exception {
        Activity front = launch();
        System.out.println("Screen in front: " + front.getClass().getSimpleName());
        System.out.print(describe(front.getWindow().getDecorView()));
    }
}
