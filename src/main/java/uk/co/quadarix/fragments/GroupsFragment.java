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

import com.pk.quadarix.fifaworldcuprussia2018.R;

import uk.co.quadarix.activity.FixturesDetailActivity;
import uk.co.quadarix.asynctask.AsyncFixturesGroup;
import uk.co.quadarix.constants.Constants;

/**
 * Fixture list of all matches; tapping a row opens the detail screen with that match, as the
 * per-group fragments do.
 */
public class GroupsFragment extends Fragment {
    /**
     * Read back from the arguments, so it survives the system's recreation of this fragment.
     */
    int groupNo;
    Typeface typeface;
    AsyncFixturesGroup fixturesAsyncTask;






    public GroupsFragment() {

    }

    public GroupsFragment(int groupNo) {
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
        View view = inflater.inflate(R.layout.fragment_tab_mamta_alerts, container,
                false);
        TextView textViewProfile = (TextView) view
                .findViewById(R.id.textViewMamtaProfile);
        ListView fixtureList = (ListView) view.findViewById(R.id.mamta_alert_profile_list);
        // The font file must exist in assets, or createFromAsset throws.
        typeface = Typeface.createFromAsset(getActivity().getAssets(),
                Constants.REGULAR_FONT_FILE_PATH_AND_NAME);
        textViewProfile.setTypeface(typeface);

        fixturesAsyncTask = new AsyncFixturesGroup(getActivity().getApplicationContext(), fixtureList, groupNo);
        fixturesAsyncTask.execute();

        fixtureList.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent FixturesDetailIntent = new Intent(
                        getActivity(),
                        FixturesDetailActivity.class);

                Bundle extras = new Bundle();

                // position indexes Constants.allFixtures directly, so row order must match that
                // list.
                extras.putString("TEAM_A_NAME", "" + Constants.allFixtures.get(position).getTeamA());
                extras.putString("TEAM_B_NAME", "" + Constants.allFixtures.get(position).getTeamB());
                String scores = "( " + Constants.allFixtures.get(position).getTeamAScores() + " - " + Constants.allFixtures.get(position).getTeamBScores() + " )";
                extras.putString("SCORES", "" + scores);
                extras.putString("STATUS", "" + Constants.allFixtures.get(position).getStatus());
                extras.putString("DETAIL", "" + Constants.allFixtures.get(position).getDetail());

                FixturesDetailIntent.putExtras(extras);
                startActivity(FixturesDetailIntent);
            }
        });


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the list is gone with the view, so its database listener goes too
        fixturesAsyncTask.removeListener();
    }
}
