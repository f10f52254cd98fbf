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
import uk.co.quadarix.asynctask.AsyncFinalFixtures;
import uk.co.quadarix.constants.Constants;
import uk.co.quadarix.utils.Utils;

/**
 * Final tab. AsyncFinalFixtures fills the rows, and tapping a row opens FixturesDetailActivity.
 */
public class FianlFragment extends Fragment{

    Typeface typeface;
    int groupNo;
    private AdView mAdView;
    AsyncFinalFixtures fixturesAsyncTask;

    public FianlFragment() {

    }

    /**
     * groupNo is passed to the fixtures task and kept in the arguments, which the system hands
     * back when it recreates this fragment through the no-argument constructor.
     */
    public FianlFragment(int groupNo){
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
        View view = inflater.inflate(R.layout.fragment_tab_final, container, false);
        TextView mamtaProfileTV = (TextView) view.findViewById(R.id.textViewMamtaProfile);

        ListView fixtureList = (ListView) view.findViewById(R.id.final_list);

        addMob(view);


        fixturesAsyncTask =new AsyncFinalFixtures(
                getActivity().getApplicationContext(), fixtureList, groupNo);
        fixturesAsyncTask.execute();


        // position indexes Constants.finalFixtures directly, so the list's rows must stay in the
        // same order as that list.
        fixtureList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent FixturesDetailIntent = new Intent(getActivity(), FixturesDetailActivity.class);
                Bundle extras = new Bundle();
                // Prefixing "" turns a null field into the text "null" rather than a null extra.
                extras.putString("TEAM_A_NAME",""+ Constants.finalFixtures.get(position).getTeamA());
                extras.putString("TEAM_B_NAME",""+ Constants.finalFixtures.get(position).getTeamB());
                // A team A score of 2 and a team B score of 1 give "( 2 - 1 )".
                String scores = "( "+ Constants.finalFixtures.get(position).getTeamAScores()+" - "+Constants.finalFixtures.get(position).getTeamBScores()+" )";
                extras.putString("SCORES",""+ scores);
                extras.putString("STATUS",""+ Constants.finalFixtures.get(position).getStatus());
                extras.putString("DETAIL",""+Constants.finalFixtures.get(position).getDetail());

                FixturesDetailIntent.putExtras(extras);

                startActivity(FixturesDetailIntent);

            }
        });
        return view;

    }


    /**
     * Loads the banner with the configured unit id into the layout's R.id.ad_container, so the
     * layout must contain that slot or addView throws NullPointerException.
     */
    public void addMob(View view){
        AdView adView = new AdView(getContext());
        adView.setAdSize(AdSize.BANNER);
        if(Constants.BANNER_UNIT_ID== ""){
            Utils.addKeys();
        }
        adView.setAdUnitId(Constants.BANNER_UNIT_ID);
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
