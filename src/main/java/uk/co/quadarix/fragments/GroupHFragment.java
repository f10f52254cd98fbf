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
import uk.co.quadarix.asynctask.AsyncFixturesGroupH;
import uk.co.quadarix.constants.Constants;
import uk.co.quadarix.utils.Utils;

/**
 * Lists group H fixtures filled by a background task; tapping a row opens the fixture detail
 * screen.
 */
public class GroupHFragment extends Fragment {
    /**
     * Read back from the arguments, so it survives the system's recreation of this fragment.
     */
    int groupNo;
    private AdView mAdView;
    AsyncFixturesGroupH fixturesAsyncTask;

    public GroupHFragment() {

    }

    public GroupHFragment(int groupNo) {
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
        View view = inflater.inflate(R.layout.fragment_tab_group_h, container,
                false);
        TextView textViewProfile = (TextView) view
                .findViewById(R.id.textViewMamtaProfile);

        ListView fixtureList = (ListView) view.findViewById(R.id.group_h_list);
        // Needs the inflated view, since the banner is found inside it.
        addMob(view);
        fixturesAsyncTask = new AsyncFixturesGroupH(getActivity().getApplicationContext(), fixtureList, groupNo);
        fixturesAsyncTask.execute();

        fixtureList.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            // position indexes Constants.groupHFixtures directly, so the rows must be in that
            // list's order.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent FixturesDetailIntent = new Intent(
                        getActivity(),
                        FixturesDetailActivity.class);

                Bundle extras = new Bundle();
                // Prefixing "" makes a null value the text "null", so every extra is a non-null
                // string.
                extras.putString("TEAM_A_NAME", "" + Constants.groupHFixtures.get(position).getTeamA());
                extras.putString("TEAM_B_NAME", "" + Constants.groupHFixtures.get(position).getTeamB());
                // Example: scores 0 and 3 give "( 0 - 3 )".
                String scores = "( " + Constants.groupHFixtures.get(position).getTeamAScores() + " - " + Constants.groupHFixtures.get(position).getTeamBScores() + " )";
                extras.putString("SCORES", "" + scores);
                extras.putString("STATUS", "" + Constants.groupHFixtures.get(position).getStatus());
                extras.putString("DETAIL", "" + Constants.groupHFixtures.get(position).getDetail());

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
