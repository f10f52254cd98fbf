/*
 * Tests GroupWiseFixturesActivity through its cameFrom extra: the group value gives eight group
 * tabs, the knockout value five round tabs, and no extra a single tab with every match. Rows come
 * from the Fixtures node of the database json, and the third-place tab also reads the fixtures
 * page served by the stub HTTP server. The tests check row text, the detail intent a tap sends,
 * that two screens or listeners never double or disturb each other's rows, that a recreated screen
 * reloads, and that destroyed screens drop late results. Helpers build rows through the adapter
 * and read the started intent from the activity's shadow.
 */
package uk.co.quadarix.activity;

import static uk.co.quadarix.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pk.quadarix.fifaworldcuprussia2018.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubserver.StubHttpServer;
import uk.co.quadarix.TestSupport;
import uk.co.quadarix.asynctask.AsyncFixturesGroupB;
import uk.co.quadarix.asynctask.AsyncFixturesGroupC;
import uk.co.quadarix.asynctask.AsyncFixturesGroupD;
import uk.co.quadarix.asynctask.AsyncFixturesGroupE;
import uk.co.quadarix.asynctask.AsyncFixturesGroupF;
import uk.co.quadarix.constants.Constants;

@RunWith(RobolectricTestRunner.class)
public class GroupWiseFixturesActivityTest {
    /**
     * Set only by tests that need the fixtures page; tearDown stops it when set, so a failing
     * assertion still frees it.
     */
    private StubHttpServer server;

