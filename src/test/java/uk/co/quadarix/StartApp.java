/*
 * Starts a stub HTTP server on the news and fixtures sample files, runs the app's launcher
 * activity from onCreate through onResume, lets queued work finish, and prints the visible text.
 * print walks the view tree and prints each list from its adapter, one row per line; row joins the
 * texts inside a row.
 */
package uk.co.quadarix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubHttpServer;

/**
 * The app's start, with Robolectric as the host: it starts the manifest's launcher activity on the
 * sample data in stubs/ and prints what the screen shows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Stopped in the finally block, so the server is shut down even when building the activity
        // throws.
        StubHttpServer server = TestSupport.startServer(new File("stubs/data/news.json"), new File("stubs/data/fixtures.json"));
        try {
            // Set before the activity is built, so tasks started in onCreate run at once.
            TestSupport.runAsyncTasksInline();
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // Resolved from the manifest's launcher intent, so a different launcher activity
            // changes what is printed; getLaunchIntentForPackage returns null when there is none,
            // which fails here.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            TestSupport.idle();
            System.out.println("== " + launcher.getSimpleName());
            print(activity.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    /** Prints the text of each shown view, a line per list row. */
    private static void print(View view) {
        // A hidden view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            // Rows are built from the adapter with no view to reuse, so rows that are not laid out
            // on screen are printed too.
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                System.out.println(row(adapter.getView(i, null, (ViewGroup) view)).trim());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Joins the texts under view depth-first, each followed by two spaces, without checking
     * visibility; print trims the trailing spaces.
     */
    private static String row(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "  ";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(row(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }
}
