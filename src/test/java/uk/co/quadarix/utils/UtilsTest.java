/*
 * Checks two Utils behaviours. When the first screen starts, the ad unit ids are copied from the
 * database's AddsSetting node into Constants, and a screen started later uses them for its banner.
 * statusText maps a match status number to its label.
 */
package uk.co.quadarix.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.quadarix.TestSupport;
import uk.co.quadarix.activity.LiveScoresActivity;
import uk.co.quadarix.constants.Constants;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void addMobWithoutBannerIdReadsTheAdKeys() throws Exception {
        TestSupport.runAsyncTasksInline();
        TestSupport.useDatabase("{\"Live\":{\"Status\":0},\"Standings\":{},"
                + "\"AddsSetting\":{\"BannerUnitId\":\"banner-7\",\"IntUnitId\":\"interstitial-7\"}}");
        // Cleared first, so the asserted values are ones the activity read, not ones left by
        // another test.
        Constants.BANNER_UNIT_ID = "";
        Constants.INTERSTITIAL_UNIT_ID = "";
        Robolectric.buildActivity(LiveScoresActivity.class).setup();
        TestSupport.idle();
        assertEquals("banner-7", Constants.BANNER_UNIT_ID);
        assertEquals("interstitial-7", Constants.INTERSTITIAL_UNIT_ID);

        // A second activity, built after the ids are set, must give its banner the unit id
        // banner-7.
        LiveScoresActivity next = Robolectric.buildActivity(LiveScoresActivity.class).setup().get();
        assertEquals("banner-7", TestSupport.banner(next.getWindow().getDecorView()).getAdUnitId());
    }

    @Test
    public void statusTextNamesThePhases() {
        assertEquals("First Half", Utils.statusText(1L));
        assertEquals("Second Half", Utils.statusText(2L));
        assertEquals("Done", Utils.statusText(3L));
        // 0, 9 and null all give "Upcomming Match", exactly as spelled in the code.
        assertEquals("Upcomming Match", Utils.statusText(0L));
        assertEquals("Upcomming Match", Utils.statusText(9L));
        assertEquals("Upcomming Match", Utils.statusText(null));
    }
}
