/*
 * Attaches a persistent value listener to Fixtures/GroupC when the task runs. For every snapshot
 * it clears and refills Constants.groupCFixtures, then binds a fresh GroupCFixturesArrayAdapter to
 * the ListView. The background thread only performs the registration, and onPostExecute can run
 * before any data exists. All list and view work happens in the callbacks on the main thread, and
 * removeListener ends the updates by detaching the stored listener.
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

import uk.co.quadarix.arrayadapter.GroupCFixturesArrayAdapter;
import uk.co.quadarix.constants.Constants;
import uk.co.quadarix.managedbeans.FixturesAManagedBean;
import uk.co.quadarix.utils.Utils;

/**
 * Loads the Group C fixtures from the Realtime Database into Constants.groupCFixtures and binds
 * them to the given ListView.
 */
public class AsyncFixturesGroupC extends AsyncTask<String, Integer, String> {

    private final Context context;
    ListView fixturesList;
    DatabaseReference databaseReference;
    ValueEventListener listener;
    int groupNo;
    /**
     * Must be built and executed on the main thread, and each instance can execute only once, as
     * with any AsyncTask.
     */
    public AsyncFixturesGroupC(Context context, ListView fixturesList, int groupNo) {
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

        // Returned as empty text on success and as null when registration throws; the value is
        // passed on to onPostExecute.
        String response = "";

        try {


            // Returns as soon as the listener is registered, without waiting for any data.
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
        databaseReference = database.getReference().child("Fixtures").child("GroupC");
        // Cleared on the worker thread right after the reference is built, so the shared list is
        // empty until the first snapshot lands.
        Constants.groupCFixtures.clear();
        listener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // the listener fires again on every change, so rebuild the list from scratch
                Constants.groupCFixtures.clear();
                // Counting from zero on a freshly cleared list makes add(i, ...) the same as
                // appending in child order.
                int i =0;
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    FixturesAManagedBean fixtures = new FixturesAManagedBean();

                    fixtures.setDetail(ds.child("Detail").getValue(String.class));
                    fixtures.setTeamA(ds.child("TeamA").getValue(String.class));
                    fixtures.setTeamB(ds.child("TeamB").getValue(String.class));
                    // Scores and status must be stored as whole numbers, which arrive as Long; an
                    // absent child arrives as null and is cast without error.
                    fixtures.setTeamAScores((Long) ds.child("TeamAScores").getValue());
                    fixtures.setTeamBScores((Long) ds.child("TeamBScores").getValue());
                    fixtures.setStatus(Utils.statusText((Long) ds.child("Status").getValue()));

                    Constants.groupCFixtures.add(i,fixtures);
                    i++;
                }
                // All five arrays share the list's size, so row j of the adapter draws on entry j
                // of each; with no children they are empty.
                String[] teamAList = new String[Constants.groupCFixtures.size()];
                String[] teamBList = new String[Constants.groupCFixtures.size()];
                String[] ScoreList = new String[Constants.groupCFixtures.size()];
                String[] statusList = new String[Constants.groupCFixtures.size()];
                String[] detailsList = new String[Constants.groupCFixtures.size()];

                for (int j =0;j< Constants.groupCFixtures.size(); j++) {
                    teamAList[j] = Constants.groupCFixtures.get(j).getTeamA();
                    teamBList[j] = Constants.groupCFixtures.get(j).getTeamB();

                    String teamAScore  = Constants.groupCFixtures.get(j).getTeamAScores();
                    String teamBScores = Constants.groupCFixtures.get(j).getTeamBScores();
                    // Example: getters returning "3" and "0" give "( 3 - 0 )".
                    ScoreList[j] ="( "+ teamAScore +" - " + teamBScores+" )";
                    statusList[j] = Constants.groupCFixtures.get(j).getStatus();
                    detailsList[j] = Constants.groupCFixtures.get(j).getDetail(); //Here is the Fixtures details
                }
                GroupCFixturesArrayAdapter arrayAdapter = new GroupCFixturesArrayAdapter(context,teamAList,teamBList,ScoreList,statusList,detailsList);
                // Setting a new adapter on each callback discards the rows of the previous
                // snapshot.
                fixturesList.setAdapter(arrayAdapter);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Called when the server cancels the listener, for instance because security rules
                // refuse the read; after this no further snapshots are delivered.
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
        // A null listener means registration never happened, so there is nothing to detach;
        // databaseReference is always assigned before listener.
        if (listener != null) {
            databaseReference.removeEventListener(listener);
        }
    }
}