    @Before
    public void setUp() {
        // Every test starts with AsyncTasks running inline; the listener test later swaps in its
        // own queue.
        TestSupport.runAsyncTasksInline();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void groupStageShowsGroupTabsAndOpensTappedMatch() throws Exception {
        // Status numbers in the json become titles on screen, as the assertions show: 3 gives
        // "Done" and 1 gives "First Half". The two scores become "( 5 - 0 )".
        TestSupport.useDatabase("""
                {"Fixtures": {
                  "GroupA": {
                    "1": {"Detail": "14 June, Luzhniki", "TeamA": "Russia", "TeamB": "Saudi Arabia", "TeamAScores": 5, "TeamBScores": 0, "Status": 3},
                    "2": {"Detail": "15 June, Ekaterinburg", "TeamA": "Egypt", "TeamB": "Uruguay", "TeamAScores": 0, "TeamBScores": 1, "Status": 1}
                  },
                  "GroupB": {
                    "1": {"Detail": "15 June, Sochi", "TeamA": "Portugal", "TeamB": "Spain", "TeamAScores": 3, "TeamBScores": 3, "Status": 3}
                  }
                }}""");
        GroupWiseFixturesActivity activity = start(Constants.GROUPWISE_FIXTURES);

        // Titles are read from each tab's custom view, so they are the texts the user sees.
        assertEquals(Arrays.asList("Group A", "Group B", "Group C", "Group D", "Group E", "Group F", "Group G", "Group H"),
                tabTitles(activity));
        // group_a_list lives on the first page, which the pager creates at start.
        ListView list = activity.findViewById(R.id.group_a_list);
        assertEquals(2, list.getAdapter().getCount());
        assertRow(list, 0, "Russia", "Saudi Arabia", "( 5 - 0 )", "Done", "14 June, Luzhniki");
        assertRow(list, 1, "Egypt", "Uruguay", "( 0 - 1 )", "First Half", "15 June, Ekaterinburg");

        // Tapping row 1 must send that row's own values, not row 0's, to the detail screen.
        click(list, 1);
        assertDetailOpened(activity, "Egypt", "Uruguay", "( 0 - 1 )", "First Half", "15 June, Ekaterinburg");
        assertEquals("banner-test", TestSupport.banner(activity.getWindow().getDecorView()).getAdUnitId());
    }

    @Test
    public void knockoutsShowRoundTabsAndThirdPlaceTabOpensItsMatch() throws Exception {
        // Knockout rounds are keyed last16 and thirdPlace here, unlike the GroupA style of the
        // group keys.
        TestSupport.useDatabase("""
                {"Fixtures": {
                  "last16": {
                    "1": {"Detail": "30 June, Kazan", "TeamA": "France", "TeamB": "Argentina", "TeamAScores": 4, "TeamBScores": 3, "Status": 3}
                  },
                  "thirdPlace": {
                    "1": {"Detail": "14 July, Saint Petersburg", "TeamA": "Belgium", "TeamB": "England", "TeamAScores": 2, "TeamBScores": 0, "Status": 3}
                  }
                }}""");
        // News gets an empty object; the fixtures page holds the same third-place match under key
        // "11".
        server = TestSupport.startServer(TestSupport.file("{}"), TestSupport.file("""
                {"11": [{"Status": "Done", "Detail": "14 July, Saint Petersburg", "TeamA": "Belgium", "TeamB": "England", "TeamAScores": "2", "TeamBScores": "0"}]}"""));
        GroupWiseFixturesActivity activity = start(Constants.KNOCKOUT_FIXTURES);

        assertEquals(Arrays.asList("Last 16", "Quarter-Final", "Semi-Final", "Third Place", "Final"), tabTitles(activity));
        ListView last16 = activity.findViewById(R.id.last16_list);
        assertEquals(1, last16.getAdapter().getCount());
        assertRow(last16, 0, "France", "Argentina", "( 4 - 3 )", "Done", "30 June, Kazan");
        assertEquals("banner-test", TestSupport.banner(activity.getWindow().getDecorView()).getAdUnitId());

        ViewPager pager = activity.findViewById(R.id.pager);
        // Index 3 is "Third Place" in the tab order above. The pager creates a page only when it
        // is current or next to the current one, so the list is looked up after the move and idle.
        pager.setCurrentItem(3);
        TestSupport.idle();
        ListView thirdPlace = activity.findViewById(R.id.third_place_list);
        assertEquals(1, thirdPlace.getAdapter().getCount());
        assertRow(thirdPlace, 0, "Belgium", "England", "( 2 - 0 )", "Done", "14 July, Saint Petersburg");

        click(thirdPlace, 0);
        assertDetailOpened(activity, "Belgium", "England", "( 2 - 0 )", "Done", "14 July, Saint Petersburg");
    }

    @Test
    public void withoutExtrasOneTabListsEveryMatchOfEveryRound() throws Exception {
        // Without cameFrom, every round is merged into one list in key order: GroupA, GroupB, then
        // QuaterFinal. Status 2 gives "Second Half" and 0 gives "Upcomming Match".
        TestSupport.useDatabase("""
                {"Fixtures": {
                  "GroupA": {
                    "1": {"Detail": "14 June, Luzhniki", "TeamA": "Russia", "TeamB": "Saudi Arabia", "TeamAScores": 5, "TeamBScores": 0, "Status": 3}
                  },
                  "GroupB": {
                    "1": {"Detail": "15 June, Sochi", "TeamA": "Portugal", "TeamB": "Spain", "TeamAScores": 3, "TeamBScores": 3, "Status": 2},
                    "2": {"Detail": "20 June, Kazan", "TeamA": "Iran", "TeamB": "Spain", "TeamAScores": 0, "TeamBScores": 1, "Status": 3}
                  },
                  "QuaterFinal": {
                    "1": {"Detail": "7 July, Samara", "TeamA": "Sweden", "TeamB": "England", "TeamAScores": 0, "TeamBScores": 0, "Status": 0}
                  }
                }}""");
        GroupWiseFixturesActivity activity = Robolectric.buildActivity(GroupWiseFixturesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupWiseFixturesActivity.class)).setup().get();
        TestSupport.idle();

        assertEquals(List.of("All Matches"), tabTitles(activity));
        ListView list = activity.findViewById(R.id.mamta_alert_profile_list);
        // Four rows: one from GroupA, two from GroupB and one from QuaterFinal.
        assertEquals(4, list.getAdapter().getCount());
        assertRow(list, 0, "Russia", "Saudi Arabia", "( 5 - 0 )", "Done", "14 June, Luzhniki");
        assertRow(list, 1, "Portugal", "Spain", "( 3 - 3 )", "Second Half", "15 June, Sochi");
        assertRow(list, 2, "Iran", "Spain", "( 0 - 1 )", "Done", "20 June, Kazan");
        assertRow(list, 3, "Sweden", "England", "( 0 - 0 )", "Upcomming Match", "7 July, Samara");

        // The last row is tapped to show that positions past the group rows still map to the right
        // match.
        click(list, 3);
        assertDetailOpened(activity, "Sweden", "England", "( 0 - 0 )", "Upcomming Match", "7 July, Samara");
    }

    @Test
    public void allMatchesListKeepsItsRowsWhenTheFinalTabOpens() throws Exception {
        // Two screens are open at once: the all-matches one first, then a knockout one whose Final
        // tab is brought up.
        TestSupport.useDatabase("""
                {"Fixtures": {
                  "GroupA": {
                    "1": {"Detail": "14 June, Luzhniki", "TeamA": "Russia", "TeamB": "Saudi Arabia", "TeamAScores": 5, "TeamBScores": 0, "Status": 3}
                  },
                  "Final": {
                    "1": {"Detail": "15 July, Luzhniki", "TeamA": "France", "TeamB": "Croatia", "TeamAScores": 4, "TeamBScores": 2, "Status": 3}
                  }
                }}""");
        // Both pages are served empty, so anything the screens fetch over HTTP adds no rows.
        server = TestSupport.startServer(TestSupport.file("{}"), TestSupport.file("{}"));
        GroupWiseFixturesActivity all = Robolectric.buildActivity(GroupWiseFixturesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupWiseFixturesActivity.class)).setup().get();
        TestSupport.idle();
        ViewPager knockouts = start(Constants.KNOCKOUT_FIXTURES).findViewById(R.id.pager);
        // Index 4 is the Final tab, whose load must leave the other screen's list as it was.
        knockouts.setCurrentItem(4);
        TestSupport.idle();

