/*
 * Turns parallel string arrays into list rows, one row per fixture, where position i reads index i
 * of every array. The list gets its row count from getCount, which uses only the first team-name
 * array, and then calls getView for each position. getView inflates a fresh detail_list row,
 * stores that row's widgets in instance fields, fills the five text views, and then calls the two
 * flag setters. The flag setters read the image fields that getView has just assigned, so they
 * only work after getView has run for the same row. The getters and setters exchange whole arrays
 * by reference.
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

/**
 * Every array needs at least as many entries as team1namesList, because getCount sizes the list
 * from that array alone. If another array is shorter, getView throws
 * ArrayIndexOutOfBoundsException when the list reaches a row past its end.
 */
public class GroupGFixturesArrayAdapter extends BaseAdapter {

    /**
     * Kept as given to the constructor; here it is only used to build the inflater.
     */
    Context context;
    /**
     * These arrays belong to this adapter, so each list keeps its own fixtures. This instance
     * reads whichever arrays its constructor or latest setter call stored.
     */
    String [] team1namesList;
    /**
     * Second team of each row, and also the key that team2FlagSetter matches against.
     */
    String [] team2namesList;
    /**
     * Score text is shown exactly as stored at the same index as the two team names.
     */
    String [] matchScoresList;
    /**
     * Filled from the constructor's status argument and shown in the titleOfMatch view.
     */
    String [] matchtitlesList;
    /**
     * Can only be set through the constructor; it is read at the same index as the team names.
     */
    String [] detailList;


    /**
     * These widgets are shared across calls, and each getView overwrites them with the newest
     * row's views. They therefore point at the last row built, not at any particular row on
     * screen.
     */
    TextView team1name,team2name,matchScore,matchtitle,detail;
    ImageView team1flag,team2flag;
    /**
     * Built once from the constructor's context and reused for every row.
     */
    LayoutInflater inflter;

    /**
     * Stores the five array references as passed, without copying them, so later writes into those
     * arrays show up in rows built afterwards. No lengths or null entries are checked here.
     */
    public GroupGFixturesArrayAdapter(Context applicationContext, String []  team1namesList,String []  team2namesList,String [] Scores, String [] status, String [] detail ) {
        this.team1namesList = team1namesList;
        this.team2namesList = team2namesList;
        this.matchScoresList = Scores;
        this.matchtitlesList = status;
        this.detailList = detail;
        this.context = applicationContext;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        // The row count comes from this array alone: an empty array gives zero rows, and a null
        // one throws NullPointerException.
        return team1namesList.length;
    }

    @Override
    public String getItem(int i) {
        // Returns only the first team's name rather than a whole fixture; an index past the
        // array's end throws.
        return team1namesList[i];
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids stay stable only while the arrays keep their
        // order.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A new row is inflated on every call and the view passed in is not reused. Each row
        // therefore starts from the layout's own images, and a flag from an earlier row never
        // carries over.
        view = inflter.inflate(R.layout.detail_list, null);
        // These lookups must come before the flag setters, which use team1flag and team2flag
        // without checking them.
        team1name = (TextView) view.findViewById(R.id.team1Name);
        team2name = (TextView) view.findViewById(R.id.team2Name);
        matchScore = (TextView) view.findViewById(R.id.scores);
        matchtitle = (TextView) view.findViewById(R.id.titleOfMatch);
        team1flag = (ImageView) view.findViewById(R.id.team1Flag);
        team2flag = (ImageView)view. findViewById(R.id.team2Flag);
        detail = (TextView) view.findViewById(R.id.details);

        team1name.setText(team1namesList[i]);
        team2name.setText(team2namesList[i]);
        matchScore.setText(matchScoresList[i]);
        matchtitle.setText(matchtitlesList[i]);
        detail.setText(detailList[i]);
        // Example: with team1namesList[i] "Spain" and team2namesList[i] "Iran", the row shows the
        // spain and iran drawables. A name with no matching branch keeps the layout's default
        // image.
        team1FlagSetter(i);
        team2FlagSetter(i);

        return view;
    }

