/*
 * Shows a grid of recommended apps with a custom-font title and a back button. The adapter
 * supplies the cells while Constants.APPS_LINK supplies the links: a tapped cell's position
 * indexes that array, and the resulting URI is opened with an ACTION_VIEW intent.
 */
package uk.co.quadarix.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pk.quadarix.fifaworldcuprussia2018.R;

import uk.co.quadarix.arrayadapter.RecommendationArrayAdapter;
import uk.co.quadarix.constants.Constants;
import uk.co.quadarix.template.templateActivity;

public class RecomendedActivity extends templateActivity {
    Typeface typefaceRegular;
    public DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recomended);
        intiToolbarAndDrawerItems();

        ImageButton back_button = (ImageButton) findViewById(R.id.back_button);
        TextView titleRecomended = (TextView) findViewById(R.id.title_recomended);
        //Font customization
        this.typefaceRegular = Typeface.createFromAsset(getAssets(), Constants.REGULAR_FONT_FILE_PATH_AND_NAME);
        titleRecomended.setTypeface(this.typefaceRegular);
        GridView gridView = (GridView) findViewById(R.id.gridview);
        RecommendationArrayAdapter recommendationArrayAdapter = new RecommendationArrayAdapter(getApplicationContext());
        gridView.setAdapter(recommendationArrayAdapter);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This runs templateActivity's back handling, the same one the system back key
                // reaches, since this class does not override onBackPressed.
                RecomendedActivity.super.onBackPressed();

            }
        });


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The adapter must list apps in the same order as Constants.APPS_LINK and hold no
                // more items than it has; otherwise a tap opens the wrong link or throws
                // ArrayIndexOutOfBoundsException.
                intent.setData(Uri.parse(Constants.APPS_LINK[position]));
                startActivity(intent);
            }
        });

    }

}
