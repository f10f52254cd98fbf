/*
 * Shows one match in detail: the team names, score, status and detail text arrive as intent extras
 * and are written into the layout's text views. Each team's flag is then chosen by comparing the
 * displayed name against a fixed list of countries. onCreate does all the work in one pass: read
 * the extras, bind the views, add a banner ad, fill in the texts, set both flags, then start an
 * AsyncStandings task. The flag setters read back the text views rather than the stored strings,
 * so they depend on the names having been set first.
 */
package uk.co.quadarix.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.pk.quadarix.fifaworldcuprussia2018.R;

import uk.co.quadarix.asynctask.AsyncStandings;
import uk.co.quadarix.constants.Constants;
import uk.co.quadarix.utils.Utils;

/**
 * Views and extra strings are kept in fields so that the flag setters and addMob, which run
 * separately from onCreate's local code, can reach them.
 */
public class FixturesDetailActivity extends AppCompatActivity {
    ListView standingsList;
    /**
     * Holds the banner built in addMob; nothing else in this class uses it after loadAd.
     */
    private AdView mAdView;
    TextView team1name, team2name, matchScore, matchtitle, matchDetail;
    /**
     * Raw values of the five intent extras, copied as they arrive and shown without any change.
     */
    String teamANameString, TeamBNameString, ScoresString, StatusString, DetailsString;
    ImageView team1flag, team2flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below and before addMob, which looks up ad_container
        // in this layout.
        setContentView(R.layout.activity_fixtures_detail);
        // The bundle is expected to carry all five keys read below; each value is cast to String,
        // so a value of another type under one of those keys throws ClassCastException here.
        Bundle extras = getIntent().getExtras();

        /*
         * getting the values from intent
         * */
        {
            teamANameString = (String) extras.get("TEAM_A_NAME");
            TeamBNameString = (String) extras.get("TEAM_B_NAME");
            ScoresString = (String) extras.get("SCORES");
            StatusString = (String) extras.get("STATUS");
            DetailsString = (String) extras.get("DETAIL");
        }
        /*
        * initialization of views
        * */
        {
            team1name = (TextView) findViewById(R.id.team1Name);
            team2name = (TextView) findViewById(R.id.team2Name);
            matchScore = (TextView) findViewById(R.id.scores);
            matchtitle = (TextView) findViewById(R.id.titleOfMatch);
            team1flag = (ImageView) findViewById(R.id.flag_team_a);
            team2flag = (ImageView) findViewById(R.id.flag_team_b);
            matchDetail = (TextView) findViewById(R.id.matchDetail);
            // The standings list is not filled in this method; it is handed to the async task at
            // the end of onCreate.
            standingsList = (ListView) findViewById(R.id.standings_list);
        }
        addMob();
        team1name.setText(teamANameString);
        team2name.setText(TeamBNameString);
        matchScore.setText(ScoresString);
        matchtitle.setText(StatusString);
        matchDetail.setText(DetailsString);
        // Runs after setText on both names because the setters compare the text views' current
        // contents, not the extra strings. Called earlier, they would compare against whatever
        // text the layout started with.
        team1FlagSetter();
        team2FlagSetter();
        // Gets the application context rather than the activity, together with the list view it is
        // meant to work on; execute starts it once per onCreate.
        AsyncStandings asyncStandings = new AsyncStandings(getApplicationContext(), standingsList);
        asyncStandings.execute();
    }

    /*team 1 flag settter*/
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
        } else if (team1name.getText().equals("South Korea")) {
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

    /*team 2 flag settter*/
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
        } else if (team2name.getText().equals("South Korea")) {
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

    /*
    * this method calls ads
    * */
    public void addMob() {
        // Loads a banner with the configured unit id and a default AdRequest into the layout's
        // ad_container.
        AdView adView = new AdView(this);
        // The banner size is fixed before the unit id is set and before the view is attached and
        // loaded.
        adView.setAdSize(AdSize.BANNER);
        if (Constants.BANNER_UNIT_ID == "") {
            Utils.addKeys();
        }
        // The unit id is read from Constants at this point, after the possible addKeys call above,
        // so it takes whatever value Constants holds once that call returns.
        adView.setAdUnitId(Constants.BANNER_UNIT_ID);
        // The field keeps the banner, which is then appended as a child of the layout's
        // ad_container; that id must exist in activity_fixtures_detail and be a ViewGroup, or the
        // cast fails.
        mAdView = adView;
        ((ViewGroup) findViewById(R.id.ad_container)).addView(mAdView);
        // A default request with no extra settings is built and loaded once, right after the view
        // is attached.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
}
