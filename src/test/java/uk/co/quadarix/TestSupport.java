/*
 * Gathers the setup the Robolectric tests share. It writes json for the database file the app
 * reads through a system property, starts the HTTP server and reroutes the app's links to it, runs
 * AsyncTasks without a background executor, and drains the main looper. It also reads back text,
 * banners and flag drawables from views. Tests usually call runAsyncTasksInline and useDatabase or
 * startServer before building an activity, then idle before asserting.
 */
package uk.co.quadarix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.pk.quadarix.fifaworldcuprussia2018.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubserver.StubHttpServer;
import uk.co.quadarix.constants.Constants;

/** Host's part for the start and the tests: data for the stand-ins, AsyncTasks and the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Points the database stand-in at a new file holding json. The banner id counts as read
     * already, since json may lack the AddsSetting that the app's database carries.
     */
    public static void useDatabase(String json) throws IOException {
        File file = File.createTempFile("database", ".json");
        // Removed when the JVM exits, not when the test ends.
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());
        // The tests compare banner ad unit ids against this value.
        Constants.BANNER_UNIT_ID = "banner-test";
    }

    /** Writes json to a new temporary file. */
    public static File file(String json) throws IOException {
        File file = File.createTempFile("stub", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Starts the stand-in HTTP server and points the app's news and fixtures links at it. */
    public static StubHttpServer startServer(File news, File fixtures) throws IOException {
        StubHttpServer server = StubHttpServer.start(0, news, fixtures);
        // Only the scheme and host, up to the first slash after them, are replaced by the server's
        // base address, so the path and query of each link stay. The fields are changed in place
        // and keep the new host for later reads.
        Constants.NEWS_API_LINK = Constants.NEWS_API_LINK.replaceFirst("^https?://[^/]+", server.baseUrl());
        Constants.FIXTURES_PHP_PAGE_LINK = Constants.FIXTURES_PHP_PAGE_LINK.replaceFirst("^https?://[^/]+", server.baseUrl());
        return server;
    }

    /** AsyncTasks then run doInBackground at once on the calling thread. */
    public static void runAsyncTasksInline() {
        // Results still reach onPostExecute only after idle() runs the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Runs everything posted to the main thread: database deliveries and onPostExecute. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of the TextView id inside parent. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The banner that addMob put in the ad slot inside parent. */
    public static AdView banner(View parent) {
        // Takes the first child of ad_container, so the result is null if nothing has been added
        // to it.
        return (AdView) ((ViewGroup) parent.findViewById(R.id.ad_container)).getChildAt(0);
    }

    /** Resource id of the drawable that the ImageView id inside parent shows. */
    public static int drawable(View parent, int id) {
        // Compares by the resource id the drawable was loaded from, not by its pixels.
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
