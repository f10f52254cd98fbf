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
import uk.co.quadarix.asynctask.AsyncFixturesGroupG;
import uk.co.quadarix.constants.Constants;
import uk.co.quadarix.utils.Utils;

/**
 * Lists group G fixtures filled by a background task; tapping a row opens the fixture detail
 * screen.
 */
public class GroupGFragment extends Fragment {
    /**
     * Read back from the arguments, so it survives the system's recreation of this fragment.
     */
    int groupNo;
    private AdView mAdView;
    AsyncFixturesGroupG fixturesAsyncTask;

    public GroupGFragment() {

    }

    public GroupGFragment(int groupNo) {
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
        View view = inflater.inflate(R.layout.fragment_tab_group_g, container,
                false);
        TextView textViewProfile = (TextView) view
                .findViewById(R.id.textViewMamtaProfile);

        ListView fixtureList = (ListView) view.findViewById(R.id.group_g_list);
        // Runs after inflation because the banner is looked up in the inflated view.
        addMob(view);
        fixturesAsyncTask = new AsyncFixturesGroupG(getActivity().getApplicationContext(), fixtureList, groupNo);
        fixturesAsyncTask.execute();

        fixtureList.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            // position indexes Constants.groupGFixtures directly, so row order must match that
            // list.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent FixturesDetailIntent = new Intent(
                        getActivity(),
                        FixturesDetailActivity.class);

                Bundle extras = new Bundle();
                // Prefixing "" turns a null value into the text "null", so no extra is ever null.
                extras.putString("TEAM_A_NAME", "" + Constants.groupGFixtures.get(position).getTeamA());
                extras.putString("TEAM_B_NAME", "" + Constants.groupGFixtures.get(position).getTeamB());
                // Example: scores 2 and 1 give "( 2 - 1 )".
                String scores = "( " + Constants.groupGFixtures.get(position).getTeamAScores() + " - " + Constants.groupGFixtures.get(position).getTeamBScores() + " )";
                extras.putString("SCORES", "" + scores);
                extras.putString("STATUS", "" + Constants.groupGFixtures.get(position).getStatus());
                extras.putString("DETAIL", "" + Constants.groupGFixtures.get(position).getDetail());

                FixturesDetailIntent.putExtras(extras);
                startActivity(FixturesDetailIntent);
            }
        });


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

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the list is gone with the view, so its database listener goes too
        fixturesAsyncTask.removeListener();
    }
}
