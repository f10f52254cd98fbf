/*
 * Builds one row per fixture from five parallel string arrays: team names, score, match title and
 * detail text are read at the same index, and two flag images are chosen by exact team-name match.
 * getView inflates a row, stores its child views in fields, fills the texts and then calls the two
 * flag setters. The setters write into those fields, so they act only on the row getView last
 * inflated. The team-one array fixes the row count, so every other array must be at least that
 * long.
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

public class SemiFianlFixturesArrayAdapter extends BaseAdapter {

    /**
     * These arrays belong to this adapter, so each list keeps its own fixtures. Constructing
     * another adapter does not change the data an existing instance shows.
     */
    String[] detailList;
    String[] matchScoresList;
    String[] matchtitlesList;
    String[] team1namesList;
    String[] team2namesList;
    /**
     * These view fields are reassigned by each getView call and are shared with the flag setters;
     * between calls they point at the last row built.
     */
    TextView detail;
    TextView matchScore;
    TextView matchtitle;
    ImageView team1flag;
    TextView team1name;
    ImageView team2flag;
    TextView team2name;
    Context context;
    LayoutInflater inflter;

    /**
     * The arrays are kept by reference, not copied, so a caller that later changes an element
     * changes what this adapter shows; none may be null, and each must be at least as long as
     * teameOneName.
     */
    public SemiFianlFixturesArrayAdapter(Context applicationContext, String[] teameOneName, String[] teamTwoName, String[] scores, String[] status, String[] details) {
        team1namesList = teameOneName;
        team2namesList = teamTwoName;
        matchScoresList = scores;
        matchtitlesList = status;
        detailList = details;

        context = applicationContext;
        inflter = (LayoutInflater.from(applicationContext));

    }

    @Override
    public int getCount() {
        // The row count comes from the team-one array alone; for example, five team-one names and
        // four scores make getView throw at position 4.
        return team1namesList.length;
    }

    @Override
    public String getItem(int position) {

        // The item for a row is its team-one name, not the whole fixture.
        return team1namesList[position];
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id, so an id keeps its meaning only while the arrays
        // keep their order.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A fresh row is inflated every time and the passed-in view is discarded.
        view = inflter.inflate(R.layout.detail_list, null);
        team1name = (TextView) view.findViewById(R.id.team1Name);
        team2name = (TextView) view.findViewById(R.id.team2Name);
        matchScore = (TextView) view.findViewById(R.id.scores);
        matchtitle = (TextView) view.findViewById(R.id.titleOfMatch);
        team1flag = (ImageView) view.findViewById(R.id.team1Flag);
        team2flag = (ImageView) view.findViewById(R.id.team2Flag);
        detail = (TextView) view.findViewById(R.id.details);
        // Each text comes from the same index in its array, which is what keeps the columns of one
        // fixture together.
        team1name.setText(team1namesList[position]);
        team2name.setText(team2namesList[position]);
        matchScore.setText(matchScoresList[position]);
        matchtitle.setText(matchtitlesList[position]);
        detail.setText(detailList[position]);
        // The flag setters must run after the lookups above, since they write into team1flag and
        // team2flag as just assigned.
        team1FlagSetter(position);
        team2FlagSetter(position);
        return view;
    }

    /**
     * Matching uses String.equals, so it is exact and case-sensitive, and a null name throws
     * NullPointerException.
     */
    public void team1FlagSetter(int position) {
        // Five names are matched in lower case with underscores (russia, egypt, uruguay,
        // saudi_arabia, south_korea) and the rest capitalised as shown; for example "Spain" gets
        // the spain drawable while "spain" falls through to no_flags.
        if (team1namesList[position].equals("russia")) {

            team1flag.setImageResource(R.drawable.russia);
        } else if (team1namesList[position].equals("egypt")) {
            team1flag.setImageResource(R.drawable.egypt);
        } else if (team1namesList[position].equals("uruguay")) {
            team1flag.setImageResource(R.drawable.uruguay);
        } else if (team1namesList[position].equals("saudi_arabia")) {
            team1flag.setImageResource(R.drawable.saudi_arabia);
        } else if (team1namesList[position].equals("Morocco")) {
            team1flag.setImageResource(R.drawable.morocco);
        } else if (team1namesList[position].equals("Portugal")) {
            team1flag.setImageResource(R.drawable.portugal);
        } else if (team1namesList[position].equals("Spain")) {
            team1flag.setImageResource(R.drawable.spain);

        } else if (team1namesList[position].equals("Iran")) {
            team1flag.setImageResource(R.drawable.iran);

        } else if (team1namesList[position].equals("France")) {
            team1flag.setImageResource(R.drawable.france);
        } else if (team1namesList[position].equals("Peru")) {
            team1flag.setImageResource(R.drawable.peru);
        } else if (team1namesList[position].equals("Denmark")) {
            team1flag.setImageResource(R.drawable.denmark);
        } else if (team1namesList[position].equals("Australia")) {
            team1flag.setImageResource(R.drawable.australia);
        } else if (team1namesList[position].equals("Argentina")) {
            team1flag.setImageResource(R.drawable.argentina);
        } else if (team1namesList[position].equals("Croatia")) {
            team1flag.setImageResource(R.drawable.croatia);
        } else if (team1namesList[position].equals("Nigeria")) {
            team1flag.setImageResource(R.drawable.niger);
        } else if (team1namesList[position].equals("Iceland")) {
            team1flag.setImageResource(R.drawable.iceland);
        } else if (team1namesList[position].equals("Brazil")) {
            team1flag.setImageResource(R.drawable.brazil);
        } else if (team1namesList[position].equals("Costa Rica")) {
            team1flag.setImageResource(R.drawable.costa_rica);
        } else if (team1namesList[position].equals("Serbia")) {
            team1flag.setImageResource(R.drawable.serbia);
        } else if (team1namesList[position].equals("Switzerland")) {
            team1flag.setImageResource(R.drawable.switzerland);
        } else if (team1namesList[position].equals("Poland")) {
            team1flag.setImageResource(R.drawable.poland);
        } else if (team1namesList[position].equals("Colombia")) {
            team1flag.setImageResource(R.drawable.colombia);
        } else if (team1namesList[position].equals("Japan")) {
            team1flag.setImageResource(R.drawable.japan);
        } else if (team1namesList[position].equals("Senegal")) {
            team1flag.setImageResource(R.drawable.senegal);
        } else if (team1namesList[position].equals("Germany")) {
            team1flag.setImageResource(R.drawable.germany);
        } else if (team1namesList[position].equals("Sweden")) {
            team1flag.setImageResource(R.drawable.sweden);
        } else if (team1namesList[position].equals("Mexico")) {
            team1flag.setImageResource(R.drawable.mexico);
        } else if (team1namesList[position].equals("south_korea")) {
            // south_korea maps to the no_flag drawable, which differs from the no_flags default
            // used below.
            team1flag.setImageResource(R.drawable.no_flag);
        } else if (team1namesList[position].equals("Belgium")) {
            team1flag.setImageResource(R.drawable.belgium);
        } else if (team1namesList[position].equals("Tunisia")) {
            team1flag.setImageResource(R.drawable.tunisia);
        } else if (team1namesList[position].equals("Panama")) {
            team1flag.setImageResource(R.drawable.panama);
        } else if (team1namesList[position].equals("England")) {
            team1flag.setImageResource(R.drawable.england);
        } else {
            // Any name not listed above, including a case variant of a listed one, gets the
            // no_flags image.
            team1flag.setImageResource(R.drawable.no_flags);
        }
    }


    /**
     * Holds the same 32 names as team1FlagSetter in a different order; because the names are
     * distinct, the order does not change which image is picked.
     */
    public void team2FlagSetter(int position) {
        if (team2namesList[position].equals("russia")) {

            team2flag.setImageResource(R.drawable.russia);
        } else if (team2namesList[position].equals("egypt")) {
            team2flag.setImageResource(R.drawable.egypt);
        } else if (team2namesList[position].equals("uruguay")) {
            team2flag.setImageResource(R.drawable.uruguay);
        } else if (team2namesList[position].equals("saudi_arabia")) {
            team2flag.setImageResource(R.drawable.saudi_arabia);
        } else if (team2namesList[position].equals("Morocco")) {
            team2flag.setImageResource(R.drawable.morocco);
        } else if (team2namesList[position].equals("Portugal")) {
            team2flag.setImageResource(R.drawable.portugal);
        } else if (team2namesList[position].equals("Spain")) {
            team2flag.setImageResource(R.drawable.spain);
        } else if (team2namesList[position].equals("Iran")) {
            team2flag.setImageResource(R.drawable.iran);

        } else if (team2namesList[position].equals("France")) {
            team2flag.setImageResource(R.drawable.france);
        } else if (team2namesList[position].equals("Peru")) {
            team2flag.setImageResource(R.drawable.peru);
        } else if (team2namesList[position].equals("Denmark")) {
            team2flag.setImageResource(R.drawable.denmark);
        } else if (team2namesList[position].equals("Australia")) {
            team2flag.setImageResource(R.drawable.australia);
        } else if (team2namesList[position].equals("Argentina")) {
            team2flag.setImageResource(R.drawable.argentina);
        } else if (team2namesList[position].equals("Croatia")) {
            team2flag.setImageResource(R.drawable.croatia);
        } else if (team2namesList[position].equals("Nigeria")) {
            team2flag.setImageResource(R.drawable.niger);
        } else if (team2namesList[position].equals("Iceland")) {
            team2flag.setImageResource(R.drawable.iceland);
        } else if (team2namesList[position].equals("Brazil")) {
            team2flag.setImageResource(R.drawable.brazil);
        } else if (team2namesList[position].equals("Costa Rica")) {
            team2flag.setImageResource(R.drawable.costa_rica);
        }else if (team2namesList[position].equals("Serbia")) {
            team2flag.setImageResource(R.drawable.serbia);
        } else if (team2namesList[position].equals("Switzerland")) {
            team2flag.setImageResource(R.drawable.switzerland);
        }  else if (team2namesList[position].equals("Germany")) {
            team2flag.setImageResource(R.drawable.germany);
        } else if (team2namesList[position].equals("Sweden")) {
            team2flag.setImageResource(R.drawable.sweden);
        }else if (team2namesList[position].equals("Mexico")) {
            team2flag.setImageResource(R.drawable.mexico);
        }else if (team2namesList[position].equals("south_korea")) {
            // As in team1FlagSetter, south_korea gets no_flag rather than the no_flags default.
            team2flag.setImageResource(R.drawable.no_flag);
        } else if (team2namesList[position].equals("Belgium")) {
            team2flag.setImageResource(R.drawable.belgium);
        } else if (team2namesList[position].equals("Tunisia")) {
            team2flag.setImageResource(R.drawable.tunisia);
        } else if (team2namesList[position].equals("Panama")) {
            team2flag.setImageResource(R.drawable.panama);
        } else if (team2namesList[position].equals("England")) {
            team2flag.setImageResource(R.drawable.england);
        }else if (team2namesList[position].equals("Poland")) {
            team2flag.setImageResource(R.drawable.poland);
        } else if (team2namesList[position].equals("Colombia")) {
            team2flag.setImageResource(R.drawable.colombia);
        } else if (team2namesList[position].equals("Japan")) {
            team2flag.setImageResource(R.drawable.japan);
        }else if (team2namesList[position].equals("Senegal")) {
            team2flag.setImageResource(R.drawable.senegal);
        }

        else {
            // Fallback for unmatched or differently cased names, as for team one.
            team2flag.setImageResource(R.drawable.no_flags);
        }
    }

    /**
     * Returns this adapter's array itself, so changing its elements changes what this adapter
     * shows.
     */
    public String[] getTeam1namesList() {
        return team1namesList;
    }

    /**
     * Replaces this adapter's array. This array sets
     * getCount, so the other arrays must be at least as long.
     */
    public void setTeam1namesList(String[] team1namesList) {
        // None of the setters calls notifyDataSetChanged, so a list already on screen refreshes
        // only when the caller triggers it.
        this.team1namesList = team1namesList;
    }

    /**
     * Returns the stored array itself, so changes to its elements show through on the next
     * getView.
     */
    public String[] getTeam2namesList() {
        return team2namesList;
    }

    /**
     * Replaces the team-two array, which must be at least as long as the team-one array or later
     * rows throw.
     */
    public void setTeam2namesList(String[] team2namesList) {
        this.team2namesList = team2namesList;
    }

    /**
     * Returns the stored titles array itself, not a copy.
     */
    public String[] getMatchtitlesList() {
        return matchtitlesList;
    }

    /**
     * The new titles array must cover every index below getCount, which comes from the team-one
     * array.
     */
    public void setMatchtitlesList(String[] matchtitlesList) {
        this.matchtitlesList = matchtitlesList;
    }

    /**
     * Returns the stored scores array itself, not a copy.
     */
    public String[] getMatchScoresList() {
        return matchScoresList;
    }

    /**
     * The new scores array must be at least as long as the team-one array.
     */
    public void setMatchScoresList(String[] matchScoresList) {
        this.matchScoresList = matchScoresList;
    }
}