    /**
     * Picks a drawable by exact, case-sensitive match on the first team's name. Some keys are
     * lower case with underscores ("russia", "saudi_arabia") and others are capitalised ("Costa
     * Rica"), so "Russia" matches nothing and leaves the image unchanged. getView must set
     * team1flag first, and a null name makes equals throw NullPointerException.
     */
    public void team1FlagSetter(int i) {
        // Branches are tested in order and the first match wins. "south_korea" maps to the no_flag
        // drawable rather than to a country image.
        if( team1namesList[i].equals("russia"))
            team1flag.setImageResource(R.drawable.russia);

        else if( team1namesList[i].equals("egypt"))
            team1flag.setImageResource(R.drawable.egypt);

        else if( team1namesList[i].equals("uruguay"))
            team1flag.setImageResource(R.drawable.uruguay);

        else if( team1namesList[i].equals("saudi_arabia"))
            team1flag.setImageResource(R.drawable.saudi_arabia);

        else if( team1namesList[i].equals("Morocco"))
            team1flag.setImageResource(R.drawable.morocco);

        else if( team1namesList[i].equals("Portugal"))
            team1flag.setImageResource(R.drawable.portugal);

        else if( team1namesList[i].equals("Spain"))
            team1flag.setImageResource(R.drawable.spain);

        else if( team1namesList[i].equals("Iran"))
            team1flag.setImageResource(R.drawable.iran);

        else if( team1namesList[i].equals("France"))
            team1flag.setImageResource(R.drawable.france);

        else if( team1namesList[i].equals("Peru"))
            team1flag.setImageResource(R.drawable.peru);

        else if( team1namesList[i].equals("Denmark"))
            team1flag.setImageResource(R.drawable.denmark);

        else if( team1namesList[i].equals("Australia"))
            team1flag.setImageResource(R.drawable.australia);

        else if( team1namesList[i].equals("Argentina"))
            team1flag.setImageResource(R.drawable.argentina);

        else if( team1namesList[i].equals("Croatia"))
            team1flag.setImageResource(R.drawable.croatia);

        else if( team1namesList[i].equals("Nigeria"))
            team1flag.setImageResource(R.drawable.niger);

        else if( team1namesList[i].equals("Iceland"))
            team1flag.setImageResource(R.drawable.iceland);

        else if( team1namesList[i].equals("Brazil"))
            team1flag.setImageResource(R.drawable.brazil);

        else if( team1namesList[i].equals("Costa Rica"))
            team1flag.setImageResource(R.drawable.costa_rica);

        else if( team1namesList[i].equals("Serbia"))
            team1flag.setImageResource(R.drawable.serbia);

        else if( team1namesList[i].equals("Switzerland"))
            team1flag.setImageResource(R.drawable.switzerland);

        else if( team1namesList[i].equals("Poland"))
            team1flag.setImageResource(R.drawable.poland);

        else if( team1namesList[i].equals("Colombia"))
            team1flag.setImageResource(R.drawable.colombia);

        else if( team1namesList[i].equals("Japan"))
            team1flag.setImageResource(R.drawable.japan);

        else if( team1namesList[i].equals("Senegal"))
            team1flag.setImageResource(R.drawable.senegal);

        else if( team1namesList[i].equals("Germany"))
            team1flag.setImageResource(R.drawable.germany);

        else if( team1namesList[i].equals("Sweden"))
            team1flag.setImageResource(R.drawable.sweden);

        else if( team1namesList[i].equals("Mexico"))
            team1flag.setImageResource(R.drawable.mexico);

        else if( team1namesList[i].equals("south_korea"))
            team1flag.setImageResource(R.drawable.no_flag);

        else if( team1namesList[i].equals("Belgium"))
            team1flag.setImageResource(R.drawable.belgium);

        else if( team1namesList[i].equals("Tunisia"))
            team1flag.setImageResource(R.drawable.tunisia);

        else if( team1namesList[i].equals("Panama"))
            team1flag.setImageResource(R.drawable.panama);

        else if( team1namesList[i].equals("England"))
            team1flag.setImageResource(R.drawable.england);
    }

