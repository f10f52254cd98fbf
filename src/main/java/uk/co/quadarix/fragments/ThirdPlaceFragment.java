/*
 * Shows the third-place fixtures in a list under a banner ad. onCreateView inflates the layout,
 * adds the banner, starts an AsyncThirdplaceFixtures task to populate the list, and then sets a
 * click handler that opens FixturesDetailActivity. The handler reads the tapped match from the
 * static list Constants.thirdPlaceFixtures by row position. The task is kept in a field so that
 * onDestroyView can detach its listener when the view goes.
 */
package uk.co.quadarix.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pk.quadarix.fifaworldcuprussia2018.R;

import uk.co.quadarix.activity.FixturesDetailActivity;
import uk.co.quadarix.asynctask.AsyncThirdplaceFixtures;
import uk.co.quadarix.constants.Constants;

/**
 * Lists Constants.thirdPlaceFixtures entries filled by a background task; tapping a row opens the
 * fixture detail screen.
 */
public class ThirdPlaceFragment extends Fragment {
    /**
     * Filled in from the arguments on each onCreateView and used only as the group number given to
     * the fixtures task.
     */
    int groupNo;
    Typeface typeface;
    private AdView mAdView;
    /**
     * Set on every onCreateView, so after a view is recreated it refers to the newest task.
     */
    AsyncThirdplaceFixtures fixturesAsyncTask;






    public ThirdPlaceFragment() {

    }

    public ThirdPlaceFragment(int groupNo) {
        this.groupNo = groupNo;
        Bundle args = new Bundle();
        args.putInt("groupNo", groupNo);
        // Storing the value in the arguments bundle is what lets onCreateView recover it; without
        // this, getInt would return 0.
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // the arguments bring groupNo back when the system recreates this fragment
        groupNo = getArguments().getInt("groupNo");
        View view = inflater.inflate(R.layout.fragment_tab_third_place, container,
                false);
        TextView textViewProfile = (TextView) view
                .findViewById(R.id.textViewMamtaProfile);

        ListView fixtureList = (ListView) view.findViewById(R.id.third_place_list);
        // The banner goes into R.id.ad_container before any fixture data exists.
        addMob(view);
        // The task receives the application context, the ListView to fill and the group number.
        fixturesAsyncTask = new AsyncThirdplaceFixtures(getActivity().getApplicationContext(), fixtureList, groupNo);
        // The load runs off the main thread; until it completes, the list shows no rows to tap.
        fixturesAsyncTask.execute();

        fixtureList.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            // position indexes Constants.thirdPlaceFixtures directly, so row order must match
            // that list.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent FixturesDetailIntent = new Intent(
                        getActivity(),
                        FixturesDetailActivity.class);

                Bundle extras = new Bundle();
                // Each extra is made a String with a "" prefix, so a null field arrives as the
                // text "null".
                extras.putString("TEAM_A_NAME", "" + Constants.thirdPlaceFixtures.get(position).getTeamA());
                extras.putString("TEAM_B_NAME", "" + Constants.thirdPlaceFixtures.get(position).getTeamB());
                // The scores are joined with the spacing kept as written, for example 1 and 1 give
                // "( 1 - 1 )".
                String scores = "( " + Constants.thirdPlaceFixtures.get(position).getTeamAScores() + " - " + Constants.thirdPlaceFixtures.get(position).getTeamBScores() + " )";
                extras.putString("SCORES", "" + scores);
                extras.putString("STATUS", "" + Constants.thirdPlaceFixtures.get(position).getStatus());
                extras.putString("DETAIL", "" + Constants.thirdPlaceFixtures.get(position).getDetail());

                FixturesDetailIntent.putExtras(extras);
                startActivity(FixturesDetailIntent);
            }
        });


        return view;
    }
    public void addMob(View view) {

        // A new banner is made for each view that is created, and it is tied to the fragment's
        // context.
        AdView adView = new AdView(getContext());
        adView.setAdSize(AdSize.BANNER);
            // This must come before loadAd; it takes the current value of Constants.BANNER_UNIT_ID
            // as it is.
            adView.setAdUnitId(Constants.BANNER_UNIT_ID);
            // The layout must contain R.id.ad_container, or it is null and addView throws.
            mAdView = adView;
            ((ViewGroup) view.findViewById(R.id.ad_container)).addView(mAdView);

            // A plain request with default settings; the ad arrives asynchronously after this
            // method returns.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);




    }

    @Override
    public void onDestroyView() {
        // By this point onCreateView has already assigned fixturesAsyncTask, so the listener
        // removal below always has a task to act on.
        super.onDestroyView();
        // the list is gone with the view, so its database listener goes too
        fixturesAsyncTask.removeListener();
    }
}
