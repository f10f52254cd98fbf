/*
 * Checks the rows CustomArrayAdapter builds: the label, the icon chosen by the third constructor
 * argument, and a second text that is hidden for plain string arrays but filled for the user
 * profile list. Rows come from getView with no recycled view and a bare ListView as parent, so no
 * activity is needed.
 */
package uk.co.quadarix.arrayadapter;

import static uk.co.quadarix.TestSupport.drawable;
import static uk.co.quadarix.TestSupport.text;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.pk.quadarix.fifaworldcuprussia2018.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.quadarix.constants.Constants;

@RunWith(RobolectricTestRunner.class)
public class CustomArrayAdapterTest {
    final Context context = RuntimeEnvironment.getApplication();
    final ListView list = new ListView(context);

    @Test
    public void rowsShowTheTextWithThePlayOrTheForwardIcon() {
        // Third argument 1 is expected to give the play icon; 0 gives the forward icon, checked
        // below.
        View play = new CustomArrayAdapter(context, new String[]{"Highlights"}, 1).getView(0, null, list);
        assertEquals("Highlights", text(play, R.id.secondLine));
        assertEquals(android.R.drawable.ic_media_play, drawable(play, android.support.v4.R.id.icon));
        assertEquals(View.GONE, play.findViewById(R.id.hiddentext).getVisibility());

        View forward = new CustomArrayAdapter(context, new String[]{"Fixtures"}, 0).getView(0, null, list);
        assertEquals(R.drawable.forward, drawable(forward, android.support.v4.R.id.icon));
    }

    @Test
    public void profileListShowsTheProfileLabels() {
        // With Constants.USER_PROFILE_LIST the second text becomes visible and holds a value for
        // each label, as checked for rows 0 and 1.
        CustomArrayAdapter adapter = new CustomArrayAdapter(context, Constants.USER_PROFILE_LIST, 0);
        View matches = adapter.getView(0, null, list);
        assertEquals("Matches", text(matches, R.id.secondLine));
        assertEquals(View.VISIBLE, matches.findViewById(R.id.hiddentext).getVisibility());
        assertEquals("John Sample", text(matches, R.id.hiddentext));
        assertEquals("English", text(adapter.getView(1, null, list), R.id.hiddentext));
    }
}
