/*
 * Builds rows for a news list: each getView inflates a news_list row, looks up its image and three
 * text views, and fills the text from the shared static list entry for that position. The image
 * view is set from a local bitmap, and the adapter's own arrays decide only the count and the
 * item.
 */
package uk.co.quadarix.arrayadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pk.quadarix.fifaworldcuprussia2018.R;

import uk.co.quadarix.utils.GsonHandler;

/**
 * Adapter for news rows. The row count comes from newsTitlesList, but the text is read from
 * GsonHandler.listOfNews at the same index, so that list must hold at least as many entries.
 */
public class NewsArrayAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflter;
    String[] newsTitlesList;
    String[] newsDescriptionsList;
    String[] newsUrlsList;
    String[] newsUrlToImagesList;
    ImageView newsImage;
    TextView newsTitle,newsDescription,newsUrl,title;


    /**
     * Keeps the four array references as passed, without copying them.
     */
    public NewsArrayAdapter(Context applicationContext, String[] newsTitles, String[] newsDescriptions, String[] newsUrl, String[] newsUrlToImage) {

        this.context = applicationContext;
        newsTitlesList = newsTitles;
        newsDescriptionsList = newsDescriptions;
        newsUrlsList = newsUrl;
        newsUrlToImagesList = newsUrlToImage;
        inflter = (LayoutInflater.from(applicationContext));
    }


    @Override
    public int getCount() {
        return newsTitlesList.length;
    }

    @Override
    public String getItem(int i) {
        return newsTitlesList[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call instead of filling the view argument.
        view = inflter.inflate(R.layout.news_list, null);
        // With image null, the setImageBitmap call below puts no bitmap in the row's image view.
        Bitmap image = null;
        newsImage = (ImageView) view.findViewById(R.id.news_image);
        newsTitle = (TextView) view.findViewById(R.id.news_title);
        newsDescription =(TextView) view.findViewById(R.id.news_description);
        newsUrl= (TextView) view.findViewById(R.id.news_url);


        // get(i) throws IndexOutOfBoundsException when position i is past the end of listOfNews.
        newsTitle.setText(GsonHandler.listOfNews.get(i).getTitle());

        newsDescription.setText(GsonHandler.listOfNews.get(i).getDescription());

        newsUrl.setText(GsonHandler.listOfNews.get(i).getUrl());

        newsImage.setImageBitmap(image);


        return view;
    }
}
