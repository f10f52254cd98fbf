/*
 * Shows a live match card and a standings list, both fed from outside the screen. onCreate starts
 * a Firebase Realtime Database listener on "YoutubeSetings" that keeps two strings in fields. It
 * then looks up the views, starts an AsyncStandings task for the standings list, and attaches a
 * second listener on "Live". On every change to "Live", that listener rewrites the status, team
 * names, details and score, and then picks a flag image for each team from the names it just
 * wrote. The database references and listeners are kept in fields so that onDestroy can detach the
 * same listener instances, and it also calls removeListener on the standings task.
 */
package uk.co.quadarix.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.pk.quadarix.fifaworldcuprussia2018.R;

import uk.co.quadarix.asynctask.AsyncStandings;

public class StreamYoutubeActivity
        extends Activity {
    /**
     * Both strings are written only by the keys listener in getYoutubeKeys. They stay null until
     * its first onDataChange arrives, and each later update replaces them.
     */
    String developerKey ;
    String videoLink ;
    /**
     * Sensor portrait, which lets the device flip between upright and upside-down portrait, is
     * only used from API 9 onward. Older versions fall back to the fixed portrait constant.
     */
    private static final int PORTRAIT_ORIENTATION =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

    private LinearLayout baseLayout;
    private View otherViews;
    private boolean fullscreen;
    ListView standingsList;
    TextView team1name;
    TextView team2name;
    TextView status;
    TextView detail;
    TextView Scores;
    ImageView team1flag, team2flag;
    LinearLayout liveMatch, notLiveMatch;
    /**
     * These hold the exact reference and listener objects returned at registration, because
     * removeEventListener needs the same instance that was added.
     */
    DatabaseReference keysReference, liveReference;
    ValueEventListener keysListener, liveListener;
    /**
     * It is built with the application context rather than the activity, and it fills
     * standingsList on its own; onDestroy calls its removeListener.
     */
    AsyncStandings asyncStandings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stream_youtube);
        // The keys listener is attached before any view is looked up. Its callback only assigns
        // fields, so it does not matter when the callback first runs.
        getYoutubeKeys();
        baseLayout = (LinearLayout) findViewById(R.id.layout);
        otherViews = findViewById(R.id.other_views);
        standingsList=(ListView)findViewById(R.id.standings_list);

        team1name = (TextView) findViewById(R.id.team1Name);
        team2name = (TextView) findViewById(R.id.team2Name);
        Scores = (TextView) findViewById(R.id.scores);
        status = (TextView) findViewById(R.id.titleOfMatch);
        detail = (TextView) findViewById(R.id.detail);
        team1flag = (ImageView) findViewById(R.id.flag_team_a);
        team2flag = (ImageView) findViewById(R.id.flag_team_b);
        liveMatch = (LinearLayout) findViewById(R.id.live_match_layout);
        notLiveMatch = (LinearLayout) findViewById(R.id.no_match_layout);



        // It gets the list view found just above, so it must be created after findViewById has
        // run.
        asyncStandings = new AsyncStandings(getApplicationContext(),standingsList);
        asyncStandings.execute();
       // This listener is attached last because its callback writes to the TextViews, ImageViews
       // and layouts found above. If it were attached before them, it could run against null
       // fields.
       getDataFormFirebaseRealtimeDatabase();
    }

    public void getYoutubeKeys() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        keysReference = database.getReference().child("YoutubeSetings");
        // addValueEventListener returns the listener it was given, which is saved so onDestroy can
        // remove it. The listener fires once with the current value and again on every change.
        keysListener = keysReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot ds) {
                // A child that is absent from the snapshot yields null here, so either field can
                // become null again after an update.
                developerKey = ds.child("DEVELOPER_KEY").getValue(String.class);
                videoLink = ds.child("VIDEO_LINK").getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // The only response to a cancelled read is a short toast, and developerKey and
                // videoLink keep whatever values they last had.
                Toast.makeText(getApplicationContext(), "Something went wrong please check your internet", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * This only hands off to the superclass, so the activity adds no handling of its own when the
     * configuration changes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the screen is gone, so stop the listeners that fill it
        keysReference.removeEventListener(keysListener);
        liveReference.removeEventListener(liveListener);
        asyncStandings.removeListener();
    }

    /**
     * Listens to the "Live" node and redraws the match card on every change. The listener stays
     * attached until onDestroy removes it, not just for one read.
     */
    public void getDataFormFirebaseRealtimeDatabase() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        liveReference = database.getReference().child("Live");
        // The anonymous listener also defines statusText, which onDataChange uses to switch the
        // layouts and get the label.
        liveListener = liveReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot ds) {
                // statusText is called first, so the live or no-match layout is already shown or
                // hidden before the other fields are filled in. The database stores whole numbers
                // as Long, so the cast expects Status to be stored as an integer.
                status.setText(statusText((Long) ds.child("Status").getValue()));
                team1name.setText(ds.child("TeamA").getValue(String.class));
                team2name.setText(ds.child("TeamB").getValue(String.class));
                detail.setText(ds.child("Details").getValue(String.class));
                // Both scores are read as Long for the same reason as Status. A missing score
                // stays null rather than zero.
                Long teamAScores = (Long) ds.child("TeamAScores").getValue();
                Long teamBScores = (Long) ds.child("TeamBScores").getValue();
                // For example, TeamAScores 2 and TeamBScores 1 give "( 2 - 1 )". If a score node
                // is missing, string concatenation writes the word null in its place.
                String scores = "( " + teamAScores + " - " + teamBScores + " )";
                Scores.setText(scores);
                // The flag setters read the team names back from the TextViews, so they must run
                // after the setText calls above. Otherwise they would choose flags from the
                // previous update's names.
                team1FlagSetter();
                team2FlagSetter();
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(getApplicationContext(), "Something went wrong please check your internet", Toast.LENGTH_SHORT).show();
            }

            // Shows the live or the no-match layout and returns the matching label
            public String statusText(Long status) {
                String s;
                // The two layouts are always set to opposite visibility, so exactly one is shown.
                // A missing (null) Status counts as not live.
                if (status != null && status == 1) {
                    liveMatch.setVisibility(View.VISIBLE);
                    notLiveMatch.setVisibility(View.GONE);
                    s = "Live";
                } else {
                    liveMatch.setVisibility(View.GONE);
                    notLiveMatch.setVisibility(View.VISIBLE);
                    s = "Not Live";
                }
                return s;
            }
        });
    }

    /**
     * Picks the first team's flag from its displayed name. The name must match exactly, including
     * case and spaces, so "russia" falls through to the final branch.
     */
    public void team1FlagSetter() {
        if (team1name.getText().equals("Russia")) {
            team1flag.setImageResource(R.drawable.russia);
        } else if (team1name.getText().equals("South Korea")) {
            team1flag.setImageResource(R.drawable.south_korea);
        } else if (team1name.getText().equals("Egypt")) {
            team1flag.setImageResource(R.drawable.egypt);
        } else if (team1name.getText().equals("Uruguay")) {
            team1flag.setImageResource(R.drawable.uruguay);
        } else if (team1name.getText().equals("Saudi Arabia")) {
            team1flag.setImageResource(R.drawable.saudi_arabia);
        } else if (team1name.getText().equals("Morocco")) {
            team1flag.setImageResource(R.drawable.morocco);
        } else if (team1name.getText().equals("Portugal")) {
            team1flag.setImageResource(R.drawable.portugal);
        } else if (team1name.getText().equals("Spain")) {
            team1flag.setImageResource(R.drawable.spain);
        } else if (team1name.getText().equals("Iran")) {
            team1flag.setImageResource(R.drawable.iran);
        } else if (team1name.getText().equals("France")) {
            team1flag.setImageResource(R.drawable.france);
        } else if (team1name.getText().equals("Peru")) {
            team1flag.setImageResource(R.drawable.peru);
        } else if (team1name.getText().equals("Denmark")) {
            team1flag.setImageResource(R.drawable.denmark);
        } else if (team1name.getText().equals("Australia")) {
            team1flag.setImageResource(R.drawable.australia);
        } else if (team1name.getText().equals("Argentina")) {
            team1flag.setImageResource(R.drawable.argentina);
        } else if (team1name.getText().equals("Croatia")) {
            team1flag.setImageResource(R.drawable.croatia);
        } else if (team1name.getText().equals("Nigeria")) {
            // The name "Nigeria" is shown with the drawable named niger.
            team1flag.setImageResource(R.drawable.niger);
        } else if (team1name.getText().equals("Iceland")) {
            team1flag.setImageResource(R.drawable.iceland);
        } else if (team1name.getText().equals("Brazil")) {
            team1flag.setImageResource(R.drawable.brazil);
        } else if (team1name.getText().equals("Costa Rica")) {
            team1flag.setImageResource(R.drawable.costa_rica);
        } else if (team1name.getText().equals("Serbia")) {
            team1flag.setImageResource(R.drawable.serbia);
        } else if (team1name.getText().equals("Switzerland")) {
            team1flag.setImageResource(R.drawable.switzerland);
        } else if (team1name.getText().equals("Poland")) {
            team1flag.setImageResource(R.drawable.poland);
        } else if (team1name.getText().equals("Colombia")) {
            team1flag.setImageResource(R.drawable.colombia);
        } else if (team1name.getText().equals("Japan")) {
            team1flag.setImageResource(R.drawable.japan);
        } else if (team1name.getText().equals("Senegal")) {
            team1flag.setImageResource(R.drawable.senegal);
        } else if (team1name.getText().equals("Germany")) {
            team1flag.setImageResource(R.drawable.germany);
        } else if (team1name.getText().equals("Sweden")) {
            team1flag.setImageResource(R.drawable.sweden);
        } else if (team1name.getText().equals("Mexico")) {
            team1flag.setImageResource(R.drawable.mexico);
        } else if (team1name.getText().equals("south_korea")) {
            team1flag.setImageResource(R.drawable.no_flag);
        } else if (team1name.getText().equals("Belgium")) {
            team1flag.setImageResource(R.drawable.belgium);
        } else if (team1name.getText().equals("Tunisia")) {
            team1flag.setImageResource(R.drawable.tunisia);
        } else if (team1name.getText().equals("Panama")) {
            team1flag.setImageResource(R.drawable.panama);
        } else if (team1name.getText().equals("England")) {
            team1flag.setImageResource(R.drawable.england);
        } else {
            team1flag.setImageResource(R.drawable.no_flags);
        }

    }


    /**
     * Does the same lookup for the second team's TextView and ImageView. Poland, Colombia, Japan
     * and Senegal are tested near the end here, but since each name can match only one branch, the
     * order does not change which flag is shown.
     */
    public void team2FlagSetter() {
        if (team2name.getText().equals("Russia")) {
            team2flag.setImageResource(R.drawable.russia);
        } else if (team2name.getText().equals("South Korea")) {
            team2flag.setImageResource(R.drawable.south_korea);
        } else if (team2name.getText().equals("Egypt")) {
            team2flag.setImageResource(R.drawable.egypt);
        } else if (team2name.getText().equals("Uruguay")) {
            team2flag.setImageResource(R.drawable.uruguay);
        } else if (team2name.getText().equals("Saudi Arabia")) {
            team2flag.setImageResource(R.drawable.saudi_arabia);
        } else if (team2name.getText().equals("Morocco")) {
            team2flag.setImageResource(R.drawable.morocco);
        } else if (team2name.getText().equals("Portugal")) {
            team2flag.setImageResource(R.drawable.portugal);
        } else if (team2name.getText().equals("Spain")) {
            team2flag.setImageResource(R.drawable.spain);
        } else if (team2name.getText().equals("Iran")) {
            team2flag.setImageResource(R.drawable.iran);
        } else if (team2name.getText().equals("France")) {
            team2flag.setImageResource(R.drawable.france);
        } else if (team2name.getText().equals("Peru")) {
            team2flag.setImageResource(R.drawable.peru);
        } else if (team2name.getText().equals("Denmark")) {
            team2flag.setImageResource(R.drawable.denmark);
        } else if (team2name.getText().equals("Australia")) {
            team2flag.setImageResource(R.drawable.australia);
        } else if (team2name.getText().equals("Argentina")) {
            team2flag.setImageResource(R.drawable.argentina);
        } else if (team2name.getText().equals("Croatia")) {
            team2flag.setImageResource(R.drawable.croatia);
        } else if (team2name.getText().equals("Nigeria")) {
            team2flag.setImageResource(R.drawable.niger);
        } else if (team2name.getText().equals("Iceland")) {
            team2flag.setImageResource(R.drawable.iceland);
        } else if (team2name.getText().equals("Brazil")) {
            team2flag.setImageResource(R.drawable.brazil);
        } else if (team2name.getText().equals("Costa Rica")) {
            team2flag.setImageResource(R.drawable.costa_rica);
        } else if (team2name.getText().equals("Serbia")) {
            team2flag.setImageResource(R.drawable.serbia);
        } else if (team2name.getText().equals("Switzerland")) {
            team2flag.setImageResource(R.drawable.switzerland);
        } else if (team2name.getText().equals("Germany")) {
            team2flag.setImageResource(R.drawable.germany);
        } else if (team2name.getText().equals("Sweden")) {
            team2flag.setImageResource(R.drawable.sweden);
        } else if (team2name.getText().equals("Mexico")) {
            team2flag.setImageResource(R.drawable.mexico);
        } else if (team2name.getText().equals("south_korea")) {
            team2flag.setImageResource(R.drawable.no_flag);
        } else if (team2name.getText().equals("Belgium")) {
            team2flag.setImageResource(R.drawable.belgium);
        } else if (team2name.getText().equals("Tunisia")) {
            team2flag.setImageResource(R.drawable.tunisia);
        } else if (team2name.getText().equals("Panama")) {
            team2flag.setImageResource(R.drawable.panama);
        } else if (team2name.getText().equals("England")) {
            team2flag.setImageResource(R.drawable.england);
        } else if (team2name.getText().equals("Poland")) {
            team2flag.setImageResource(R.drawable.poland);
        } else if (team2name.getText().equals("Colombia")) {
            team2flag.setImageResource(R.drawable.colombia);
        } else if (team2name.getText().equals("Japan")) {
            team2flag.setImageResource(R.drawable.japan);
        } else if (team2name.getText().equals("Senegal")) {
            team2flag.setImageResource(R.drawable.senegal);
        } else {
            team2flag.setImageResource(R.drawable.no_flags);
        }
    }
}
