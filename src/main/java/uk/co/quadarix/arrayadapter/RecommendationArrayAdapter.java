/*
 * Supplies the rows of a list of recommended apps, taking each title and description by position
 * from parallel arrays in Constants and picking a logo by index. getCount takes its length from
 * Constants.TITLES_OF_APP, so Constants.DESCRIPTION_OF_APP must have at least as many entries, or
 * getView throws for the later rows.
 */
package uk.co.quadarix.arrayadapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pk.quadarix.fifaworldcuprussia2018.R;

import uk.co.quadarix.constants.Constants;
import uk.co.quadarix.utils.Utils;

public class RecommendationArrayAdapter extends BaseAdapter {

    Context context;

    int iconFlag;

    LayoutInflater inflter;

    /**
     * Overwritten on each getView call, so it holds only the most recently inflated row.
     */
    View thisView = null;

    Typeface typeface;

    public RecommendationArrayAdapter(Context applicationContext) {
        context = applicationContext;
        inflter = (LayoutInflater.from(applicationContext));

    }

    @Override
    public int getCount() {
        return Constants.TITLES_OF_APP.length;
    }

    @Override
    public String getItem(int position) {
        return Constants.TITLES_OF_APP[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call and the passed-in view is replaced, so no earlier
        // row is reused.
        view = inflter.inflate(R.layout.recommendation_list, null);

        thisView = view;

        TextView titleOfApp = (TextView) thisView.findViewById(R.id.title_of_app);
        TextView descriptionOfApp = (TextView) thisView.findViewById(R.id.description_of_app);
        ImageView icon = (ImageView) thisView.findViewById(R.id.app_logo);

        // The typeface is loaded from assets again for each row and stored in the shared field.
        typeface = Typeface.createFromAsset(context.getAssets(), Constants.REGULAR_FONT_FILE_PATH_AND_NAME);

        Utils.setListTextViewPoperties(titleOfApp, typeface);

        titleOfApp.setText(Constants.TITLES_OF_APP[position]);
        descriptionOfApp.setText(Constants.DESCRIPTION_OF_APP[position]);

        // The first three entries have their own logos; every other entry shares one
        if (position == 0) {
            icon.setImageResource(R.drawable.wowbox_logo);
        } else if (position == 1) {
            icon.setImageResource(R.drawable.easypasa_logo);
        } else if (position == 2) {
            icon.setImageResource(R.drawable.contact_logo);
        } else {
            icon.setImageResource(R.drawable.goonj_logo);
        }

        return view;
    }
}