    /**
     * Uses the same exact-match lookup as team1FlagSetter, applied to team2namesList and
     * team2flag. The branch order differs, but each name maps to the same drawable, so a team
     * shows the same flag on either side.
     */
    public void team2FlagSetter(int i) {
        if( team2namesList[i].equals("russia"))
            team2flag.setImageResource(R.drawable.russia);

        else if( team2namesList[i].equals("egypt"))
            team2flag.setImageResource(R.drawable.egypt);

        else if( team2namesList[i].equals("uruguay"))
            team2flag.setImageResource(R.drawable.uruguay);

        else if( team2namesList[i].equals("saudi_arabia"))
            team2flag.setImageResource(R.drawable.saudi_arabia);

        else if( team2namesList[i].equals("Morocco"))
            team2flag.setImageResource(R.drawable.morocco);

        else if( team2namesList[i].equals("Portugal"))
            team2flag.setImageResource(R.drawable.portugal);

        else if( team2namesList[i].equals("Spain"))
            team2flag.setImageResource(R.drawable.spain);

        else if( team2namesList[i].equals("Iran"))
            team2flag.setImageResource(R.drawable.iran);

        else if( team2namesList[i].equals("France"))
            team2flag.setImageResource(R.drawable.france);

        else if( team2namesList[i].equals("Peru"))
            team2flag.setImageResource(R.drawable.peru);

        else if( team2namesList[i].equals("Denmark"))
            team2flag.setImageResource(R.drawable.denmark);

        else if( team2namesList[i].equals("Australia"))
            team2flag.setImageResource(R.drawable.australia);

        else if( team2namesList[i].equals("Argentina"))
            team2flag.setImageResource(R.drawable.argentina);

        else if( team2namesList[i].equals("Croatia"))
            team2flag.setImageResource(R.drawable.croatia);

        else if( team2namesList[i].equals("Nigeria"))
            team2flag.setImageResource(R.drawable.niger);

        else if( team2namesList[i].equals("Iceland"))
            team2flag.setImageResource(R.drawable.iceland);

        else if( team2namesList[i].equals("Brazil"))
            team2flag.setImageResource(R.drawable.brazil);

        else if( team2namesList[i].equals("Costa Rica"))
            team2flag.setImageResource(R.drawable.costa_rica);

        else if( team2namesList[i].equals("Serbia"))
            team2flag.setImageResource(R.drawable.serbia);

        else if( team2namesList[i].equals("Switzerland"))
            team2flag.setImageResource(R.drawable.switzerland);

        else if( team2namesList[i].equals("Germany"))
            team2flag.setImageResource(R.drawable.germany);

        else if( team2namesList[i].equals("Sweden"))
            team2flag.setImageResource(R.drawable.sweden);

        else if( team2namesList[i].equals("Mexico"))
            team2flag.setImageResource(R.drawable.mexico);

        else if( team2namesList[i].equals("south_korea"))
            team2flag.setImageResource(R.drawable.no_flag);

        else if( team2namesList[i].equals("Belgium"))
            team2flag.setImageResource(R.drawable.belgium);

        else if( team2namesList[i].equals("Tunisia"))
            team2flag.setImageResource(R.drawable.tunisia);

        else if( team2namesList[i].equals("Panama"))
            team2flag.setImageResource(R.drawable.panama);

        else if( team2namesList[i].equals("England"))
            team2flag.setImageResource(R.drawable.england);

        else if( team2namesList[i].equals("Poland"))
            team2flag.setImageResource(R.drawable.poland);

        else if( team2namesList[i].equals("Colombia"))
            team2flag.setImageResource(R.drawable.colombia);

        else if( team2namesList[i].equals("Japan"))
            team2flag.setImageResource(R.drawable.japan);

        else if( team2namesList[i].equals("Senegal"))
            team2flag.setImageResource(R.drawable.senegal);
    }

    /**
     * Returns the adapter's own array reference, so writing into it changes what rows built later
     * will show.
     */
    public String[] getTeam1namesList() {
        return team1namesList;
    }

    /**
     * Replaces this adapter's array and so changes getCount. List observers are not
     * notified here.
     */
    public void setTeam1namesList(String[] team1namesList) {
        // A longer array than the others makes getView index past their ends; a shorter one simply
        // gives fewer rows.
        this.team1namesList = team1namesList;
    }

    public String[] getTeam2namesList() {
        return team2namesList;
    }

    /**
     * Changes only the second team column. If the new array is shorter than team1namesList,
     * building a row past its end throws.
     */
    public void setTeam2namesList(String[] team2namesList) {
        this.team2namesList = team2namesList;
    }

    public String[] getMatchtitlesList() {
        return matchtitlesList;
    }

    /**
     * Supplies the titleOfMatch text; the same length rule as the other arrays applies.
     */
    public void setMatchtitlesList(String[] matchtitlesList) {
        this.matchtitlesList = matchtitlesList;
    }

    public String[] getMatchScoresList() {
        return matchScoresList;
    }

    /**
     * Rows already built keep their old score text, because text is copied into a view only when
     * getView builds it.
     */
    public void setMatchScoresList(String[] matchScoresList) {
        this.matchScoresList = matchScoresList;
    }
}
