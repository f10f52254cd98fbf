/*
 * Supplies the rows of a fixtures list. Each row shows two team names, a score, a match title, a
 * detail line and one flag image per team. Five parallel String arrays hold the data, indexed by
 * row position. team1namesList alone sets the row count, so the other four arrays must be at least
 * as long. For each position, getView inflates detail_list, stores the row's child views in fields
 * and fills in the text. It then calls team1FlagSetter and team2FlagSetter, which read those
 * fields, so they depend on running right after getView has assigned them.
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
 * A BaseAdapter whose positions are plain indices into the five arrays, so element i of every
 * array describes the same fixture.
 */
public class GroupFFixturesArrayAdapter extends BaseAdapter {

    //DECLEARE CLASS MEMBERS
    Context context;
    /**
     * Built once from the constructor's context and reused for every row that is inflated.
     */
    LayoutInflater inflter;
    /**
     * These view fields are shared state that each getView call overwrites. They always point at
     * the children of the row inflated most recently, which is what lets the flag setters work
     * without being passed a view.
     */
    TextView team1name;
    TextView team2name;
    TextView matchScore;
    TextView matchtitle;
    ImageView team1flag;
    ImageView team2flag;
    TextView detail;
    /**
     * These arrays belong to this adapter, so each list keeps its own fixtures.
     */
    String[] team1namesList;
    /**
     * Parallel to team1namesList: index i here belongs to the same fixture as team1namesList[i].
     */
    String[] team2namesList;
    String[] matchtitlesList;
    String[] matchScoresList;
    String[] detailList;


    /**
     * CONSTRUCTOR
     * Stores the fixture arrays and prepares the layout inflater.
     *
     * @param applicationContext -> (Context) IT contains the context of the activity that calls on constructor
     */
    public GroupFFixturesArrayAdapter(Context applicationContext, String[] team1namesList, String[] team2namesList,
                                     String[] Scores, String[] status, String[] detail) {
        // The array references are stored as given, so later writes by the caller into these
        // arrays show up in rows built afterwards. Scores fills the score view and status fills
        // the match-title view.
        this.team1namesList = team1namesList;
        this.team2namesList = team2namesList;
        this.matchScoresList = Scores;
        this.matchtitlesList = status;
        this.detailList = detail;
        this.context = applicationContext;
        this.inflter = (LayoutInflater.from(applicationContext));

    }

    @Override
    public int getCount() {
        // The row count comes only from team1namesList. An empty array gives zero rows, and a null
        // array throws NullPointerException here.
        return team1namesList.length;
    }

    @Override
    public String getItem(int pos) {
        // The item at a position is just the first team's name; for example, position 0 returns
        // team1namesList[0].
        return team1namesList[pos];
    }

    @Override
    public long getItemId(int pos) {
        // Ids equal positions, so an id follows the position, not the fixture, if the arrays are
        // reordered.
        return pos;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated from detail_list on every call, with no parent, and it replaces
        // the view that was passed in.
        view = inflter.inflate(R.layout.detail_list, null);

        // These lookups assume detail_list holds all seven ids. A missing one leaves its field
        // null, and the setText or setImageResource call below then throws.
        team1name = (TextView) view.findViewById(R.id.team1Name);
        team2name = (TextView) view.findViewById(R.id.team2Name);
        matchScore = (TextView) view.findViewById(R.id.scores);
        matchtitle = (TextView) view.findViewById(R.id.titleOfMatch);
        team1flag = (ImageView) view.findViewById(R.id.team1Flag);
        team2flag = (ImageView) view.findViewById(R.id.team2Flag);
        detail = (TextView) view.findViewById(R.id.details);
        // Every array is read at the same index i, so any array shorter than team1namesList throws
        // ArrayIndexOutOfBoundsException for the later rows.
        team1name.setText(team1namesList[i]);
        team2name.setText(team2namesList[i]);
        matchScore.setText(matchScoresList[i]);
        matchtitle.setText(matchtitlesList[i]);
        detail.setText(detailList[i]);
        // Flags are set last because both setters use team1flag and team2flag, which have just
        // been assigned for this row.
        team1FlagSetter(i);
        team2FlagSetter(i);

        return view;
    }

