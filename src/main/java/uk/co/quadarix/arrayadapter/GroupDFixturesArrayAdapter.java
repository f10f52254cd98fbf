/*
 * Builds the rows of a fixtures list from five parallel string arrays, with one row for each entry
 * of the first-team array. For each position i, getView inflates a detail_list row, looks up its
 * widgets and stores them in instance fields. It then writes the two team names, the score, the
 * title and the detail text, and finally calls the two flag setters. The flag setters read those
 * same ImageView fields and choose a drawable by an exact, case-sensitive match on the team name.
 * Because they depend on the widgets found by the most recent getView, they only work after
 * getView has run for that row.
 */
package uk.co.quadarix.arrayadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pk.quadarix.fifaworldcuprussia2018.R;

public class GroupDFixturesArrayAdapter extends BaseAdapter {


    //declaring instances and values
    Context context;
    /**
     * Created once in the constructor from the given context and reused for every row that getView
     * inflates.
     */
    LayoutInflater inflter;
    /**
     * The row widgets are fields rather than locals so that getView and the two flag setters can
     * share them. Each getView call overwrites them with the widgets of the row it has just built,
     * so they only ever point at the latest row.
     */
    TextView team1name;
    TextView team2name;
    /**
     * These data arrays belong to this adapter, so each list keeps its own fixtures. Building a
     * new adapter does not change them; calling a setter replaces the data of this instance only.
     */
    String[] team1namesList;
    /**
     * This array is read at the same index as team1namesList, so it must hold at least getCount()
     * entries or getView throws ArrayIndexOutOfBoundsException.
     */
    String[] team2namesList;
    TextView matchScore;
    TextView matchtitle;
    String[] matchScoresList;
    /**
     * The constructor fills this from its status argument, and getView shows it in the
     * titleOfMatch view.
     */
    String[] matchtitlesList;
    /**
     * Unlike the other arrays, this has no getter or setter, so it can only be supplied through
     * the constructor.
     */
    String[] detailList;

    TextView detail;
    /**
     * These fields stay null until the first getView call, so calling a flag setter before then
     * fails with a NullPointerException.
     */
    ImageView team1flag;
    ImageView team2flag;

    // constructor for list display
    public GroupDFixturesArrayAdapter(Context applicationContext, String[] team1namesList,
                                      String[] team2namesList, String[] Scores, String[] status, String[] detail) {
        // Only references are stored and nothing is checked here: a null or short array fails
        // later, in getCount or getView, and not in the constructor.
        this.team1namesList=team1namesList;
        this.team2namesList=team2namesList;
        this.matchScoresList=Scores;
        this.matchtitlesList=status;
        detailList=detail;
        this.context= applicationContext;
        // Uses the constructor's context argument directly, so the inflated rows take their
        // styling from whatever context the caller passes in.
        inflter=LayoutInflater.from(applicationContext);
    }

    // defining functions
    @Override
    public int getCount() {
        // The row count comes from the first-team array alone, and the other arrays are assumed to
        // be at least this long. For example, 6 first-team names with 5 scores makes getView(5)
        // throw.
        return team1namesList.length;
    }

    @Override
    public String getItem(int i) {
        // Returns the first-team name at position i, which is also the key that team1FlagSetter
        // matches on.
        return team1namesList[i];
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so it changes whenever the arrays are replaced or
        // reordered.
        return i;
    }

    // get list item views and place data on the views

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A new row is inflated on every call and the passed-in view is overwritten, so nothing
        // from an earlier row carries over into this one.
        view=inflter.inflate(R.layout.detail_list,null);
        // Each lookup expects its id in detail_list; a missing id yields null, and the setText or
        // setImageResource call on it below would then throw.
        team1name=view.findViewById(R.id.team1Name);
        team2name=view.findViewById(R.id.team2Name);
        matchScore=view.findViewById(R.id.scores);
        matchtitle=view.findViewById(R.id.titleOfMatch);
        team1flag=view.findViewById(R.id.team1Flag);
        team2flag=view.findViewById(R.id.team2Flag);
        detail=view.findViewById(R.id.details);

        // putting data in the views
        team1name.setText(team1namesList[i]);
        // Every array is read at the same index i, which is what keeps the two teams, score, title
        // and detail of one fixture together in one row.
        team2name.setText(team2namesList[i]);
        matchScore.setText(matchScoresList[i]);
        matchtitle.setText(matchtitlesList[i]);
        detail.setText(detailList[i]);

        // The flag setters must run after the lookups above, since they draw on the team1flag and
        // team2flag fields those lookups just set.
        team1FlagSetter(i);
        team2FlagSetter(i);

