/*
 * Reads Fixtures/GroupF from the Realtime Database into the shared Constants.groupFFixtures list
 * and shows it in the supplied ListView. doInBackground only calls
 * getDataFormFirebaseRealtimeDatabase, which empties the list and registers a value listener. Each
 * snapshot clears the list and refills it, builds five parallel string arrays and sets a new
 * GroupFFixturesArrayAdapter. removeListener uses the stored databaseReference and listener to
 * stop the updates.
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

import uk.co.quadarix.arrayadapter.GroupFFixturesArrayAdapter;
import uk.co.quadarix.constants.Constants;
import uk.co.quadarix.managedbeans.FixturesAManagedBean;
import uk.co.quadarix.utils.Utils;

/**
 * Loads the Group F fixtures from the Realtime Database into Constants.groupFFixtures and
 * displays them in the given ListView.
 */
public class AsyncFixturesGroupF extends AsyncTask<String, Integer, String> {

    private final Context context;
    ListView fixturesList;
    DatabaseReference databaseReference;
    ValueEventListener listener;
    int groupNo;
    /**
     * Build and execute on the main thread as AsyncTask requires; each instance can execute only
     * once.
     */
    public AsyncFixturesGroupF(Context context, ListView fixturesList, int groupNo) {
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

        // Left empty on success and set to null only if registering the listener throws.
        String response = "";

        try {


            // Returns right after registration, so onPostExecute runs before the data has
            // necessarily arrived.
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
        databaseReference = database.getReference().child("Fixtures").child("GroupF");
        // Emptied on the worker thread before registration, so readers of the shared list see no
        // fixtures until the first snapshot.
        Constants.groupFFixtures.clear();
        // The listener stays until removeListener, so each change under Fixtures/GroupF runs
        // onDataChange again. That runs on the main thread, which allows setAdapter.
        listener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // the listener fires again on every change, so rebuild the list from scratch
                Constants.groupFFixtures.clear();
                // Since the list was just cleared, add(i, ...) with i from zero appends fixtures
                // in the order getChildren yields them.
                int i =0;
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    FixturesAManagedBean fixtures = new FixturesAManagedBean();

                    fixtures.setDetail(ds.child("Detail").getValue(String.class));
                    fixtures.setTeamA(ds.child("TeamA").getValue(String.class));
                    fixtures.setTeamB(ds.child("TeamB").getValue(String.class));
                    // The casts require whole numbers, which the database returns as Long; a
                    // missing child yields null, which the cast passes through.
                    fixtures.setTeamAScores((Long) ds.child("TeamAScores").getValue());
                    fixtures.setTeamBScores((Long) ds.child("TeamBScores").getValue());
                    fixtures.setStatus(Utils.statusText((Long) ds.child("Status").getValue()));

                    Constants.groupFFixtures.add(i,fixtures);
                    i++;
                }
                // Each array has one slot per fixture, and index j refers to the same fixture in
                // all five; an empty node gives empty arrays.
                String[] teamAList = new String[Constants.groupFFixtures.size()];
                String[] teamBList = new String[Constants.groupFFixtures.size()];
                String[] ScoreList = new String[Constants.groupFFixtures.size()];
                String[] statusList = new String[Constants.groupFFixtures.size()];
                String[] detailsList = new String[Constants.groupFFixtures.size()];

                for (int j =0;j< Constants.groupFFixtures.size(); j++) {
                    teamAList[j] = Constants.groupFFixtures.get(j).getTeamA();
                    teamBList[j] = Constants.groupFFixtures.get(j).getTeamB();

                    String teamAScore  = Constants.groupFFixtures.get(j).getTeamAScores();
                    String teamBScores = Constants.groupFFixtures.get(j).getTeamBScores();
                    // With getters returning "0" and "2" this gives "( 0 - 2 )"; a null getter
                    // result is written as null.
                    ScoreList[j] ="( "+ teamAScore +" - " + teamBScores+" )";
                    statusList[j] = Constants.groupFFixtures.get(j).getStatus();
                    detailsList[j] = Constants.groupFFixtures.get(j).getDetail(); //Here is the Fixtures details
                }
                GroupFFixturesArrayAdapter arrayAdapter = new GroupFFixturesArrayAdapter(context,teamAList,teamBList,ScoreList,statusList,detailsList);
                // Replacing the adapter on every change drops the previous snapshot's rows.
                fixturesList.setAdapter(arrayAdapter);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Firebase calls this when the server cancels the listener, such as a read refused
                // by security rules; no later onDataChange arrives and the list keeps its rows.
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
        // listener is assigned after databaseReference, so a non-null listener guarantees a
        // reference to remove it from; null means nothing was registered.
        if (listener != null) {
            databaseReference.removeEventListener(listener);
        }
    }
}
