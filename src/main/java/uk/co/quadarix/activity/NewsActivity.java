/*
 * Shows a news screen: after the shared toolbar and drawer are set up, it looks up a list and a
 * progress bar and hands both, with the application context, to an AsyncNews task that starts
 * immediately.
 */
package uk.co.quadarix.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.pk.quadarix.fifaworldcuprussia2018.R;

import uk.co.quadarix.asynctask.AsyncNews;
import uk.co.quadarix.template.templateActivity;

public class NewsActivity extends templateActivity {
    ProgressBar progressBarNews;
    ListView listViewNews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        intiToolbarAndDrawerItems();
        //Initialize widgets
        progressBarNews=(ProgressBar) findViewById(R.id.progressbar_news);
        listViewNews=(ListView) findViewById(R.id.listview_news);

        //Call Net connection
        AsyncNews asyncNews = new AsyncNews(getApplicationContext(),listViewNews,progressBarNews);
        asyncNews.execute();
    }
}
