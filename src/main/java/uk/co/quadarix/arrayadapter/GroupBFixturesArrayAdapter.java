/*
 * Feeds a list of fixtures from five parallel string arrays, one row per index: team-one names,
 * team-two names, scores, match titles and detail text. getCount takes the row count from the
 * team-one array alone. getView inflates a fresh detail_list row for a position, fills its five
 * text views from that same index of every array, then calls the two flag setters. The flag
 * setters draw on the ImageView fields that getView has just assigned, so they rely on getView
 * running first for the same row. The getters and setters hand out or replace whole arrays by
 * reference, and every array must stay at least as long as the team-one array.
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

public class GroupBFixturesArrayAdapter extends BaseAdapter {
    /**
     * Row widgets are kept as fields rather than locals so that the flag setters can reach the
     * ImageViews; each getView call overwrites them, so they refer to the most recently built row.
     */
    TextView team1name,team2name,matchScore,matchtitle,detail;
    ImageView team1flag,team2flag;
    Context context;
    LayoutInflater inflter;
    /**
     * Parallel arrays indexed by list position: entry i of each describes the same match, so every
     * array needs at least team1namesList.length entries.
     */
    String[] team1namesList,team2namesList,matchScoresList,matchtitlesList,detailList;
    /**
     * Stores the caller's arrays by reference with no copy and no length check; the Scores and
     * status parameters become matchScoresList and matchtitlesList. The inflater is created once
     * here and reused for every row.
     */
    public GroupBFixturesArrayAdapter(Context applicationContext,String[] team1namesList,String[] team2namesList,String[] Scores,String[] status, String[] detail ) {
        this.team1namesList=team1namesList;
        this.team2namesList=team2namesList;
        this.matchScoresList=Scores;
        this.matchtitlesList=status;
        this.detailList = detail;

        this.context = applicationContext;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        // Only the team-one array sets the row count; if it has 6 entries but detailList has 5,
        // getView(5) throws ArrayIndexOutOfBoundsException when it reads detailList[5].
        return team1namesList.length;
    }

    @Override
    public String getItem(int i) {
        // The item for a row is just its team-one name, not the whole fixture.
        return team1namesList[i];
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so row 3 keeps id 3 even after the arrays behind it are
        // replaced.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the view passed in for reuse is ignored, so
        // nothing carries over from an earlier row; with a null parent the parent does not apply
        // the layout parameters of the XML root.
        view = inflter.inflate(R.layout.detail_list, null);
        team1name = (TextView) view.findViewById(R.id.team1Name);
        team2name = (TextView) view.findViewById(R.id.team2Name);
        matchScore = (TextView) view.findViewById(R.id.scores);
        matchtitle = (TextView) view.findViewById(R.id.titleOfMatch);
        team1flag=(ImageView) view.findViewById(R.id.team1Flag);
        team2flag=(ImageView) view.findViewById(R.id.team2Flag);
        detail = (TextView) view.findViewById(R.id.details);

        // All five texts read the same index i, which is what keeps one fixture's teams, score,
        // title and detail together in a row.
        team1name.setText(team1namesList[i]);
        team2name.setText(team2namesList[i]);
        matchScore.setText(matchScoresList[i]);
        matchtitle.setText(matchtitlesList[i]);
        detail.setText(detailList[i]);

        // These calls must come after the findViewById lookups above, because the setters write to
        // team1flag and team2flag, which hold this row's ImageViews only once those assignments
        // have run.
        team1FlagSetter(i);
        team2FlagSetter(i);
        return view;
    }
    /**
     * Chooses a flag drawable for the team-one name by exact, case-sensitive String.equals, so
     * "Russia" would not match the "russia" key and would set nothing. Keys mix lower-case
     * underscore forms such as "saudi_arabia" with capitalised forms such as "Costa Rica", and the
     * data must use exactly these spellings. When no key matches, the ImageView keeps whatever the
     * freshly inflated layout gave it. A null name throws NullPointerException, as does calling
     * this before getView has assigned team1flag.
     */
    public void team1FlagSetter(int i){
        if (team1namesList[i].equals("russia")){
            team1flag.setImageResource(R.drawable.russia);
        }
        else if(team1namesList[i].equals("egypt")){
            team1flag.setImageResource(R.drawable.egypt);
        }
        else if(team1namesList[i].equals("uruguay")){
            team1flag.setImageResource(R.drawable.uruguay);
        }
        else if(team1namesList[i].equals("saudi_arabia")){
            team1flag.setImageResource(R.drawable.saudi_arabia);
        }
        else if(team1namesList[i].equals("Morocco")){
            team1flag.setImageResource(R.drawable.morocco);
        }
        else if(team1namesList[i].equals("Portugal")){
            team1flag.setImageResource(R.drawable.portugal);
        }
        else if(team1namesList[i].equals("Spain")){
            team1flag.setImageResource(R.drawable.spain);
        }
        else if(team1namesList[i].equals("Iran")){
            team1flag.setImageResource(R.drawable.iran);
        }
        else if(team1namesList[i].equals("France")){
            team1flag.setImageResource(R.drawable.france);
        }
        else if(team1namesList[i].equals("Peru")){
            team1flag.setImageResource(R.drawable.peru);
        }
        else if(team1namesList[i].equals("Denmark")){
            team1flag.setImageResource(R.drawable.denmark);
        }
        else if(team1namesList[i].equals("Australia")){
            team1flag.setImageResource(R.drawable.australia);
        }
        else if(team1namesList[i].equals("Argentina")){
            team1flag.setImageResource(R.drawable.argentina);
        }
        else if(team1namesList[i].equals("Croatia")){
            team1flag.setImageResource(R.drawable.croatia);
        }
        else if(team1namesList[i].equals("Nigeria")){
            team1flag.setImageResource(R.drawable.niger);
        }
        else if(team1namesList[i].equals("Iceland")){
            team1flag.setImageResource(R.drawable.iceland);
        }
        else if(team1namesList[i].equals("Brazil")){
            team1flag.setImageResource(R.drawable.brazil);
        }
        else if(team1namesList[i].equals("Costa Rica")){
            team1flag.setImageResource(R.drawable.costa_rica);
        }
        else if(team1namesList[i].equals("Serbia")){
            team1flag.setImageResource(R.drawable.serbia);
        }
        else if(team1namesList[i].equals("Switzerland")){
            team1flag.setImageResource(R.drawable.switzerland);
        }
        else if(team1namesList[i].equals("Poland")){
            team1flag.setImageResource(R.drawable.poland);
        }
        else if(team1namesList[i].equals("Colombia")){
            team1flag.setImageResource(R.drawable.colombia);
        }
        else if(team1namesList[i].equals("Japan")){
            team1flag.setImageResource(R.drawable.japan);
        }
        else if(team1namesList[i].equals("Senegal")){
            team1flag.setImageResource(R.drawable.senegal);
        }
        else if(team1namesList[i].equals("Germany")){
            team1flag.setImageResource(R.drawable.germany);
        }
        else if(team1namesList[i].equals("Sweden")){
            team1flag.setImageResource(R.drawable.sweden);
        }
        else if(team1namesList[i].equals("Mexico")){
            team1flag.setImageResource(R.drawable.mexico);
        }
        else if(team1namesList[i].equals("south_korea")){
            // This key is mapped to the no_flag drawable, not to a drawable named after the team.
            team1flag.setImageResource(R.drawable.no_flag);
        }
        else if(team1namesList[i].equals("Belgium")){
            team1flag.setImageResource(R.drawable.belgium);
        }
        else if(team1namesList[i].equals("Tunisia")){
            team1flag.setImageResource(R.drawable.tunisia);
        }
        else if(team1namesList[i].equals("Panama")){
            team1flag.setImageResource(R.drawable.panama);
        }
        else if(team1namesList[i].equals("England")){
            team1flag.setImageResource(R.drawable.england);
        }


    }
    /**
     * Same lookup as team1FlagSetter, applied to the team-two name and ImageView; it checks the
     * same keys in a different order, which cannot change the result because at most one exact
     * match can succeed.
     */
    public void team2FlagSetter(int i){
        if (team2namesList[i].equals("russia")){
            team2flag.setImageResource(R.drawable.russia);
        }
        else if(team2namesList[i].equals("egypt")){
            team2flag.setImageResource(R.drawable.egypt);
        }
        else if(team2namesList[i].equals("uruguay")){
            team2flag.setImageResource(R.drawable.uruguay);
        }
        else if(team2namesList[i].equals("saudi_arabia")){
            team2flag.setImageResource(R.drawable.saudi_arabia);
        }
        else if(team2namesList[i].equals("Morocco")){
            team2flag.setImageResource(R.drawable.morocco);
        }
        else if(team2namesList[i].equals("Portugal")){
            team2flag.setImageResource(R.drawable.portugal);
        }
        else if(team2namesList[i].equals("Spain")){
            team2flag.setImageResource(R.drawable.spain);
        }
        else if(team2namesList[i].equals("Iran")){
            team2flag.setImageResource(R.drawable.iran);
        }
        else if(team2namesList[i].equals("France")){
            team2flag.setImageResource(R.drawable.france);
        }
        else if(team2namesList[i].equals("Peru")){
            team2flag.setImageResource(R.drawable.peru);
        }
        else if(team2namesList[i].equals("Denmark")){
            team2flag.setImageResource(R.drawable.denmark);
        }
        else if(team2namesList[i].equals("Australia")){
            team2flag.setImageResource(R.drawable.australia);
        }
        else if(team2namesList[i].equals("Argentina")){
            team2flag.setImageResource(R.drawable.argentina);
        }
        else if(team2namesList[i].equals("Croatia")){
            team2flag.setImageResource(R.drawable.croatia);
        }
        else if(team2namesList[i].equals("Nigeria")){
            team2flag.setImageResource(R.drawable.niger);
        }
        else if(team2namesList[i].equals("Iceland")){
            team2flag.setImageResource(R.drawable.iceland);
        }
        else if(team2namesList[i].equals("Brazil")){
            team2flag.setImageResource(R.drawable.brazil);
        }
        else if(team2namesList[i].equals("Costa Rica")){
            team2flag.setImageResource(R.drawable.costa_rica);
        }
        else if(team2namesList[i].equals("Serbia")){
            team2flag.setImageResource(R.drawable.serbia);
        }
        else if(team2namesList[i].equals("Switzerland")){
            team2flag.setImageResource(R.drawable.switzerland);
        }
        else if(team2namesList[i].equals("Germany")){
            team2flag.setImageResource(R.drawable.germany);
        }
        else if(team2namesList[i].equals("Sweden")){
            team2flag.setImageResource(R.drawable.sweden);
        }
        else if(team2namesList[i].equals("Mexico")){
            team2flag.setImageResource(R.drawable.mexico);
        }
        else if(team2namesList[i].equals("south_korea")){
            team2flag.setImageResource(R.drawable.no_flag);
        }
        else if(team2namesList[i].equals("Belgium")){
            team2flag.setImageResource(R.drawable.belgium);
        }
        else if(team2namesList[i].equals("Tunisia")){
            team2flag.setImageResource(R.drawable.tunisia);
        }
        else if(team2namesList[i].equals("Panama")){
            team2flag.setImageResource(R.drawable.panama);
        }
        else if(team2namesList[i].equals("England")){
            team2flag.setImageResource(R.drawable.england);
        }
        else if(team2namesList[i].equals("Poland")){
            team2flag.setImageResource(R.drawable.poland);
        }
        else if(team2namesList[i].equals("Colombia")){
            team2flag.setImageResource(R.drawable.colombia);
        }
        else if(team2namesList[i].equals("Japan")){
            team2flag.setImageResource(R.drawable.japan);
        }  else if(team2namesList[i].equals("Senegal")){
            team2flag.setImageResource(R.drawable.senegal);
        }


    }


    /**
     * Returns the live array, not a copy; changing its entries alters rows built afterwards.
     */
    public String[] getTeam1namesList() {
        return team1namesList;
    }

    /**
     * Swaps only the reference; getCount reads this array, so a new length changes the row count
     * while the other arrays keep theirs, and each must still hold at least that many entries.
     */
    public void setTeam1namesList(String[] team1namesList) {
        this.team1namesList = team1namesList;
    }

    public String[] getTeam2namesList() {
        return team2namesList;
    }

    /**
     * The new array must have at least as many entries as team1namesList, or getView fails on the
     * extra rows.
     */
    public void setTeam2namesList(String[] team2namesList) {
        this.team2namesList = team2namesList;
    }

    public String[] getMatchtitlesList() {
        return matchtitlesList;
    }

    /**
     * Swaps the array behind each row's title text view; its length must still cover getCount.
     */
    public void setMatchtitlesList(String[] matchtitlesList) {
        this.matchtitlesList = matchtitlesList;
    }

    public String[] getMatchScoresList() {
        return matchScoresList;
    }

    /**
     * There is no matching setter for detailList, so detail text can only come in through the
     * constructor.
     */
    public void setMatchScoresList(String[] matchScoresList) {
        this.matchScoresList = matchScoresList;
    }
}
