/*
 * Shows one live match and a standings list. onCreate binds the views, hides both the live and
 * not-live layouts, adds a banner ad, subscribes to the Live node of the Firebase Realtime
 * Database, and starts an AsyncStandings task on the standings list. Each database update rewrites
 * the title, team names, details and score. statusText picks the title and which layout is
 * visible, and the two flag setters then choose flags from the names just written. The listener
 * and the standings task are kept in fields so onDestroy can detach both.
 */
package uk.co.quadarix.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.pk.quadarix.fifaworldcuprussia2018.R;

import uk.co.quadarix.asynctask.AsyncStandings;
import uk.co.quadarix.constants.Constants;
import uk.co.quadarix.template.templateActivity;
import uk.co.quadarix.utils.Utils;

public class LiveScoresActivity extends templateActivity {
    TextView team1name, team2name,Scores,status,detail;
    ImageView team1flag, team2flag;
    LinearLayout liveMatch,notLiveMatch;
    ListView standingsList;
    private AdView mAdView;
    /**
     * Set by getDataFormFirebaseRealtimeDatabase and read again in onDestroy together with
     * liveListener; removal only detaches the callback when it is given the same reference and
     * listener that were registered together.
     */
    DatabaseReference myRef;
    ValueEventListener liveListener;
    /**
     * Held so onDestroy can call removeListener on the same task that onCreate started.
     */
    AsyncStandings asyncStandings;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_scores);
        intiToolbarAndDrawerItems();
        //initialize views
        team1name = (TextView) findViewById(R.id.team1Name);
        team2name = (TextView) findViewById(R.id.team2Name);
        Scores=(TextView) findViewById(R.id.scores);
        status=(TextView) findViewById(R.id.titleOfMatch);
        detail=(TextView) findViewById(R.id.detail);
        team1flag = (ImageView) findViewById(R.id.flag_team_a);
        team2flag = (ImageView) findViewById(R.id.flag_team_b);
        liveMatch=(LinearLayout) findViewById(R.id.live_match_layout);
        notLiveMatch=(LinearLayout) findViewById(R.id.no_match_layout);
        standingsList=(ListView) findViewById(R.id.standings_list);

        //initialize views properties
        liveMatch.setVisibility(View.GONE);
        notLiveMatch.setVisibility(View.GONE);

        addMob();
        //call methods
        getDataFormFirebaseRealtimeDatabase();
        //Call Net connection
        asyncStandings = new AsyncStandings(getApplicationContext(),standingsList);
        asyncStandings.execute();

    }

    public void getDataFormFirebaseRealtimeDatabase(){
        final FirebaseDatabase database = FirebaseDatabase.getInstance();
        myRef = database.getReference().child("Live");

        // Read from the database until onDestroy removes the listener
        liveListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot ds) {
                // statusText runs before setText, so the layout switch happens while the title is
                // written. Status is cast to Long because the database hands back whole numbers as
                // Long; a missing Status arrives as null and is handled inside statusText.
                status.setText(statusText((Long) ds.child("Status").getValue()));
                team1name.setText(ds.child("TeamA").getValue(String.class));
                team2name.setText(ds.child("TeamB").getValue(String.class));
                detail.setText(ds.child("Details").getValue(String.class));
                Long teamAScores = (Long) ds.child("TeamAScores").getValue();
                Long teamBScores = (Long) ds.child("TeamBScores").getValue();
                // Example: TeamAScores 2 and TeamBScores 1 give "( 2 - 1 )".
                String scores= "( "+String.valueOf(teamAScores)+" - "+String.valueOf(teamBScores)+" )";
                Scores.setText(scores);
                //call methods
                team1FlagSetter();
                team2FlagSetter();
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Only a short toast is shown here; the views keep whatever the last snapshot
                // wrote.
                Toast.makeText(LiveScoresActivity.this.getApplicationContext(),"Something went wrong please check your internet", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the screen is gone, so stop the live and standings listeners that fill it
        myRef.removeEventListener(liveListener);
        asyncStandings.removeListener();
    }

    /**
     * Picks team A's flag by comparing the displayed name with each exact, case-sensitive country
     * name in turn; the first match wins. Example: "Costa Rica" sets costa_rica, while "costa
     * rica" or an empty name falls through every branch to R.drawable.no_flags.
     */
    public void team1FlagSetter(){
        if (team1name.getText().equals("Russia")) {
            team1flag.setImageResource(R.drawable.russia);
        }
        else if(team1name.getText().equals("South Korea")) {
            team1flag.setImageResource(R.drawable.south_korea);
        }
        else if (team1name.getText().equals("Egypt")) {
            team1flag.setImageResource(R.drawable.egypt);
        }
        else if (team1name.getText().equals("Uruguay")){
            team1flag.setImageResource(R.drawable.uruguay);
        }
        else if (team1name.getText().equals("Saudi Arabia")){
            team1flag.setImageResource(R.drawable.saudi_arabia);
        }
        else if (team1name.getText().equals("Morocco")) {
            team1flag.setImageResource(R.drawable.morocco);
        }
        else if (team1name.getText().equals("Portugal")){
            team1flag.setImageResource(R.drawable.portugal);
        }
        else if (team1name.getText().equals("Spain")){
            team1flag.setImageResource(R.drawable.spain);
        }
        else if (team1name.getText().equals("Iran")){
            team1flag.setImageResource(R.drawable.iran);
        }
        else if (team1name.getText().equals("France")){
            team1flag.setImageResource(R.drawable.france);
        }
        else if (team1name.getText().equals("Peru")){
            team1flag.setImageResource(R.drawable.peru);
        }
        else if (team1name.getText().equals("Denmark")){
            team1flag.setImageResource(R.drawable.denmark);
        }
        else if (team1name.getText().equals("Australia")){
            team1flag.setImageResource(R.drawable.australia);
        }
        else if (team1name.getText().equals("Argentina")){
            team1flag.setImageResource(R.drawable.argentina);
        }
        else if (team1name.getText().equals("Croatia")){
            team1flag.setImageResource(R.drawable.croatia);
        }
        else if (team1name.getText().equals("Nigeria")){
            team1flag.setImageResource(R.drawable.niger);
        }
        else if (team1name.getText().equals("Iceland")){
            team1flag.setImageResource(R.drawable.iceland);
        }
        else if (team1name.getText().equals("Brazil")){
            team1flag.setImageResource(R.drawable.brazil);
        }
        else if (team1name.getText().equals("Costa Rica")){
            team1flag.setImageResource(R.drawable.costa_rica);
        }
        else if (team1name.getText().equals("Serbia")){
            team1flag.setImageResource(R.drawable.serbia);
        }
        else if (team1name.getText().equals("Switzerland")){
            team1flag.setImageResource(R.drawable.switzerland);
        }
        else if (team1name.getText().equals("Poland")){
            team1flag.setImageResource(R.drawable.poland);
        }
        else if (team1name.getText().equals("Colombia")){
            team1flag.setImageResource(R.drawable.colombia);
        }
        else if (team1name.getText().equals("Japan")){
            team1flag.setImageResource(R.drawable.japan);
        }
        else if (team1name.getText().equals("Senegal")){
            team1flag.setImageResource(R.drawable.senegal);
        }
        else if (team1name.getText().equals("Germany")){
            team1flag.setImageResource(R.drawable.germany);
        }
        else if (team1name.getText().equals("Sweden")){
            team1flag.setImageResource(R.drawable.sweden);
        }
        else if (team1name.getText().equals("Mexico")){
            team1flag.setImageResource(R.drawable.mexico);
        }
        else if (team1name.getText().equals("south_korea")){
            team1flag.setImageResource(R.drawable.no_flag);
        }
        else if (team1name.getText().equals("Belgium")){
            team1flag.setImageResource(R.drawable.belgium);
        }
        else if (team1name.getText().equals("Tunisia")){
            team1flag.setImageResource(R.drawable.tunisia);
        }
        else if (team1name.getText().equals("Panama")){
            team1flag.setImageResource(R.drawable.panama);
        }
        else if (team1name.getText().equals("England")){
            team1flag.setImageResource(R.drawable.england);
        }

        else {
            team1flag.setImageResource(R.drawable.no_flags);
        }
    }

    /**
     * Same lookup for team B against the second name view; a country added to one setter needs its
     * own branch here to get a flag on this side too.
     */
    public void team2FlagSetter(){
        if (team2name.getText().equals("Russia")) {
            team2flag.setImageResource(R.drawable.russia);
        }
        else if(team2name.getText().equals("South Korea")) {
            team2flag.setImageResource(R.drawable.south_korea);
        }
        else if (team2name.getText().equals("Egypt")) {
            team2flag.setImageResource(R.drawable.egypt);
        }
        else if (team2name.getText().equals("Uruguay")){
            team2flag.setImageResource(R.drawable.uruguay);
        }
        else if (team2name.getText().equals("Saudi Arabia")){
            team2flag.setImageResource(R.drawable.saudi_arabia);
        }
        else if (team2name.getText().equals("Morocco")) {
            team2flag.setImageResource(R.drawable.morocco);
        }
        else if (team2name.getText().equals("Portugal")){
            team2flag.setImageResource(R.drawable.portugal);
        }
        else if (team2name.getText().equals("Spain")){
            team2flag.setImageResource(R.drawable.spain);
        }
        else if (team2name.getText().equals("Iran")){
            team2flag.setImageResource(R.drawable.iran);
        }
        else if (team2name.getText().equals("France")){
            team2flag.setImageResource(R.drawable.france);
        }
        else if (team2name.getText().equals("Peru")){
            team2flag.setImageResource(R.drawable.peru);
        }
        else if (team2name.getText().equals("Denmark")){
            team2flag.setImageResource(R.drawable.denmark);
        }
        else if (team2name.getText().equals("Australia")){
            team2flag.setImageResource(R.drawable.australia);
        }
        else if (team2name.getText().equals("Argentina")){
            team2flag.setImageResource(R.drawable.argentina);
        }
        else if (team2name.getText().equals("Croatia")){
            team2flag.setImageResource(R.drawable.croatia);
        }
        else if (team2name.getText().equals("Nigeria")){
            team2flag.setImageResource(R.drawable.niger);
        }
        else if (team2name.getText().equals("Iceland")){
            team2flag.setImageResource(R.drawable.iceland);
        }
        else if (team2name.getText().equals("Brazil")){
            team2flag.setImageResource(R.drawable.brazil);
        }
        else if (team2name.getText().equals("Costa Rica")){
            team2flag.setImageResource(R.drawable.costa_rica);
        }
        else if (team2name.getText().equals("Serbia")){
            team2flag.setImageResource(R.drawable.serbia);
        }
        else if (team2name.getText().equals("Switzerland")){
            team2flag.setImageResource(R.drawable.switzerland);
        }
        else if (team2name.getText().equals("Germany")){
            team2flag.setImageResource(R.drawable.germany);
        }
        else if (team2name.getText().equals("Sweden")){
            team2flag.setImageResource(R.drawable.sweden);
        }
        else if (team2name.getText().equals("Mexico")) {
            team2flag.setImageResource(R.drawable.mexico);
        }
        else if (team2name.getText().equals("Belgium")) {
            team2flag.setImageResource(R.drawable.belgium);
        }
        else if (team2name.getText().equals("Tunisia")) {
            team2flag.setImageResource(R.drawable.tunisia);
        }
        else if (team2name.getText().equals("Panama")) {
            team2flag.setImageResource(R.drawable.panama);
        }
        else if (team2name.getText().equals("England")) {
            team2flag.setImageResource(R.drawable.england);
        }
        else if (team2name.getText().equals("Poland")) {
            team2flag.setImageResource(R.drawable.poland);
        }
        else if (team2name.getText().equals("Colombia")) {
            team2flag.setImageResource(R.drawable.colombia);
        }
        else if (team2name.getText().equals("Japan")) {
            team2flag.setImageResource(R.drawable.japan);
        }
        else if (team2name.getText().equals("Senegal")) {
            team2flag.setImageResource(R.drawable.senegal);
        }
        else {
            team2flag.setImageResource(R.drawable.no_flags);
        }
    }

    /**
     * Builds the banner in code rather than in the layout, so R.id.ad_container must exist in
     * activity_live_scores for the view to be attached.
     */
    public void addMob(){
        //create a new banner ad view
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        //set unit id from constant class
        if (Constants.BANNER_UNIT_ID == ""){
            Utils.addKeys();
        }
        // The unit id is set before loadAd below, since a banner needs its unit id in place before
        // its first load.
        adView.setAdUnitId(Constants.BANNER_UNIT_ID);
        //initialize banner ad
        mAdView = adView;
        ((ViewGroup) findViewById(R.id.ad_container)).addView(mAdView);
        // The banner that loads is this new one, shown in the layout's R.id.ad_container, with the
        // unit id set above and a default request.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    /**
     * Maps the Status code to a title and toggles layouts. 1 uses Constants.FIRST_HALF, 2 "Second
     * Half" and 3 "Done", and all three show the live layout. Any other value shows the not-live
     * layout as an upcoming match, and so does a missing (null) Status.
     */
    public String  statusText(Long gameStatus){
        String status;
        // Replacing null with 0 lets the == comparisons below unbox without a
        // NullPointerException; 0 matches none of 1, 2 or 3.
        if (gameStatus == null) {
            gameStatus = 0L;
        }
        // Example: a Status of 3 gives Constants.PLAYED_MATCH with the live layout visible, so a
        // finished match keeps its score on screen.
        if (gameStatus==1){
            status=Constants.FIRST_HALF;
            liveMatch.setVisibility(View.VISIBLE);
            notLiveMatch.setVisibility(View.GONE);
        }
        else if (gameStatus==2){
            status=Constants.SECOND_HALF;
            liveMatch.setVisibility(View.VISIBLE);
            notLiveMatch.setVisibility(View.GONE);
        }
        else if (gameStatus==3){
            status=Constants.PLAYED_MATCH;
            liveMatch.setVisibility(View.VISIBLE);
            notLiveMatch.setVisibility(View.GONE);
        }

        else {
            // Reached by 0, negative numbers and anything above 3 alike.
            status=Constants.UPCOMING_MATCH;
            liveMatch.setVisibility(View.GONE);
            notLiveMatch.setVisibility(View.VISIBLE);
        }
        return status ;
    }
}