        return view;
    }





    //showing flag
    public void team1FlagSetter(int i){

        // Matching uses equals, so case and spelling must match exactly: "russia" gets a flag but
        // "Russia" does not. A null name throws a NullPointerException here.
        if (team1namesList[i].equals("russia")){

            team1flag.setImageResource(R.drawable.russia);
        }
        else if (team1namesList[i].equals("egypt")){

            team1flag.setImageResource(R.drawable.egypt);
        }
        else if (team1namesList[i].equals("uruguay")){

            team1flag.setImageResource(R.drawable.uruguay);
        }
        else if (team1namesList[i].equals("saudi_arabia")){

            team1flag.setImageResource(R.drawable.saudi_arabia);
        }
        else if (team1namesList[i].equals("Morocco")){

            team1flag.setImageResource(R.drawable.morocco);
        }
        else if (team1namesList[i].equals("Portugal")){

            team1flag.setImageResource(R.drawable.portugal);
        }
        else if (team1namesList[i].equals("Spain")){

            team1flag.setImageResource(R.drawable.spain);
        }
        else if (team1namesList[i].equals("Iran")){

            team1flag.setImageResource(R.drawable.iran);
        }
        else if (team1namesList[i].equals("France")){

            team1flag.setImageResource(R.drawable.france);
        }
        else if (team1namesList[i].equals("Peru")){

            team1flag.setImageResource(R.drawable.peru);
        }
        else if (team1namesList[i].equals("Denmark")){

            team1flag.setImageResource(R.drawable.denmark);
        }
        else if (team1namesList[i].equals("Australia")){

            team1flag.setImageResource(R.drawable.australia);
        }
        else if (team1namesList[i].equals("Argentina")){

            team1flag.setImageResource(R.drawable.argentina);
        }
        else if (team1namesList[i].equals("Croatia")){

            team1flag.setImageResource(R.drawable.croatia);
        }
        else if (team1namesList[i].equals("Nigeria")){

            team1flag.setImageResource(R.drawable.niger);
        }
        else if (team1namesList[i].equals("Iceland")){

            team1flag.setImageResource(R.drawable.iceland);
        }
        else if (team1namesList[i].equals("Brazil")){

            team1flag.setImageResource(R.drawable.brazil);
        }
        else if (team1namesList[i].equals("Costa Rica")){

            team1flag.setImageResource(R.drawable.costa_rica);
        }
        else if (team1namesList[i].equals("Serbia")){

            team1flag.setImageResource(R.drawable.serbia);
        }
        else if (team1namesList[i].equals("Switzerland")){

            team1flag.setImageResource(R.drawable.switzerland);
        }
        else if (team1namesList[i].equals("Poland")){

            team1flag.setImageResource(R.drawable.poland);
        }
        else if (team1namesList[i].equals("Colombia")){

            team1flag.setImageResource(R.drawable.colombia);
        }
        else if (team1namesList[i].equals("Japan")){

            team1flag.setImageResource(R.drawable.japan);
        }
        else if (team1namesList[i].equals("Senegal")){

            team1flag.setImageResource(R.drawable.senegal);
        }
        else if (team1namesList[i].equals("Germany")){

            team1flag.setImageResource(R.drawable.germany);
        }
        else if (team1namesList[i].equals("Sweden")){

            team1flag.setImageResource(R.drawable.sweden);
        }
        else if (team1namesList[i].equals("Mexico")){

            team1flag.setImageResource(R.drawable.mexico);
        }
        else if (team1namesList[i].equals("south_korea")){

            // The name "south_korea" is matched, but it is given the no_flag drawable.
            team1flag.setImageResource(R.drawable.no_flag);
        }
        else if (team1namesList[i].equals("Belgium")){

            team1flag.setImageResource(R.drawable.belgium);
        }
        else if (team1namesList[i].equals("Tunisia")){

            team1flag.setImageResource(R.drawable.tunisia);
        }
        else if (team1namesList[i].equals("Panama")){

            team1flag.setImageResource(R.drawable.panama);
        }
        else if (team1namesList[i].equals("England")){

            // When no name matches, no image is set and the ImageView keeps whatever the
            // detail_list layout gives it.
            team1flag.setImageResource(R.drawable.england);

        }

    }
    /**
     * Accepts the same 32 names as team1FlagSetter in a different order. Since the names are all
     * distinct and the else-if chain runs at most one branch, the order of the checks does not
     * change the result.
     */
    public void team2FlagSetter(int i){

        if (team2namesList[i].equals("russia")){

            team2flag.setImageResource(R.drawable.russia);
        }
        else if (team2namesList[i].equals("egypt")){

            team2flag.setImageResource(R.drawable.egypt);
        }
        else if (team2namesList[i].equals("uruguay")){

            team2flag.setImageResource(R.drawable.uruguay);
        }
        else if (team2namesList[i].equals("saudi_arabia")){

            team2flag.setImageResource(R.drawable.saudi_arabia);
        }
        else if (team2namesList[i].equals("Morocco")){

            team2flag.setImageResource(R.drawable.morocco);
        }
        else if (team2namesList[i].equals("Portugal")){

            team2flag.setImageResource(R.drawable.portugal);
        }
        else if (team2namesList[i].equals("Spain")){

            team2flag.setImageResource(R.drawable.spain);
        }
        else if (team2namesList[i].equals("Iran")){

            team2flag.setImageResource(R.drawable.iran);
        }
        else if (team2namesList[i].equals("France")){

            team2flag.setImageResource(R.drawable.france);
        }
        else if (team2namesList[i].equals("Peru")){

            team2flag.setImageResource(R.drawable.peru);
        }
        else if (team2namesList[i].equals("Denmark")){

            team2flag.setImageResource(R.drawable.denmark);
        }
        else if (team2namesList[i].equals("Australia")){

            team2flag.setImageResource(R.drawable.australia);
        }
        else if (team2namesList[i].equals("Argentina")){

            team2flag.setImageResource(R.drawable.argentina);
        }
        else if (team2namesList[i].equals("Croatia")){

            team2flag.setImageResource(R.drawable.croatia);
        }
        else if (team2namesList[i].equals("Nigeria")){

            team2flag.setImageResource(R.drawable.niger);
        }
        else if (team2namesList[i].equals("Iceland")){

            team2flag.setImageResource(R.drawable.iceland);
        }
        else if (team2namesList[i].equals("Brazil")){

            team2flag.setImageResource(R.drawable.brazil);
        }
        else if (team2namesList[i].equals("Costa Rica")){

            team2flag.setImageResource(R.drawable.costa_rica);
        }
        else if (team2namesList[i].equals("Serbia")){

            team2flag.setImageResource(R.drawable.serbia);
        }
        else if (team2namesList[i].equals("Switzerland")){

            team2flag.setImageResource(R.drawable.switzerland);
        }
        else if (team2namesList[i].equals("Germany")){

            team2flag.setImageResource(R.drawable.germany);
        }
        else if (team2namesList[i].equals("Sweden")){

            team2flag.setImageResource(R.drawable.sweden);
        }
        else if (team2namesList[i].equals("Mexico")){

            team2flag.setImageResource(R.drawable.mexico);
        }
        else if (team2namesList[i].equals("south_korea")){

            team2flag.setImageResource(R.drawable.no_flag);
        }
        else if (team2namesList[i].equals("Belgium")){

            team2flag.setImageResource(R.drawable.belgium);
        }
        else if (team2namesList[i].equals("Tunisia")){

            team2flag.setImageResource(R.drawable.tunisia);
        }
        else if (team2namesList[i].equals("Panama")){

            team2flag.setImageResource(R.drawable.panama);
        }
        else if (team2namesList[i].equals("England")){

            team2flag.setImageResource(R.drawable.england);

        }
        else if (team2namesList[i].equals("Poland")){

            team2flag.setImageResource(R.drawable.poland);

        }
        else if (team2namesList[i].equals("Colombia")){

            team2flag.setImageResource(R.drawable.colombia);

        }
        else if (team2namesList[i].equals("Japan")){

            team2flag.setImageResource(R.drawable.japan);

        }
        else if (team2namesList[i].equals("Senegal")){

            // As with the first team, an unmatched name leaves team2flag exactly as it was
            // inflated.
            team2flag.setImageResource(R.drawable.senegal);

        }




    }

    // getters and setters

    public String[] getTeam1namesList() {
        // Returns the adapter's own array, so writing into it changes what later getView calls
        // show.
        return team1namesList;
    }

    /**
     * Replaces this adapter's array only. A shown list picks
     * up the new array only once the adapter is notified, for example through
     * notifyDataSetChanged. If this array is longer than the others, getView fails.
     */
    public void setTeam1namesList(String[] team1namesList) {
        this.team1namesList = team1namesList;
    }

    public String[] getTeam2namesList() {
        return team2namesList;
    }

    public void setTeam2namesList(String[] team2namesList) {
        // getCount still comes from team1namesList, so a second-team array shorter than the first
        // makes getView throw for the missing positions.
        this.team2namesList = team2namesList;
    }

    public String[] getMatchtitlesList() {
        return matchtitlesList;
    }

    public void setMatchtitlesList(String[] matchtitlesList) {
        // Sets the texts shown in the titleOfMatch view, read at the same index as the team names.
        this.matchtitlesList = matchtitlesList;
    }

    public String[] getMatchScoresList() {
        return matchScoresList;
    }

    public void setMatchScoresList(String[] matchScoresList) {
        // The new scores appear only in rows built after the swap; rows already shown keep their
        // old text until the list rebuilds them.
        this.matchScoresList = matchScoresList;
    }
}
