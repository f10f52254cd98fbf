package uk.co.quadarix.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pk.quadarix.fifaworldcuprussia2018.R;

import uk.co.quadarix.activity.FixturesDetailActivity;
import uk.co.quadarix.asynctask.AsyncQuaterFianlFixtures;
import uk.co.quadarix.constants.Constants1;

/**
 * Lists Constants1.quaterFianlHFixtures entries filled by a background task; tapping a row opens
 * the fixture detail screen.
 */
public class QuaterFianlFragment extends Fragment {
    int groupNo;
    private AdView mAdView;

    public QuaterFianlFragment() {

    }

    public QuaterFianlFragment(int groupNo) {
        this.groupNo = groupNo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_quater_final, container,
                false);
        TextView textViewProfile = (TextView) view
                .findViewById(R.id.textViewMamtaProfile);

        ListView fixtureList = (ListView) view.findViewById(R.id.quater_fianl_list);
        addMob(view);
        AsyncQuaterFianlFixtures fixturesAsyncTask = new AsyncQuaterFianlFixtures(getActivity().getApplicationContext(), fixtureList, groupNo);
        fixturesAsyncTask.execute();

        fixtureList.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            // position indexes Constants1.quaterFianlHFixtures directly, so row order must match
            // that list.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent FixturesDetailIntent = new Intent(
                        getActivity(),
                        FixturesDetailActivity.class);

                Bundle extras = new Bundle();
                // Prefixing "" turns a null value into the text "null", so no extra is ever null.
                extras.putString("TEAM_A_NAME", "" + Constants1.quaterFianlHFixtures.get(position).getTeamA());
                extras.putString("TEAM_B_NAME", "" + Constants1.quaterFianlHFixtures.get(position).getTeamB());
                // Example: scores 3 and 2 give "( 3 - 2 )".
                String scores = "( " + Constants1.quaterFianlHFixtures.get(position).getTeamAScores() + " - " + Constants1.quaterFianlHFixtures.get(position).getTeamBScores() + " )";
                extras.putString("SCORES", "" + scores);
                extras.putString("STATUS", "" + Constants1.quaterFianlHFixtures.get(position).getStatus());
                extras.putString("DETAIL", "" + Constants1.quaterFianlHFixtures.get(position).getDetail());

                FixturesDetailIntent.putExtras(extras);
                startActivity(FixturesDetailIntent);
            }
        });


        return view;
    }
    /**
     * Unlike the group fragments, this never calls Utils.addKeys, so BANNER_UNIT_ID is used as it
     * stands when this runs.
     */
    public void addMob(View view) {

        AdView adView = new AdView(getContext());

            adView.setAdUnitId(Constants1.BANNER_UNIT_ID);
            // The layout must contain R.id.adView, or this is null and loadAd throws.
            mAdView = (AdView) view.findViewById(R.id.adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

    }
}