        ListView list = all.findViewById(R.id.mamta_alert_profile_list);
        // Two rows, one per round; Russia is expected at position 1, so the Final match sits
        // before the GroupA one in this list.
        assertEquals(2, list.getAdapter().getCount());
        assertRow(list, 1, "Russia", "Saudi Arabia", "( 5 - 0 )", "Done", "14 June, Luzhniki");
    }

    @Test
    public void thirdPlaceTabAsksForItsGroupAgainAfterRecreation() throws Exception {
        // There are no fixtures in the database, so the one third-place row can only come from the
        // fixtures page.
        TestSupport.useDatabase("{\"Fixtures\": {}}");
        server = TestSupport.startServer(TestSupport.file("{}"), TestSupport.file("""
                {"11": [{"Status": "Done", "Detail": "14 July, Saint Petersburg", "TeamA": "Belgium", "TeamB": "England", "TeamAScores": "2", "TeamBScores": "0"}]}"""));
        ActivityController<GroupWiseFixturesActivity> controller = Robolectric.buildActivity(GroupWiseFixturesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupWiseFixturesActivity.class)
                        .putExtra("cameFrom", Constants.KNOCKOUT_FIXTURES)).setup();
        ((ViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(3);
        TestSupport.idle();

        // recreate destroys the activity and builds a new one from its saved state; the new
        // third-place list starts empty and must load again to have a row.
        controller.recreate();
        TestSupport.idle();

        ListView thirdPlace = controller.get().findViewById(R.id.third_place_list);
        assertEquals(1, thirdPlace.getAdapter().getCount());
        assertRow(thirdPlace, 0, "Belgium", "England", "( 2 - 0 )", "Done", "14 July, Saint Petersburg");
    }

    @Test
    public void groupListsShowEachMatchOnceWhileTwoScreensListen() throws Exception {
        // Five groups with one match each, so any list holding two rows has shown the match twice.
        TestSupport.useDatabase("""
                {"Fixtures": {
                  "GroupB": {"1": {"Detail": "15 June, Sochi", "TeamA": "Portugal", "TeamB": "Spain", "TeamAScores": 3, "TeamBScores": 3, "Status": 3}},
                  "GroupC": {"1": {"Detail": "16 June, Kazan", "TeamA": "France", "TeamB": "Australia", "TeamAScores": 2, "TeamBScores": 1, "Status": 3}},
                  "GroupD": {"1": {"Detail": "16 June, Moscow", "TeamA": "Argentina", "TeamB": "Iceland", "TeamAScores": 1, "TeamBScores": 1, "Status": 3}},
                  "GroupE": {"1": {"Detail": "17 June, Rostov", "TeamA": "Brazil", "TeamB": "Switzerland", "TeamAScores": 1, "TeamBScores": 1, "Status": 3}},
                  "GroupF": {"1": {"Detail": "17 June, Moscow", "TeamA": "Germany", "TeamB": "Mexico", "TeamAScores": 0, "TeamBScores": 1, "Status": 3}}
                }}""");
        Context context = RuntimeEnvironment.getApplication();
        // Each factory builds one group's task for a given list, so the same group can be loaded
        // into two lists; the last constructor argument is passed as is.
        List<BiFunction<Context, ListView, AsyncTask<String, Integer, String>>> loaders = List.of(
                (c, l) -> new AsyncFixturesGroupB(c, l, 1), (c, l) -> new AsyncFixturesGroupC(c, l, 2),
                (c, l) -> new AsyncFixturesGroupD(c, l, 3), (c, l) -> new AsyncFixturesGroupE(c, l, 4),
                (c, l) -> new AsyncFixturesGroupF(c, l, 5));
        for (BiFunction<Context, ListView, AsyncTask<String, Integer, String>> loader : loaders) {
            ListView first = new ListView(context);
            ListView second = new ListView(context);
            // Both tasks for a group start before idle, so their database deliveries arrive in the
            // same drain, as with two screens open on one group.
            loader.apply(context, first).execute();
            loader.apply(context, second).execute();
            TestSupport.idle();
            // Each list must show its one match once, whatever the other listener did.
            assertEquals(1, first.getAdapter().getCount());
            assertEquals(1, second.getAdapter().getCount());
        }
        // The shared Constants.groupFFixtures must also hold GroupF's one match, not one copy per
        // listener.
        assertEquals(1, Constants.groupFFixtures.size());
    }

    @Test
    public void closedScreensStopTheirDatabaseListeners() throws Exception {
        // Uses the full sample database and fixtures page, so every tab has data to deliver.
        TestSupport.useDatabase(new String(Files.readAllBytes(Paths.get("stubs/data/database.json")), StandardCharsets.UTF_8));
        server = TestSupport.startServer(TestSupport.file("{}"), new File("stubs/data/fixtures.json"));
        List<Runnable> tasks = new ArrayList<>();
        // Tasks are queued here instead of being run, so none does its work until the loop below.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        List<ActivityController<GroupWiseFixturesActivity>> screens = new ArrayList<>();
        // null leaves out cameFrom, which gives the all-matches screen.
        for (Integer cameFrom : Arrays.asList(Constants.GROUPWISE_FIXTURES, Constants.KNOCKOUT_FIXTURES, null)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupWiseFixturesActivity.class);
            if (cameFrom != null) {
                intent.putExtra("cameFrom", cameFrom);
            }
            ActivityController<GroupWiseFixturesActivity> controller = Robolectric.buildActivity(GroupWiseFixturesActivity.class, intent).setup();
            // every tab's list is made at once
            ((ViewPager) controller.get().findViewById(R.id.pager)).setOffscreenPageLimit(7);
            TestSupport.idle();
            screens.add(controller);
        }
        List<ListView> lists = new ArrayList<>();
        // Each id is looked up in all three screens and kept where found; the count below needs
        // exactly one list per id.
        for (int id : new int[] {R.id.group_a_list, R.id.group_b_list, R.id.group_c_list, R.id.group_d_list, R.id.group_e_list,
                R.id.group_f_list, R.id.group_g_list, R.id.group_h_list, R.id.last16_list, R.id.quater_fianl_list,
                R.id.semi_fianl_list, R.id.third_place_list, R.id.final_list, R.id.mamta_alert_profile_list}) {
            for (ActivityController<GroupWiseFixturesActivity> screen : screens) {
                ListView list = screen.get().findViewById(id);
                if (list != null) {
                    lists.add(list);
                }
            }
        }
        // 14 lists: eight group tabs, five knockout tabs and the all-matches tab.
        assertEquals(14, lists.size());
        // One queued task per list.
        assertEquals(14, tasks.size());

        // Tasks run while the screens are still alive, but what they and the database post to the
        // main thread is only delivered by idle, after destroy.
        tasks.forEach(Runnable::run);
        screens.forEach(ActivityController::destroy);
        TestSupport.idle();

        for (ListView list : lists) {
            // A list that got an adapter was filled after its screen was closed.
            assertNull(list.getAdapter());
        }
    }

    /**
     * Builds the activity with the given cameFrom, resumes it and drains the main looper.
     */
    private static GroupWiseFixturesActivity start(int cameFrom) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupWiseFixturesActivity.class)
                .putExtra("cameFrom", cameFrom);
        GroupWiseFixturesActivity activity = Robolectric.buildActivity(GroupWiseFixturesActivity.class, intent).setup().get();
        TestSupport.idle();
        return activity;
    }

    private static List<String> tabTitles(GroupWiseFixturesActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Fails with a NullPointerException if a tab has no custom view.
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tabtitle)).getText().toString());
        }
        return titles;
    }

    private static void assertRow(ListView list, int position, String teamA, String teamB, String score, String status, String detail) {
        // No view to reuse is passed, so the row is built fresh from the adapter.
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(teamA, text(row, R.id.team1Name));
        assertEquals(teamB, text(row, R.id.team2Name));
        assertEquals(score, text(row, R.id.scores));
        assertEquals(status, text(row, R.id.titleOfMatch));
        // Rows show the detail in R.id.details, while the detail screen uses R.id.matchDetail.
        assertEquals(detail, text(row, R.id.details));
    }

    private static void click(ListView list, int position) {
        // Uses the position as the row id too; this runs the list's item click listener as a tap
        // would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void assertDetailOpened(GroupWiseFixturesActivity activity, String teamA, String teamB, String score, String status, String detail) {
        // Takes the next intent the activity started and removes it from the shadow's record, so
        // each call sees a later start. If nothing was started it returns null, and the test fails
        // here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FixturesDetailActivity.class.getName(), started.getComponent().getClassName());
        Bundle extras = started.getExtras();
        assertEquals(teamA, extras.getString("TEAM_A_NAME"));
        assertEquals(teamB, extras.getString("TEAM_B_NAME"));
        assertEquals(score, extras.getString("SCORES"));
        assertEquals(status, extras.getString("STATUS"));
        assertEquals(detail, extras.getString("DETAIL"));
    }
}
