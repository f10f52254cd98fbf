/*
 * Fills a list with one row per string in the given array, showing the string in the regular asset
 * font beside an icon chosen by iconFlag. When the array is the profile list constant, getView
 * also calls setTitleLabels. That method reaches the row through the shared thisView field, so it
 * only works after getView has stored the freshly inflated row there.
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

public class CustomArrayAdapter extends BaseAdapter {
    Context context;
    int iconFlag;
    String[] custom_list;
    LayoutInflater inflter;
    Typeface typeface;
    View thisView =null;
    int profileFlag=0;

    public CustomArrayAdapter(Context applicationContext, String[] custom_list, int iconFlag) {
        this.context = applicationContext;
        this.inflter = (LayoutInflater.from(applicationContext));
        this.custom_list = custom_list;
        this.iconFlag=iconFlag;
        // Arrays compare by identity, so this holds only when the caller passes that very array
        // object; an equal copy leaves profileFlag at 0.
        if (custom_list.equals(Constants.USER_PROFILE_LIST)){
           profileFlag=1; }

    }

    @Override
    public int getCount() {
        return custom_list.length;
    }

    @Override
    public String getItem(int i) {
        return custom_list[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view argument is discarded.
        view = inflter.inflate(R.layout.details_list, null);
        thisView=view;
        TextView secondLine = (TextView) view.findViewById(R.id.secondLine);
        ImageView icon = (ImageView) view.findViewById(android.support.v4.R.id.icon);

        // Any iconFlag other than 1, including 0, gets the forward drawable.
        if (iconFlag == 1) {

            icon.setImageResource(android.R.drawable.ic_media_play);

        } else {

            icon.setImageResource(R.drawable.forward);
        }
        if(profileFlag ==1){
            setTitleLabels(i);
        }
        typeface= Typeface.createFromAsset(context.getAssets(),Constants.REGULAR_FONT_FILE_PATH_AND_NAME);
        Utils.setListTextViewPoperties(secondLine,typeface);
        secondLine.setText(custom_list[i]);
        return view;
    }

    public void setTitleLabels(int i) {
        TextView hiddentText = (TextView) thisView.findViewById(R.id.hiddentext);
         hiddentText.setVisibility(View.VISIBLE);
        // Only rows 0 and 1 get fixed text; from row 2 on, the label is made visible but keeps
        // whatever text the layout gives it.
        if (i==0){
            hiddentText.setText("John Sample");
        }
        if (i==1){
            hiddentText.setText("English");
        }


    }
}
