/*
 * Checks the live-stream screen against a fake Firebase database: the live match with its flags
 * and score, the standings list, and the YouTube settings it reads. It also checks the switch
 * between the live and not-live views driven by the Live node's Status. start writes the database,
 * builds the activity and idles the looper, so every database callback has run before any
 * assertion. The last test destroys the activity before idling, to check that callbacks arriving
 * after that leave the screen unfilled.
 */
package uk.co.quadarix.activity;

import static uk.co.quadarix.TestSupport.drawable;
import static uk.co.quadarix.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import com.pk.quadarix.fifaworldcuprussia2018.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import uk.co.quadarix.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class StreamYoutubeActivityTest {

    @Before
    public void setUp() {
        TestSupport.runAsyncTasksInline();
    }

    private StreamYoutubeActivity start(String status) throws Exception {
        useDatabase(status);
        StreamYoutubeActivity activity = Robolectric.buildActivity(StreamYoutubeActivity.class).setup().get();
        TestSupport.idle();
        return activity;
    }

    /** status is the Live node's Status member, such as "\"Status\":1,", or "" for none. */
    private static void useDatabase(String status) throws Exception {
        // The status argument is spliced in just before TeamA and carries its own trailing comma,
        // so the JSON stays valid both with a Status member and with "" for none.
        TestSupport.useDatabase("{\"Live\":{" + status + "\"TeamA\":\"France\",\"TeamB\":\"Peru\","
                + "\"Details\":\"Ekaterinburg Arena\",\"TeamAScores\":1,\"TeamBScores\":0},"
                + "\"YoutubeSetings\":{\"DEVELOPER_KEY\":\"key-1\",\"VIDEO_LINK\":\"https://video.example/live\"},"
                + LiveScoresActivityTest.STANDINGS + "}");
    }

    @Test
    public void showsTheLiveMatchTheStandingsAndLoadsTheVideoSettings() throws Exception {
        StreamYoutubeActivity activity = start("\"Status\":1,");
        View screen = activity.getWindow().getDecorView();
        assertEquals("Live", text(screen, R.id.titleOfMatch));
        assertEquals("France", text(screen, R.id.team1Name));
        assertEquals("Peru", text(screen, R.id.team2Name));
        // Scores 1 and 0 are expected in the form "( 1 - 0 )".
        assertEquals("( 1 - 0 )", text(screen, R.id.scores));
        assertEquals("Ekaterinburg Arena", text(screen, R.id.detail));
        assertEquals(R.drawable.france, drawable(screen, R.id.flag_team_a));
        assertEquals(R.drawable.peru, drawable(screen, R.id.flag_team_b));
        assertEquals(View.VISIBLE, activity.liveMatch.getVisibility());
        assertEquals(View.GONE, activity.notLiveMatch.getVisibility());
        ListView standings = activity.findViewById(R.id.standings_list);
        // The test expects two standings rows from the STANDINGS JSON shared with
        // LiveScoresActivityTest.
        assertEquals(2, standings.getAdapter().getCount());
        assertEquals("key-1", activity.developerKey);
        assertEquals("https://video.example/live", activity.videoLink);
    }

    @Test
    public void anyOtherStatusIsNotLive() throws Exception {
        // Status 2 and a missing Status must both give the not-live layout. Each pass rewrites the
        // database and builds a fresh activity.
        for (String status : new String[] {"\"Status\":2,", ""}) {
            StreamYoutubeActivity activity = start(status);
            assertEquals("Not Live", text(activity.getWindow().getDecorView(), R.id.titleOfMatch));
            assertEquals(View.GONE, activity.liveMatch.getVisibility());
            assertEquals(View.VISIBLE, activity.notLiveMatch.getVisibility());
        }
    }

    @Test
    public void aClosedScreenIsNoLongerFilled() throws Exception {
        useDatabase("\"Status\":1,");
        // Only create() runs, not setup(), and destroy follows before idling, so any database
        // callbacks still queued run after the activity is gone. The assertions below expect them
        // to have filled nothing.
        ActivityController<StreamYoutubeActivity> controller = Robolectric.buildActivity(StreamYoutubeActivity.class).create();
        controller.destroy();
        TestSupport.idle();

        StreamYoutubeActivity activity = controller.get();
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.team1Name));
        assertNull(activity.standingsList.getAdapter());
        assertNull(activity.developerKey);
    }
}
