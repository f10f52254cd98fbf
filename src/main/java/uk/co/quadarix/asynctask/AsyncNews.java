package uk.co.quadarix.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import uk.co.quadarix.arrayadapter.NewsArrayAdapter;
import uk.co.quadarix.constants.Constants;
import uk.co.quadarix.utils.GsonHandler;
import uk.co.quadarix.utils.ServerConnection;

/**
 * Fetches the news feed off the main thread, then fills the ListView and hides the progress bar on
 * the main thread.
 */
public class AsyncNews extends AsyncTask<String, Integer, String> {

    private final Context context;
    ListView newsList;
    ProgressBar progressBar;
    String[] newsDescription;

    public AsyncNews(Context context, ListView newsList, ProgressBar progressBar) {
        this.context = context;
        this.newsList = newsList;
        this.progressBar = progressBar;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected String doInBackground(String... Strings) {

        try {
            newsDescription = ServerConnection.sendNewsRequestToApi(Constants.NEWS_API_LINK);
        } catch (Exception e) {
            // The task still finishes after a failure, so onPostExecute runs with whatever
            // GsonHandler.listOfNews already holds.
            Log.e("ERROR", e.toString(), e);
        }

        return null;
    }

    @Override
    protected void onPostExecute(String result) {

        String[] titleList = new String[GsonHandler.listOfNews.size()];
        String[] DescriptionList = new String[GsonHandler.listOfNews.size()];
        String[] urlList = new String[GsonHandler.listOfNews.size()];
        String[] urlToImageList = new String[GsonHandler.listOfNews.size()];
        // Rows come from GsonHandler.listOfNews, not from newsDescription.
        for (int i = 0; i < GsonHandler.listOfNews.size(); i++) {
            try {
                // Decoding turns "%xx" escapes and "+" into characters, so "World+Cup%21" becomes
                // "World Cup!". A lone "%", as in "50% of fans", is not an escape and throws
                // IllegalArgumentException, which leaves the rest of that row unset.
                titleList[i] = URLDecoder.decode(GsonHandler.listOfNews.get(i).getTitle(), "UTF-8");
                DescriptionList[i] = URLDecoder.decode(GsonHandler.listOfNews.get(i).getDescription(), "UTF-8");
                urlList[i] = URLDecoder.decode(GsonHandler.listOfNews.get(i).getUrl(), "UTF-8");
                urlToImageList[i] = URLDecoder.decode(GsonHandler.listOfNews.get(i).getUrlToImage(), "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }


        NewsArrayAdapter newsArrayAdapter = new NewsArrayAdapter(context,
                titleList, DescriptionList, urlList, urlToImageList);
        newsList.setAdapter(newsArrayAdapter);

        // The bar is hidden only after the adapter is set, so it stays visible for the whole load.
        progressBar.setVisibility(View.INVISIBLE);

    }

}
