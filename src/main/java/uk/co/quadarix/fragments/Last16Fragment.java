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
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pk.quadarix.fifaworldcuprussia2018.R;

import uk.co.quadarix.activity.FixturesDetailActivity;
import uk.co.quadarix.asynctask.AsyncLast16Fixtures;
import uk.co.quadarix.constants.Constants;
import uk.co.quadarix.utils.Utils;

/**
 * Lists Constants.LAST16Fixtures entries filled by a background task; tapping a row opens the
 * fixture detail screen.
 */
public class Last16Fragment extends Fragment {
    int groupNo;
    private AdView mAdView;
    AsyncLast16Fixtures fixturesAsyncTask;

    public Last16Fragment() {

    }

    public Last16Fragment(int groupNo) {
        this.groupNo = groupNo;
        Bundle args = new Bundle();
        args.putInt("groupNo", groupNo);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // the arguments bring groupNo back when the system recreates this fragment
        groupNo = getArguments().getInt("groupNo");
        View view = inflater.inflate(R.layout.fragment_tab_group_last16, container,
                false);
        TextView textViewProfile = (TextView) view
                .findViewById(R.id.textViewMamtaProfile);
        ListView fixtureList = (ListView) view.findViewById(R.id.last16_list);

        // The task gets the application context, not the activity.
        fixturesAsyncTask = new AsyncLast16Fixtures(getActivity().getApplicationContext(), fixtureList, groupNo);
        fixturesAsyncTask.execute();



        fixtureList.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            // position indexes Constants.LAST16Fixtures directly, so row order must match that
            // list.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent FixturesDetailIntent = new Intent(
                        getActivity(),
                        FixturesDetailActivity.class);

                Bundle extras = new Bundle();
                // Prefixing "" turns a null value into the text "null", so no extra is ever null.
                extras.putString("TEAM_A_NAME", "" + Constants.LAST16Fixtures.get(position).getTeamA());
                extras.putString("TEAM_B_NAME", "" + Constants.LAST16Fixtures.get(position).getTeamB());
                // Example: scores 1 and 1 give "( 1 - 1 )".
                String scores = "( " + Constants.LAST16Fixtures.get(position).getTeamAScores() + " - " + Constants.LAST16Fixtures.get(position).getTeamBScores() + " )";
                extras.putString("SCORES", "" + scores);
                extras.putString("STATUS", "" + Constants.LAST16Fixtures.get(position).getStatus());
                extras.putString("DETAIL", "" + Constants.LAST16Fixtures.get(position).getDetail());

                FixturesDetailIntent.putExtras(extras);
                startActivity(FixturesDetailIntent);
            }
        });

        // Here the banner loads only after the list task and click handler are set up.
        addMob(view);
        return view;
    }
    public void addMob(View view) {

        AdView adView = new AdView(getContext());
        adView.setAdSize(AdSize.BANNER);
        // Load the ad keys if the banner id has not been set yet
        if(Constants.BANNER_UNIT_ID == "") {
            Utils.addKeys();
        }

        adView.setAdUnitId(Constants.BANNER_UNIT_ID);
        // The layout must contain R.id.ad_container, or it is null and addView throws.
        mAdView = adView;
        ((ViewGroup) view.findViewById(R.id.ad_container)).addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder()
        .build();
        mAdView.loadAd(adRequest);




    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the list is gone with the view, so its database listener goes too
        fixturesAsyncTask.removeListener();
    }
}
