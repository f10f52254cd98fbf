/*
 * Keeps the given ListView in step with Fixtures/GroupE in the Realtime Database. Running the task
 * adds a value listener from the background thread. Each snapshot, delivered on the main thread,
 * is copied into the shared Constants.groupEFixtures list and then into parallel arrays for a new
 * GroupEFixturesArrayAdapter. The stored reference and listener let removeListener stop these
 * updates.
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

import uk.co.quadarix.arrayadapter.GroupEFixturesArrayAdapter;
import uk.co.quadarix.constants.Constants;
import uk.co.quadarix.managedbeans.FixturesAManagedBean;
import uk.co.quadarix.utils.Utils;

/**
 * Reads the Group E fixtures into Constants.groupEFixtures and fills the supplied ListView with
 * one row per fixture.
 */
public class AsyncFixturesGroupE extends AsyncTask<String, Integer, String> {

    private final Context context;
    ListView fixturesList;
    DatabaseReference databaseReference;
    ValueEventListener listener;
    int groupNo;
    /**
     * AsyncTask rules apply: construct and execute on the main thread, and execute each instance
     * only once.
     */
    public AsyncFixturesGroupE(Context context, ListView fixturesList, int groupNo) {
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

        // Empty when registration succeeds, null when it throws; later failures reach onCancelled
        // or the main thread instead of this catch.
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
        databaseReference = database.getReference().child("Fixtures").child("GroupE");
        // Cleared before the listener exists, so the shared list holds nothing until the first
        // onDataChange.
        Constants.groupEFixtures.clear();
        // The returned listener is the one passed in; keeping it lets removeListener detach
        // exactly this subscription.
        listener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // the listener fires again on every change, so rebuild the list from scratch
                Constants.groupEFixtures.clear();
                // With the list just cleared, inserting at i from zero upward appends fixtures in
                // snapshot child order.
                int i =0;
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    FixturesAManagedBean fixtures = new FixturesAManagedBean();

                    fixtures.setDetail(ds.child("Detail").getValue(String.class));
                    fixtures.setTeamA(ds.child("TeamA").getValue(String.class));
                    fixtures.setTeamB(ds.child("TeamB").getValue(String.class));
                    // Integer values in the database are returned as Long, as these casts expect;
                    // an absent child becomes null.
                    fixtures.setTeamAScores((Long) ds.child("TeamAScores").getValue());
                    fixtures.setTeamBScores((Long) ds.child("TeamBScores").getValue());
                    fixtures.setStatus(Utils.statusText((Long) ds.child("Status").getValue()));

                    Constants.groupEFixtures.add(i,fixtures);
                    i++;
                }

                // The arrays are parallel and sized from the rebuilt list; for an empty snapshot
                // they have length zero and the list shows no rows.
                String[] teamAList = new String[Constants.groupEFixtures.size()];
                String[] teamBList = new String[Constants.groupEFixtures.size()];
                String[] ScoreList = new String[Constants.groupEFixtures.size()];
                String[] statusList = new String[Constants.groupEFixtures.size()];
                String[] detailsList = new String[Constants.groupEFixtures.size()];

                for (int j =0;j< Constants.groupEFixtures.size(); j++) {
                    teamAList[j] = Constants.groupEFixtures.get(j).getTeamA();
                    teamBList[j] = Constants.groupEFixtures.get(j).getTeamB();

                    String teamAScore  = Constants.groupEFixtures.get(j).getTeamAScores();
                    String teamBScores = Constants.groupEFixtures.get(j).getTeamBScores();
                    // Scores "4" and "2" from the getters give "( 4 - 2 )"; a null getter result
                    // appears as null in the text.
                    ScoreList[j] ="( "+ teamAScore +" - " + teamBScores+" )";
                    statusList[j] = Constants.groupEFixtures.get(j).getStatus();
                    detailsList[j] = Constants.groupEFixtures.get(j).getDetail(); //Here is the Fixtures details
                }
                // A fresh adapter on every change replaces the old rows with the current
                // snapshot's.
                GroupEFixturesArrayAdapter arrayAdapter = new GroupEFixturesArrayAdapter(context,teamAList,teamBList,ScoreList,statusList,detailsList);
                fixturesList.setAdapter(arrayAdapter);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Invoked when the server cancels the listener, for example on a read denied by
                // security rules; no more snapshots follow.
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
        // Null only when doInBackground never registered the listener; because databaseReference
        // is assigned first, it is non-null whenever listener is.
        if (listener != null) {
            databaseReference.removeEventListener(listener);
        }
    }
}
