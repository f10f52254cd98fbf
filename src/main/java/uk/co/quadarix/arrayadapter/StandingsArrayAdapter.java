/*
 * Lays out one standings row per team, with eight text columns filled from string arrays that load
 * builds out of Constants.standingsList. The constructor calls load, so the arrays exist before
 * getCount or getView run, and getView reads all eight arrays at the row's position.
 */
package uk.co.quadarix.arrayadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pk.quadarix.fifaworldcuprussia2018.R;

import uk.co.quadarix.constants.Constants;

/**
 * Shows a snapshot of Constants.standingsList copied by load. Later changes to that list appear
 * only after load runs again.
 */
public class StandingsArrayAdapter extends BaseAdapter {

    /**
     * Each String[] field holds one column, all of equal length as set by load; each TextView
     * field is reassigned for the row getView last inflated.
     */
    Context context;
    LayoutInflater inflter;
    String[] A;
    TextView AText;
    String[] D;
    TextView DText;
    String[] L;
    TextView LText;
    String[] P;
    TextView PText;
    String[] Pts;
    TextView PtsText;
    String[] TeamName;
    TextView TeamNameText;
    TextView title;
    String[] W;
    TextView WText;
    String[] F;
    TextView FText;

    public StandingsArrayAdapter(Context applicationContext) {
        context = applicationContext;
        inflter = (LayoutInflater.from(applicationContext));
        load();

    }


    // Copies every column of the shared standings list into per-column string arrays
    public void load() {
        // load replaces the arrays but does not call notifyDataSetChanged, so a list already on
        // screen changes only when the caller triggers that.
        A = new String[Constants.standingsList.size()];
        D = new String[Constants.standingsList.size()];
        L = new String[Constants.standingsList.size()];
        P = new String[Constants.standingsList.size()];
        Pts = new String[Constants.standingsList.size()];
        W = new String[Constants.standingsList.size()];
        F = new String[Constants.standingsList.size()];
        TeamName = new String[Constants.standingsList.size()];

        // For example, a list of four teams gives eight arrays of length 4, and getCount then
        // returns 4.
        for (int i = 0; i < Constants.standingsList.size(); i++) {
            // Each getter result goes through toString, so a null value in any column throws
            // NullPointerException and leaves the arrays partly filled.
            A[i] = Constants.standingsList.get(i).getA().toString();
            D[i] = Constants.standingsList.get(i).getD().toString();
            L[i] = Constants.standingsList.get(i).getL().toString();
            P[i] = Constants.standingsList.get(i).getP().toString();
            Pts[i] = Constants.standingsList.get(i).getPts().toString();
            W[i] = Constants.standingsList.get(i).getW().toString();
            F[i] = Constants.standingsList.get(i).getF().toString();
            TeamName[i] = Constants.standingsList.get(i).getTeamName().toString();
        }


    }


    @Override
    public int getCount() {
        // Any column gives the row count, since load makes all eight the same length.
        return D.length;
    }

    @Override
    public String getItem(int position) {
        // The item for a row is its D column value, not the team name.
        return D[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on each call and the passed-in view is not reused.
        view = inflter.inflate(R.layout.standings_list, null);
        AText = (TextView) view.findViewById(R.id.a);
        DText = (TextView) view.findViewById(R.id.d);
        LText = (TextView) view.findViewById(R.id.l);
        PText = (TextView) view.findViewById(R.id.p);
        PtsText = (TextView) view.findViewById(R.id.pts);
        WText = (TextView) view.findViewById(R.id.w);
        FText = (TextView) view.findViewById(R.id.f);
        TeamNameText = (TextView) view.findViewById(R.id.team_name);
        AText.setText(A[position]);
        DText.setText(D[position]);
        LText.setText(L[position]);
        PText.setText(P[position]);
        PtsText.setText(Pts[position]);
        WText.setText(W[position]);
        FText.setText(F[position]);
        TeamNameText.setText(TeamName[position]);


        return view;
    }
}