    /**
     * Chooses the first team's drawable by exact, case-sensitive string match; the chain stops at
     * the first equal name. A name that is not listed leaves the ImageView as detail_list defines
     * it. A null name throws NullPointerException, because equals is called on the array element.
     */
    public void team1FlagSetter(int i) {
        // The first four names are matched in lowercase, with saudi_arabia underscored, while the
        // rest are capitalised. So "russia" finds a flag but "Russia" does not.
        if (team1namesList[i].equals("russia")) {
            team1flag.setImageResource(R.drawable.russia);
        } else if (team1namesList[i].equals("egypt")) {
            team1flag.setImageResource(R.drawable.egypt);
        } else if (team1namesList[i].equals("uruguay")) {
            team1flag.setImageResource(R.drawable.uruguay);
        } else if (team1namesList[i].equals("saudi_arabia")) {
            team1flag.setImageResource(R.drawable.saudi_arabia);
        } else if (team1namesList[i].equals("Morocco")) {
            team1flag.setImageResource(R.drawable.morocco);
        } else if (team1namesList[i].equals("Portugal")) {
            team1flag.setImageResource(R.drawable.portugal);
        } else if (team1namesList[i].equals("Spain")) {
            team1flag.setImageResource(R.drawable.spain);
        } else if (team1namesList[i].equals("Iran")) {
            team1flag.setImageResource(R.drawable.iran);
        } else if (team1namesList[i].equals("France")) {
            team1flag.setImageResource(R.drawable.france);
        } else if (team1namesList[i].equals("Peru")) {
            team1flag.setImageResource(R.drawable.peru);
        } else if (team1namesList[i].equals("Denmark")) {
            team1flag.setImageResource(R.drawable.denmark);
        } else if (team1namesList[i].equals("Australia")) {
            team1flag.setImageResource(R.drawable.australia);
        } else if (team1namesList[i].equals("Argentina")) {
            team1flag.setImageResource(R.drawable.argentina);
        } else if (team1namesList[i].equals("Croatia")) {
            team1flag.setImageResource(R.drawable.croatia);
        } else if (team1namesList[i].equals("Nigeria")) {
            team1flag.setImageResource(R.drawable.niger);
        } else if (team1namesList[i].equals("Iceland")) {
            team1flag.setImageResource(R.drawable.iceland);
        } else if (team1namesList[i].equals("Brazil")) {
            team1flag.setImageResource(R.drawable.brazil);
        } else if (team1namesList[i].equals("Costa Rica")) {
            // Matched with a space in "Costa Rica", although the drawable it selects is named with
            // an underscore.
            team1flag.setImageResource(R.drawable.costa_rica);
        } else if (team1namesList[i].equals("Serbia")) {
            team1flag.setImageResource(R.drawable.serbia);
        } else if (team1namesList[i].equals("Switzerland")) {
            team1flag.setImageResource(R.drawable.switzerland);
        } else if (team1namesList[i].equals("Poland")) {
            team1flag.setImageResource(R.drawable.poland);
        } else if (team1namesList[i].equals("Colombia")) {
            team1flag.setImageResource(R.drawable.colombia);
        } else if (team1namesList[i].equals("Japan")) {
            team1flag.setImageResource(R.drawable.japan);
        } else if (team1namesList[i].equals("Senegal")) {
            team1flag.setImageResource(R.drawable.senegal);
        } else if (team1namesList[i].equals("Germany")) {
            team1flag.setImageResource(R.drawable.germany);
        } else if (team1namesList[i].equals("Sweden")) {
            team1flag.setImageResource(R.drawable.sweden);
        } else if (team1namesList[i].equals("Mexico")) {
            team1flag.setImageResource(R.drawable.mexico);
        } else if (team1namesList[i].equals("South Korea")) {
            // "South Korea" is matched with a space and selects the no_flag drawable.
            team1flag.setImageResource(R.drawable.no_flag);
        } else if (team1namesList[i].equals("Belgium")) {
            team1flag.setImageResource(R.drawable.belgium);
        } else if (team1namesList[i].equals("Tunisia")) {
            team1flag.setImageResource(R.drawable.tunisia);
        } else if (team1namesList[i].equals("Panama")) {
            team1flag.setImageResource(R.drawable.panama);
        } else if (team1namesList[i].equals("England")) {
            team1flag.setImageResource(R.drawable.england);
        }
    }

