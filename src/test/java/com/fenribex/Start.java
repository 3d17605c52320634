/*
 * Resolves the launcher intent to its activity through the package manager and lets three seconds
 * of main-looper time pass so the splash forwards. It then opens the activity the splash asked for
 * and prints that activity's class name and each navigation row, with the counter in brackets when
 * shown.
 */
package com.fenribex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.superdm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as Android would, with Robolectric as the host: not a test, the README's start
 * command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * The manifest decides which class is built, because resolution fills in the component from
     * it.
     */
    private static Activity open(Intent intent) throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent.setClassName(info.packageName, info.name);
        // setup runs create, start and resume, as the system would on launch.
        return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.superdm");
        Activity splash = open(launcher);
        // Three seconds covers the 2500 ms the splash waits when a network is present.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity main = open(shadowOf(splash).getNextStartedActivity());
        System.out.println(main.getClass().getName());
        ListView list = main.findViewById(R.id.navigation);
        // Uses the laid-out child views, so only rows the ListView has created are printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView counter = list.getChildAt(i).findViewById(R.id.counter);
            System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText()
                    + (counter.getVisibility() == View.VISIBLE ? " [" + counter.getText() + "]" : ""));
        }
    }
}
