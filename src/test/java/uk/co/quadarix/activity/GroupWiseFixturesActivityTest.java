package uk.co.quadarix.activity;

import static uk.co.quadarix.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pk.quadarix.fifaworldcuprussia2018.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubHttpServer;
import uk.co.quadarix.TestSupport;
import uk.co.quadarix.constants.Constants1;

@RunWith(RobolectricTestRunner.class)
public class GroupWiseFixturesActivityTest {
    private StubHttpServer server;

    @Before
    public void setUp() {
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
        GroupWiseFixturesActivity activity = start(Constants1.GROUPWISE_FIXTURES);

        assertEquals(Arrays.asList("Group A", "Group B", "Group C", "Group D", "Group E", "Group F", "Group G", "Group H"),
                tabTitles(activity));
        ListView list = activity.findViewById(R.id.group_a_list);
        assertEquals(2, list.getAdapter().getCount());
        assertRow(list, 0, "Russia", "Saudi Arabia", "( 5 - 0 )", "Done", "14 June, Luzhniki");
        assertRow(list, 1, "Egypt", "Uruguay", "( 0 - 1 )", "First Half", "15 June, Ekaterinburg");

        click(list, 1);
        assertDetailOpened(activity, "Egypt", "Uruguay", "( 0 - 1 )", "First Half", "15 June, Ekaterinburg");
    }

    @Test
    public void knockoutsShowRoundTabsAndThirdPlaceTabOpensItsMatch() throws Exception {
        TestSupport.useDatabase("""
                {"Fixtures": {
                  "last16": {
                    "1": {"Detail": "30 June, Kazan", "TeamA": "France", "TeamB": "Argentina", "TeamAScores": 4, "TeamBScores": 3, "Status": 3}
                  },
                  "thirdPlace": {
                    "1": {"Detail": "14 July, Saint Petersburg", "TeamA": "Belgium", "TeamB": "England", "TeamAScores": 2, "TeamBScores": 0, "Status": 3}
                  }
                }}""");
        server = TestSupport.startServer(TestSupport.file("{}"), TestSupport.file("""
                {"11": [{"Status": "Done", "Detail": "14 July, Saint Petersburg", "TeamA": "Belgium", "TeamB": "England", "TeamAScores": "2", "TeamBScores": "0"}]}"""));
        GroupWiseFixturesActivity activity = start(Constants1.KNOCKOUT_FIXTURES);

        assertEquals(Arrays.asList("Last 16", "Quarter-Final", "Semi-Final", "Third Place", "Final"), tabTitles(activity));
        ListView last16 = activity.findViewById(R.id.last16_list);
        assertEquals(1, last16.getAdapter().getCount());
        assertRow(last16, 0, "France", "Argentina", "( 4 - 3 )", "Done", "30 June, Kazan");

        ViewPager pager = activity.findViewById(R.id.pager);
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
        assertEquals(4, list.getAdapter().getCount());
        assertRow(list, 0, "Russia", "Saudi Arabia", "( 5 - 0 )", "Done", "14 June, Luzhniki");
        assertRow(list, 1, "Portugal", "Spain", "( 3 - 3 )", "Second Half", "15 June, Sochi");
        assertRow(list, 2, "Iran", "Spain", "( 0 - 1 )", "Done", "20 June, Kazan");
        assertRow(list, 3, "Sweden", "England", "( 0 - 0 )", "Upcomming Match", "7 July, Samara");

        click(list, 3);
        assertDetailOpened(activity, "Sweden", "England", "( 0 - 0 )", "Upcomming Match", "7 July, Samara");
    }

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
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tabtitle)).getText().toString());
        }
        return titles;
    }

    private static void assertRow(ListView list, int position, String teamA, String teamB, String score, String status, String detail) {
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(teamA, text(row, R.id.team1Name));
        assertEquals(teamB, text(row, R.id.team2Name));
        assertEquals(score, text(row, R.id.scores));
        assertEquals(status, text(row, R.id.titleOfMatch));
        assertEquals(detail, text(row, R.id.details));
    }

    private static void click(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void assertDetailOpened(GroupWiseFixturesActivity activity, String teamA, String teamB, String score, String status, String detail) {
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
