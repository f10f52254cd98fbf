/*
 * Checks AsyncThirdplaceFixtures, which fetches one group's matches from a stub HTTP server, shows
 * them in a ListView, and stores them in GsonHandler's or Constants' static lists. setUp makes
 * async tasks run inline and loads a fake database with one GroupC match. Each test that starts a
 * server keeps it in the field so tearDown can stop it. The tests cover the fetched list, the
 * parser on its own, failures that must end in a connection toast, and two tasks that must add the
 * same third-place match only once.
 */
package uk.co.quadarix.asynctask;

import static uk.co.quadarix.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.pk.quadarix.fifaworldcuprussia2018.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubHttpServer;
import uk.co.quadarix.TestSupport;
import uk.co.quadarix.constants.Constants;
import uk.co.quadarix.managedbeans.FixturesAManagedBean;
import uk.co.quadarix.utils.GsonHandler;

@RunWith(RobolectricTestRunner.class)
public class AsyncThirdplaceFixturesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StubHttpServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.runAsyncTasksInline();
        TestSupport.useDatabase("""
                {"Fixtures": {"GroupC": {"1": {"Detail": "16 June, Kazan", "TeamA": "Peru", "TeamB": "Denmark", "TeamAScores": 0, "TeamBScores": 1, "Status": 3}}}}""");
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void showsFetchedMatchesAndKeepsThemForTheGroup() throws Exception {
        // The second page is keyed by group number. The task for group 3 must show only the "3"
        // entry, not the "7" one, and the "+" in Detail is expected back as a space.
        server = TestSupport.startServer(TestSupport.file("{}"), TestSupport.file("""
                {"3": [{"Status": "Done", "Detail": "16 June, Kazan+Arena", "TeamA": "France", "TeamB": "Australia", "TeamAScores": "2", "TeamBScores": "0"}],
                 "7": [{"Status": "Done", "Detail": "18 June, Sochi", "TeamA": "Belgium", "TeamB": "Panama", "TeamAScores": "3", "TeamBScores": "0"}]}"""));
        ListView list = new ListView(context);

        new AsyncThirdplaceFixtures(context, list, 3).execute();
        TestSupport.idle();

        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("France", text(row, R.id.team1Name));
        assertEquals("Australia", text(row, R.id.team2Name));
        assertEquals("( 2 - 0 )", text(row, R.id.scores));
        assertEquals("Done", text(row, R.id.titleOfMatch));
        assertEquals("16 June, Kazan Arena", text(row, R.id.details));
        // GroupCFixturesList must end with only the fetched France match, not the Peru match from
        // setUp's database.
        assertEquals(1, GsonHandler.GroupCFixturesList.size());
        assertEquals("France", GsonHandler.GroupCFixturesList.get(0).getTeamA());
    }

    @Test
    public void groupwiseListKeepsOtherGroupNumbersInFixturesList() {
        // For group -1 the parsed list must be GsonHandler.fixturesList itself (assertSame, not a
        // copy). Scores stay strings, such as "4".
        List<FixturesAManagedBean> parsed = new AsyncThirdplaceFixtures(context, new ListView(context), -1).groupwiseList(-1, """
                [{"Status": "Done", "Detail": "15 July, Luzhniki", "TeamA": "France", "TeamB": "Croatia", "TeamAScores": "4", "TeamBScores": "2"}]""");

        assertSame(parsed, GsonHandler.fixturesList);
        assertEquals(1, parsed.size());
        assertEquals("Croatia", parsed.get(0).getTeamB());
        assertEquals("4", parsed.get(0).getTeamAScores());
    }

    @Test
    public void unreachableOrUnreadableFixturesPageShowsConnectionToast() throws Exception {
        // The server is stopped before the task runs, so the request cannot connect and the task
        // must show the connection toast.
        StubHttpServer stopped = TestSupport.startServer(TestSupport.file("{}"), TestSupport.file("{}"));
        stopped.stop();

        new AsyncThirdplaceFixtures(context, new ListView(context), 3).execute();
        TestSupport.idle();

        assertEquals("Some thing went wrong ...!!\n Please check your Internet Connection", ShadowToast.getTextOfLatestToast());

        // An HTML string and a null in place of the group's array must end in the same toast. The
        // toast record is reset each time so an earlier toast cannot make the check pass.
        for (String page : new String[] {"{\"3\": \"<html>Server error</html>\"}", "{\"3\": null}"}) {
            ShadowToast.reset();
            server = TestSupport.startServer(TestSupport.file("{}"), TestSupport.file(page));
            new AsyncThirdplaceFixtures(context, new ListView(context), 3).execute();
            TestSupport.idle();
            server.stop();
            assertEquals("Some thing went wrong ...!!\n Please check your Internet Connection", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void twoListenersKeepEachThirdPlaceMatchOnce() throws Exception {
        // Replaces setUp's database with a single thirdPlace match. Two tasks for group 11 then
        // both read it, and the static Constants.thirdPlaceFixtures must still hold it once.
        TestSupport.useDatabase("""
                {"Fixtures": {"thirdPlace": {"1": {"Detail": "14 July, Saint Petersburg", "TeamA": "Belgium", "TeamB": "England", "TeamAScores": 2, "TeamBScores": 0, "Status": 3}}}}""");
        server = TestSupport.startServer(TestSupport.file("{}"), TestSupport.file("{}"));

        new AsyncThirdplaceFixtures(context, new ListView(context), 11).execute();
        new AsyncThirdplaceFixtures(context, new ListView(context), 11).execute();
        TestSupport.idle();

        assertEquals(1, Constants.thirdPlaceFixtures.size());
        assertEquals("Belgium", Constants.thirdPlaceFixtures.get(0).getTeamA());
    }
}
