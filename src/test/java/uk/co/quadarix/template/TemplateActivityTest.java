/*
 * Checks the navigation shared by the app's screens, with LiveScoresActivity as the host. Each
 * drawer item must start its screen with the right cameFrom extra, and the toolbar button and back
 * key must open and close the drawer. setUp loads a database with a not-live match and empty
 * standings, then builds the activity and idles so its startup work is done. Robolectric does not
 * draw, so slide advances the clock and the drawer's scroller by hand before each drawer-state
 * check.
 */
package uk.co.quadarix.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.pk.quadarix.fifaworldcuprussia2018.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.quadarix.TestSupport;
import uk.co.quadarix.activity.GroupWiseFixturesActivity;
import uk.co.quadarix.activity.LiveScoresActivity;
import uk.co.quadarix.activity.NewsActivity;
import uk.co.quadarix.activity.RecomendedActivity;
import uk.co.quadarix.activity.StreamYoutubeActivity;

@RunWith(RobolectricTestRunner.class)
public class TemplateActivityTest {
    LiveScoresActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.runAsyncTasksInline();
        TestSupport.useDatabase("{\"Live\":{\"Status\":0},\"Standings\":{}}");
        activity = Robolectric.buildActivity(LiveScoresActivity.class).setup().get();
        TestSupport.idle();
    }

    @Test
    public void eachMenuItemStartsItsScreen() {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_live_scores, R.id.nav_group_stage, R.id.nav_knockouts, R.id.nav_all_matches,
                R.id.nav_news, R.id.nav_live_stream, R.id.nav_recommended};
        Class<?>[] screens = {LiveScoresActivity.class, GroupWiseFixturesActivity.class, GroupWiseFixturesActivity.class,
                GroupWiseFixturesActivity.class, NewsActivity.class, StreamYoutubeActivity.class, RecomendedActivity.class};
        // -1 is also the default passed to getIntExtra, so it matches an intent with no cameFrom
        // extra. The three fixtures items must pass 1, 2 and 3 so the one target activity can tell
        // them apart.
        int[] cameFrom = {-1, 1, 2, 3, -1, -1, -1};
        assertEquals(items.length, navigation.getMenu().size());
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction must report the item as handled. getNextStartedActivity
            // hands back started intents one at a time, so each pass reads the one this item's
            // click produced.
            assertTrue(navigation.getMenu().performIdentifierAction(items[i], 0));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(cameFrom[i], started.getIntExtra("cameFrom", -1));
        }
    }

    /** Robolectric draws nothing, so the drawer's slide is stepped here as drawing would. */
    private static void slide(DrawerLayout drawer) {
        // Fifty 20 ms steps give one second of looper time, with computeScroll after each step
        // moving the drawer as a drawing pass would.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    @Test
    public void toolbarButtonOpensTheDrawerAndBackClosesItFirst() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The drawer button is found by type, by clicking every ImageButton child of the toolbar.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        slide(drawer);
        // The drawer is expected on the END side.
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));

        // The first back press must only close the open drawer and leave the activity running;
        // only the second press finishes it.
        activity.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
