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
import uk.co.quadarix.asynctask.AsyncFixturesGroupD;
import uk.co.quadarix.constants.Constants1;
import uk.co.quadarix.utils.Utils;

/**
 * Group D tab. AsyncFixturesGroupD fills the rows, and tapping a row opens FixturesDetailActivity.
 */
public class GroupDFragment extends Fragment{

    int groupNo;

    private AdView mAdView;

    public GroupDFragment() {

    }

    /**
     * groupNo is passed to the fixtures task; the no-argument constructor leaves it at 0.
     */
    public GroupDFragment(int groupNo){
        this.groupNo = groupNo;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tab_group_d, container, false);
        TextView mamtaProfileTV = (TextView) view.findViewById(R.id.textViewMamtaProfile);

        ListView fixtureList = (ListView) view.findViewById(R.id.group_d_list);

        addMob(view);

        AsyncFixturesGroupD fixturesAsyncTask =new AsyncFixturesGroupD(
                getActivity().getApplicationContext(), fixtureList, groupNo);
        fixturesAsyncTask.execute();

        // position indexes Constants1.groupDFixtures directly, so the list's rows must stay in the
        // same order as that list.
        fixtureList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent FixturesDetailIntent = new Intent(getActivity(), FixturesDetailActivity.class);
                Bundle extras = new Bundle();
                // Prefixing "" turns a null field into the text "null" rather than a null extra.
                extras.putString("TEAM_A_NAME",""+ Constants1.groupDFixtures.get(position).getTeamA());
                extras.putString("TEAM_B_NAME",""+ Constants1.groupDFixtures.get(position).getTeamB());
                // A team A score of 2 and a team B score of 1 give "( 2 - 1 )".
                String scores = "( "+Constants1.groupDFixtures.get(position).getTeamAScores()+" - "+Constants1.groupDFixtures.get(position).getTeamBScores()+" )";
                extras.putString("SCORES",""+scores);
                extras.putString("STATUS",""+ Constants1.groupDFixtures.get(position).getStatus());
                extras.putString("DETAIL",""+Constants1.groupDFixtures.get(position).getDetail());

                FixturesDetailIntent.putExtras(extras);

                startActivity(FixturesDetailIntent);

            }
        });


        return view;

    }


    /**
     * Loads the banner into the AdView from the layout, so the layout must contain R.id.adView or
     * loadAd throws NullPointerException.
     */
    public void addMob(View view){
        AdView adView = new AdView(getContext());
        if(Constants1.BANNER_UNIT_ID== ""){
            Utils.addKeys();
        }
        adView.setAdUnitId(Constants1.BANNER_UNIT_ID);
        mAdView = (AdView)view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

}
