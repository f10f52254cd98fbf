/*
 * Registers a Realtime Database value listener on Fixtures/GroupB from a background task. On each
 * snapshot it rebuilds the shared Constants.groupBFixtures list and hands a new
 * GroupBFixturesArrayAdapter to the ListView. doInBackground only adds the listener. The data
 * arrives later in onDataChange on the main thread and keeps arriving until removeListener
 * detaches it. databaseReference and listener are set by that registration and read by
 * removeListener.
 */
package uk.co.quadarix.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import uk.co.quadarix.arrayadapter.GroupBFixturesArrayAdapter;
import uk.co.quadarix.constants.Constants;
import uk.co.quadarix.managedbeans.FixturesAManagedBean;
import uk.co.quadarix.utils.Utils;

/**
 * Loads the Group B fixtures from the Firebase Realtime Database into Constants.groupBFixtures
 * and shows them in the given ListView.
 */
public class AsyncFixturesGroupB extends AsyncTask<String, Integer, String> {

    private final Context context;
    ListView fixturesList;
    DatabaseReference databaseReference;
    ValueEventListener listener;
    int groupNo;
    /**
     * Create and execute this on the main thread, as AsyncTask requires; an instance can execute
     * only once.
     */
    public AsyncFixturesGroupB(Context context, ListView fixturesList, int groupNo) {
        this.context = context;
        this.fixturesList = fixturesList;
        this.groupNo = groupNo;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {

        // Empty on success and null only if adding the listener throws; exceptions inside the
        // callbacks happen later on the main thread and are not caught here.
        String response = "";

        try {


            getDataFormFirebaseRealtimeDatabase();

        } catch (Exception e) {
            Log.e("ERROR", e.toString(), e);

            response = null;

        }

        return response;
    }

    @Override
    protected void onPostExecute(String response) {


    }

    public void getDataFormFirebaseRealtimeDatabase(){

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        databaseReference = database.getReference().child("Fixtures").child("GroupB");
        // Runs on the worker thread before any snapshot exists, so readers of the shared list see
        // no fixtures until the first onDataChange.
        Constants.groupBFixtures.clear();
        // addValueEventListener returns the listener it was given, kept here so removeListener can
        // detach that same object.
        listener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // the listener fires again on every change, so rebuild the list from scratch
                Constants.groupBFixtures.clear();
                // i restarts at zero after the clear, so add(i, ...) appends fixtures in the order
                // getChildren yields them.
                int i =0;
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    FixturesAManagedBean fixtures = new FixturesAManagedBean();

                    fixtures.setDetail(ds.child("Detail").getValue(String.class));
                    fixtures.setTeamA(ds.child("TeamA").getValue(String.class));
                    fixtures.setTeamB(ds.child("TeamB").getValue(String.class));
                    // These casts expect whole numbers, which the database returns as Long; a
                    // missing child gives null, which the cast passes through.
                    fixtures.setTeamAScores((Long) ds.child("TeamAScores").getValue());
                    fixtures.setTeamBScores((Long) ds.child("TeamBScores").getValue());
                    fixtures.setStatus(Utils.statusText((Long) ds.child("Status").getValue()));

                    Constants.groupBFixtures.add(i,fixtures);
                    i++;
                }

                // Parallel arrays: index j in each one describes the same fixture, and an empty
                // snapshot gives zero-length arrays and an adapter with no rows.
                String[] teamAList = new String[Constants.groupBFixtures.size()];
                String[] teamBList = new String[Constants.groupBFixtures.size()];
                String[] ScoreList = new String[Constants.groupBFixtures.size()];
                String[] statusList = new String[Constants.groupBFixtures.size()];
                String[] detailsList = new String[Constants.groupBFixtures.size()];

                for (int j =0;j< Constants.groupBFixtures.size(); j++) {
                    teamAList[j] = Constants.groupBFixtures.get(j).getTeamA();
                    teamBList[j] = Constants.groupBFixtures.get(j).getTeamB();

                    String teamAScore  = Constants.groupBFixtures.get(j).getTeamAScores();
                    String teamBScores = Constants.groupBFixtures.get(j).getTeamBScores();
                    // If the getters return "2" and "1" this yields "( 2 - 1 )"; a null getter
                    // result is concatenated as the text null.
                    ScoreList[j] ="( "+ teamAScore +" - " + teamBScores+" )";
                    statusList[j] = Constants.groupBFixtures.get(j).getStatus();
                    detailsList[j] = Constants.groupBFixtures.get(j).getDetail(); //Here is the Fixtures details
                }
                GroupBFixturesArrayAdapter arrayAdapter = new GroupBFixturesArrayAdapter(context,teamAList,teamBList,ScoreList,statusList,detailsList);
                fixturesList.setAdapter(arrayAdapter);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Firebase calls this when the server ends the listener, such as a read denied by
                // security rules; no onDataChange follows and the ListView keeps its last rows.
                Toast.makeText(context,"Something went wrong please check your internet",Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Detaches the database listener once its list is gone, so the closed screen is no
     * longer held or refilled. A task that has not run yet is cancelled first.
     */
    public void removeListener() {
        cancel(false);
        // listener is assigned after databaseReference, so a non-null listener means the reference
        // is set; it stays null if doInBackground never ran.
        if (listener != null) {
            databaseReference.removeEventListener(listener);
        }
    }
}
