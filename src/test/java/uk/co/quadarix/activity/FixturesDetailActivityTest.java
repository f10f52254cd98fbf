/*
 * Checks that FixturesDetailActivity shows a match exactly as passed in its intent extras, picks
 * each team's flag drawable from the team name, and lists standings from the database json. It
 * also checks that the ad slot gets the banner id set by useDatabase. Each test writes the
 * database, builds the activity through resume with start, and drains the main looper before
 * reading views.
 */
package uk.co.quadarix.activity;

import static uk.co.quadarix.TestSupport.drawable;
import static uk.co.quadarix.TestSupport.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.pk.quadarix.fifaworldcuprussia2018.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.quadarix.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class FixturesDetailActivityTest {

    @Before
    public void setUp() {
        TestSupport.runAsyncTasksInline();
    }

    @Test
    public void showsMatchFromExtrasWithFlagsAndStandings() throws Exception {
        // Spain is written first here, but the expected rows put France first, so the list order
        // is not the order of the json.
        TestSupport.useDatabase("""
                {"Standings": {
                  "Spain":  {"A": 5, "D": 2, "F": 6, "L": 0, "P": 3, "Pts": 5, "W": 1},
                  "France": {"A": 1, "D": 1, "F": 3, "L": 0, "P": 3, "Pts": 7, "W": 2}
                }}""");
        // Arguments go into the extras in the order TEAM_A_NAME, TEAM_B_NAME, SCORES, STATUS,
        // DETAIL and are expected back unchanged.
        View screen = start("Spain", "France", "( 1 - 2 )", "Done", "20 June, Kazan").getWindow().getDecorView();

        assertEquals("Spain", text(screen, R.id.team1Name));
        assertEquals("France", text(screen, R.id.team2Name));
        assertEquals("( 1 - 2 )", text(screen, R.id.scores));
        assertEquals("Done", text(screen, R.id.titleOfMatch));
        assertEquals("20 June, Kazan", text(screen, R.id.matchDetail));
        assertEquals(R.drawable.spain, drawable(screen, R.id.flag_team_a));
        assertEquals(R.drawable.france, drawable(screen, R.id.flag_team_b));

        ListView standings = screen.findViewById(R.id.standings_list);
        assertEquals(2, standings.getAdapter().getCount());
        // Values follow the helper's order A, D, F, L, P, Pts, W: France's "1", "1", "3", "0",
        // "3", "7", "2" are A 1, D 1, F 3, L 0, P 3, Pts 7, W 2.
        assertStanding(standings, 0, "France", "1", "1", "3", "0", "3", "7", "2");
        assertStanding(standings, 1, "Spain", "5", "2", "6", "0", "3", "5", "1");
        assertEquals("banner-test", TestSupport.banner(screen).getAdUnitId());
    }

    @Test
    public void unknownTeamNamesGetNoFlagsImage() throws Exception {
        // An empty database gives no standings, so only the flags are checked.
        TestSupport.useDatabase("{}");
        View screen = start("Atlantis", "Narnia", "( 0 - 0 )", "Upcomming Match", "Nowhere").getWindow().getDecorView();

        // Names with no flag of their own fall back to no_flags.
        assertEquals(R.drawable.no_flags, drawable(screen, R.id.flag_team_a));
        assertEquals(R.drawable.no_flags, drawable(screen, R.id.flag_team_b));
    }

    private static Activity start(String teamA, String teamB, String scores, String status, String detail) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FixturesDetailActivity.class)
                .putExtra("TEAM_A_NAME", teamA)
                .putExtra("TEAM_B_NAME", teamB)
                .putExtra("SCORES", scores)
                .putExtra("STATUS", status)
                .putExtra("DETAIL", detail);
        Activity activity = Robolectric.buildActivity(FixturesDetailActivity.class, intent).setup().get();
        TestSupport.idle();
        return activity;
    }

    private static void assertStanding(ListView list, int position, String team, String a, String d, String f, String l,
                                       String p, String pts, String w) {
        // The row is built straight from the adapter, so it need not be on screen.
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(team, text(row, R.id.team_name));
        assertEquals(a, text(row, R.id.a));
        assertEquals(d, text(row, R.id.d));
        assertEquals(f, text(row, R.id.f));
        assertEquals(l, text(row, R.id.l));
        assertEquals(p, text(row, R.id.p));
        assertEquals(pts, text(row, R.id.pts));
        assertEquals(w, text(row, R.id.w));
    }
}
