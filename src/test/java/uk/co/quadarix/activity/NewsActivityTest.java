/*
 * Checks with Robolectric that the news screen fetches articles from a local stub HTTP server,
 * lists only some of them in their original order, and hides its progress bar once loading ends,
 * whether the request works or not. setUp makes async tasks run inline and starts the server with
 * two canned bodies. It also saves the static news link, so tearDown can restore it and stop the
 * server, and a test that rewrites the link does not leak into later tests. Each test builds the
 * activity, idles the main looper so queued work finishes, then reads the rows back through the
 * list's adapter.
 */
package uk.co.quadarix.activity;

import static uk.co.quadarix.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pk.quadarix.fifaworldcuprussia2018.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubHttpServer;
import uk.co.quadarix.TestSupport;
import uk.co.quadarix.constants.Constants;
import uk.co.quadarix.managedbeans.News;
import uk.co.quadarix.utils.GsonHandler;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    /**
     * Three articles, of which the tests expect only the first and third in the list: both have
     * source id bbc-news. The cnn article is expected to be dropped even though its title also
     * contains FIFA World Cup.
     */
    private static final String NEWS = """
            {"articles": [
              {"source": {"id": "bbc-news"}, "language": "en", "title": "FIFA World Cup opens",
               "description": "Hosts win the opener with 60% of the ball", "url": "http://n/1", "urlToImage": "http://i/1",
               "publishedAt": "2018-06-14T18:00:00Z"},
              {"source": {"id": "cnn"}, "language": "en", "title": "FIFA World Cup on CNN",
               "description": "Other source", "url": "http://n/x", "urlToImage": "http://i/x",
               "publishedAt": "2018-06-14T19:00:00Z"},
              {"source": {"id": "bbc-news"}, "language": "en", "title": "Final preview",
               "description": "The FIFA World Cup final is on Sunday", "url": "http://n/2",
               "urlToImage": "http://i/2", "publishedAt": "2018-07-14T10:00:00Z"}
            ]}""";

    private StubHttpServer server;
    private String originalLink;

    @Before
    public void setUp() throws Exception {
        TestSupport.runAsyncTasksInline();
        server = TestSupport.startServer(TestSupport.file(NEWS), TestSupport.file("{}"));
        // Saved because the second test points this static field at another URL.
        originalLink = Constants.NEWS_API_LINK;
    }

    @After
    public void tearDown() {
        Constants.NEWS_API_LINK = originalLink;
        server.stop();
    }

    @Test
    public void listsOnlyTheMatchingArticlesInOrderAndHidesTheProgressBar() {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // Lets the fetch and the adapter update run before the rows are read.
        TestSupport.idle();

        assertArrayEquals(new String[][] {
                {"FIFA World Cup opens", "Hosts win the opener with 60% of the ball", "http://n/1"},
                {"Final preview", "The FIFA World Cup final is on Sunday", "http://n/2"}}, rows(activity));
        // Checked as "not VISIBLE", so either GONE or INVISIBLE passes.
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.progressbar_news).getVisibility());
    }

    @Test
    public void refusedRequestShowsAnEmptyListAndHidesTheProgressBar() {
        // Redirects the static link to a path on the stub server for which the test expects an
        // empty list.
        Constants.NEWS_API_LINK = server.baseUrl() + "/v2/everything?language=en&q=fifa&sources=bbc-news";
        // A stale item is put in the shared static news list first, so an empty result also shows
        // that leftovers from an earlier load are not displayed.
        News stale = new News();
        stale.setTitle("stale");
        GsonHandler.listOfNews.add(stale);

        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        TestSupport.idle();

        assertEquals(0, rows(activity).length);
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.progressbar_news).getVisibility());
    }

    /**
     * Renders every row through the adapter with no recycled view and collects its title,
     * description and url text, so the result is what the adapter would show, in adapter order.
     */
    private static String[][] rows(NewsActivity activity) {
        ListView listView = activity.findViewById(R.id.listview_news);
        ListAdapter adapter = listView.getAdapter();
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, listView);
            rows.add(new String[] {text(row, R.id.news_title), text(row, R.id.news_description), text(row, R.id.news_url)});
        }
        return rows.toArray(new String[0][]);
    }
}