    /**
     * Same lookup for the second team: it reads team2namesList and writes team2flag. Poland,
     * Colombia, Japan and Senegal are checked after England here, but every compared string is
     * distinct, so the order never changes which drawable is picked.
     */
    public void team2FlagSetter(int i) {
        if (team2namesList[i].equals("russia")) {
            team2flag.setImageResource(R.drawable.russia);
        } else if (team2namesList[i].equals("egypt")) {
            team2flag.setImageResource(R.drawable.egypt);
        } else if (team2namesList[i].equals("uruguay")) {
            team2flag.setImageResource(R.drawable.uruguay);
        } else if (team2namesList[i].equals("saudi_arabia")) {
            team2flag.setImageResource(R.drawable.saudi_arabia);
        } else if (team2namesList[i].equals("Morocco")) {
            team2flag.setImageResource(R.drawable.morocco);
        } else if (team2namesList[i].equals("Portugal")) {
            team2flag.setImageResource(R.drawable.portugal);
        } else if (team2namesList[i].equals("Spain")) {
            team2flag.setImageResource(R.drawable.spain);
        } else if (team2namesList[i].equals("Iran")) {
            team2flag.setImageResource(R.drawable.iran);
        } else if (team2namesList[i].equals("France")) {
            team2flag.setImageResource(R.drawable.france);
        } else if (team2namesList[i].equals("Peru")) {
            team2flag.setImageResource(R.drawable.peru);
        } else if (team2namesList[i].equals("Denmark")) {
            team2flag.setImageResource(R.drawable.denmark);
        } else if (team2namesList[i].equals("Australia")) {
            team2flag.setImageResource(R.drawable.australia);
        } else if (team2namesList[i].equals("Argentina")) {
            team2flag.setImageResource(R.drawable.argentina);
        } else if (team2namesList[i].equals("Croatia")) {
            team2flag.setImageResource(R.drawable.croatia);
        } else if (team2namesList[i].equals("Nigeria")) {
            team2flag.setImageResource(R.drawable.niger);
        } else if (team2namesList[i].equals("Iceland")) {
            team2flag.setImageResource(R.drawable.iceland);
        } else if (team2namesList[i].equals("Brazil")) {
            team2flag.setImageResource(R.drawable.brazil);
        } else if (team2namesList[i].equals("Costa Rica")) {
            team2flag.setImageResource(R.drawable.costa_rica);
        } else if (team2namesList[i].equals("Serbia")) {
            team2flag.setImageResource(R.drawable.serbia);
        } else if (team2namesList[i].equals("Switzerland")) {
            team2flag.setImageResource(R.drawable.switzerland);
        } else if (team2namesList[i].equals("Germany")) {
            team2flag.setImageResource(R.drawable.germany);
        } else if (team2namesList[i].equals("Sweden")) {
            team2flag.setImageResource(R.drawable.sweden);
        } else if (team2namesList[i].equals("Mexico")) {
            team2flag.setImageResource(R.drawable.mexico);
        } else if (team2namesList[i].equals("South Korea")) {
            team2flag.setImageResource(R.drawable.no_flag);
        } else if (team2namesList[i].equals("Belgium")) {
            team2flag.setImageResource(R.drawable.belgium);
        } else if (team2namesList[i].equals("Tunisia")) {
            team2flag.setImageResource(R.drawable.tunisia);
        } else if (team2namesList[i].equals("Panama")) {
            team2flag.setImageResource(R.drawable.panama);
        } else if (team2namesList[i].equals("England")) {
            team2flag.setImageResource(R.drawable.england);
        }else if (team2namesList[i].equals("Poland")) {
            team2flag.setImageResource(R.drawable.poland);
        }else if (team2namesList[i].equals("Colombia")) {
            team2flag.setImageResource(R.drawable.colombia);
        }else if (team2namesList[i].equals("Japan")) {
            team2flag.setImageResource(R.drawable.japan);
        }else if (team2namesList[i].equals("Senegal")) {
            team2flag.setImageResource(R.drawable.senegal);
        }
    }

    /**
     * Returns the adapter's own array, not a copy, so writes through it change what getView shows
     * the next time it runs.
     */
    public String[] getTeam1namesList() {
        return team1namesList;
    }

    /**
     * This is the only setter that changes the row count, so the other arrays need at least the
     * new length before rows are built again.
     */
    public void setTeam1namesList(String[] team1namesList) {
        // Replaces this adapter's array. getCount picks up its
        // length on the next call.
        this.team1namesList = team1namesList;
    }

    public String[] getTeam2namesList() {
        return team2namesList;
    }

    /**
     * If the new array is shorter than team1namesList, getView throws for positions past its end.
     */
    public void setTeam2namesList(String[] team2namesList) {
        this.team2namesList = team2namesList;
    }

    public String[] getMatchtitlesList() {
        return matchtitlesList;
    }

    /**
     * Replaces the texts shown in the titleOfMatch view. The new array must be at least as long as
     * team1namesList.
     */
    public void setMatchtitlesList(String[] matchtitlesList) {
        this.matchtitlesList = matchtitlesList;
    }

    public String[] getMatchScoresList() {
        return matchScoresList;
    }

    /**
     * Replaces the score texts. detailList has no setter, so the detail texts always come from the
     * constructor.
     */
    public void setMatchScoresList(String[] matchScoresList) {
        this.matchScoresList = matchScoresList;
    }
}
