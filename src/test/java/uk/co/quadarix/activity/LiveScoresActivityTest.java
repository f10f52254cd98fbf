/*
 * Tests LiveScoresActivity against a database json holding a Live match and Standings. The status
 * code picks the match title and which of the live and no-match layouts shows, team names pick
 * flag drawables, and standings fill a list. A destroyed screen is left unfilled, and an
 * unreadable database shows a toast. start writes the json, builds the activity through resume and
 * drains the main looper.
 */
package uk.co.quadarix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static uk.co.quadarix.TestSupport.drawable;
import static uk.co.quadarix.TestSupport.text;

import android.view.View;
import android.widget.ListView;

import com.pk.quadarix.fifaworldcuprussia2018.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import uk.co.quadarix.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class LiveScoresActivityTest {
    /**
     * start places this fragment after the Live object, so each test writes only the Live part.
     */
    static final String STANDINGS = "\"Standings\":{\"Spain\":{\"A\":2,\"D\":1,\"F\":6,\"L\":0,\"P\":3,\"Pts\":7,\"W\":2},"
            + "\"Iran\":{\"A\":4,\"D\":1,\"F\":2,\"L\":1,\"P\":3,\"Pts\":4,\"W\":1}}";

    @Before
    public void setUp() {
        TestSupport.runAsyncTasksInline();
    }

    private LiveScoresActivity start(String live) throws Exception {
        TestSupport.useDatabase("{\"Live\":" + live + "," + STANDINGS + "}");
        // Built without extras; everything shown comes from the database file.
        LiveScoresActivity activity = Robolectric.buildActivity(LiveScoresActivity.class).setup().get();
        TestSupport.idle();
        return activity;
    }

    @Test
    public void showsTheLiveMatchAndTheStandings() throws Exception {
        LiveScoresActivity activity = start("{\"Status\":1,\"TeamA\":\"Spain\",\"TeamB\":\"Portugal\",\"Details\":\"Fisht Stadium\",\"TeamAScores\":2,\"TeamBScores\":1}");
        View screen = activity.getWindow().getDecorView();

        assertEquals("First Half", text(screen, R.id.titleOfMatch));
        assertEquals("Spain", text(screen, R.id.team1Name));
        assertEquals("Portugal", text(screen, R.id.team2Name));
        // Scores 2 and 1 are shown as "( 2 - 1 )".
        assertEquals("( 2 - 1 )", text(screen, R.id.scores));
        // The Live node uses the key Details, which is shown in R.id.detail.
        assertEquals("Fisht Stadium", text(screen, R.id.detail));
        assertEquals(R.drawable.spain, drawable(screen, R.id.flag_team_a));
        assertEquals(R.drawable.portugal, drawable(screen, R.id.flag_team_b));
        // A live status shows live_match_layout and hides no_match_layout.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.live_match_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.no_match_layout).getVisibility());

        ListView standings = activity.findViewById(R.id.standings_list);
        assertEquals(2, standings.getAdapter().getCount());
        // Iran comes first, though Spain is written first and has more points.
        View iran = standings.getAdapter().getView(0, null, standings);
        assertEquals("Iran", text(iran, R.id.team_name));
        // Joined in the order P, W, D, L, F, A, Pts: Iran's 3 played, 1 won, 1 drawn, 1 lost, 2
        // for, 4 against, 4 points.
        assertEquals("3 1 1 1 2 4 4", text(iran, R.id.p) + " " + text(iran, R.id.w) + " " + text(iran, R.id.d) + " "
                + text(iran, R.id.l) + " " + text(iran, R.id.f) + " " + text(iran, R.id.a) + " " + text(iran, R.id.pts));
        assertEquals("Spain", text(standings.getAdapter().getView(1, null, standings), R.id.team_name));
    }

    @Test
    public void statusCodesPickTheTitleAndTheLayout() throws Exception {
        LiveScoresActivity activity = start("{\"Status\":0,\"TeamA\":\"Spain\",\"TeamB\":\"Portugal\",\"Details\":\"\",\"TeamAScores\":0,\"TeamBScores\":0}");
        assertEquals("Upcomming Match", text(activity.getWindow().getDecorView(), R.id.titleOfMatch));
        // liveMatch and notLiveMatch are read straight from the activity's fields.
        assertEquals(View.GONE, activity.liveMatch.getVisibility());
        assertEquals(View.VISIBLE, activity.notLiveMatch.getVisibility());

        String[] titles = {"First Half", "Second Half", "Done"};
        for (int code = 1; code <= 3; code++) {
            // statusText returns the title and also switches the layouts, so each call is checked
            // for both.
            assertEquals(titles[code - 1], activity.statusText((long) code));
            assertEquals(View.VISIBLE, activity.liveMatch.getVisibility());
            assertEquals(View.GONE, activity.notLiveMatch.getVisibility());
        }
        // Any code outside 1 to 3 falls back to "Upcomming Match" and the no-match layout.
        assertEquals("Upcomming Match", activity.statusText(7L));
        assertEquals(View.VISIBLE, activity.notLiveMatch.getVisibility());

        // A Live node with no Status behaves like code 0.
        LiveScoresActivity noStatus = start("{\"TeamA\":\"Spain\",\"TeamB\":\"Portugal\",\"Details\":\"\",\"TeamAScores\":0,\"TeamBScores\":0}");
        assertEquals("Upcomming Match", text(noStatus.getWindow().getDecorView(), R.id.titleOfMatch));
        assertEquals(View.VISIBLE, noStatus.notLiveMatch.getVisibility());
    }

    @Test
    public void aClosedScreenIsNoLongerFilled() throws Exception {
        TestSupport.useDatabase("{\"Live\":{\"Status\":1,\"TeamA\":\"Spain\",\"TeamB\":\"Portugal\"}," + STANDINGS + "}");
        // The activity is only created, then destroyed before idle, so the database's deliveries
        // reach a closed screen.
        ActivityController<LiveScoresActivity> controller = Robolectric.buildActivity(LiveScoresActivity.class).create();
        controller.destroy();
        TestSupport.idle();

        // Neither the team name nor the standings adapter may be set after destroy.
        assertEquals("", text(controller.get().getWindow().getDecorView(), R.id.team1Name));
        assertNull(controller.get().standingsList.getAdapter());
    }

    @Test
    public void flagsNeedTheExactName() throws Exception {
        LiveScoresActivity activity = start("{\"Status\":1,\"TeamA\":\"Nigeria\",\"TeamB\":\"spain\",\"Details\":\"\",\"TeamAScores\":0,\"TeamBScores\":0}");
        assertEquals(R.drawable.niger, drawable(activity.getWindow().getDecorView(), R.id.flag_team_a));
        // Lowercase "spain" gets no_flags, because the name must match exactly.
        assertEquals(R.drawable.no_flags, drawable(activity.getWindow().getDecorView(), R.id.flag_team_b));
        activity.team1name.setText("Atlantis");
        // team1FlagSetter reads the name currently in team1name, so changing the text and calling
        // it again changes the flag.
        activity.team1FlagSetter();
        assertEquals(R.drawable.no_flags, drawable(activity.getWindow().getDecorView(), R.id.flag_team_a));
    }

    @Test
    public void unreadableDatabaseShowsTheToast() {
        // A path that does not exist makes the database read fail.
        System.setProperty("firebase.database.file", "/nonexistent/database.json");
        Robolectric.buildActivity(LiveScoresActivity.class).setup();
        TestSupport.idle();
        assertTrue(ShadowToast.showedToast("Something went wrong please check your internet"));
    }
}
