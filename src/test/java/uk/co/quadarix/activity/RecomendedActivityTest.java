/*
 * Checks the recommended-apps screen in one pass over one activity. The grid must show four cells
 * filled from the Constants arrays with matching logos, and a tap must open that app's link with a
 * view intent. The back button must then finish the screen, and it is pressed last because it ends
 * the activity.
 */
package uk.co.quadarix.activity;

import static uk.co.quadarix.TestSupport.drawable;
import static uk.co.quadarix.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.pk.quadarix.fifaworldcuprussia2018.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.quadarix.constants.Constants;

@RunWith(RobolectricTestRunner.class)
public class RecomendedActivityTest {

    @Test
    public void showsTheAppsOpensTheTappedOneAndGoesBack() {
        RecomendedActivity activity = Robolectric.buildActivity(RecomendedActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridview);
        // Logos listed in the same order as Constants.TITLES_OF_APP, so index i of each array
        // describes the same cell.
        int[] logos = {R.drawable.wowbox_logo, R.drawable.easypasa_logo, R.drawable.contact_logo, R.drawable.goonj_logo};
        assertEquals(4, grid.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            assertEquals(Constants.TITLES_OF_APP[i], text(row, R.id.title_of_app));
            assertEquals(Constants.DESCRIPTION_OF_APP[i], text(row, R.id.description_of_app));
            assertEquals(logos[i], drawable(row, R.id.app_logo));
        }

        // Taps the second cell (position 1). Robolectric records the intent instead of launching
        // it, and the test expects APPS_LINK[1] as its data.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Constants.APPS_LINK[1], started.getDataString());

        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
