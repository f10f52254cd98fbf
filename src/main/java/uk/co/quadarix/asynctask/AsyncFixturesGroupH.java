/*
 * Feeds the fixtures held under "Fixtures/GroupH" in the Firebase Realtime Database into a
 * ListView and keeps them current. Executing the task does nothing but register a value listener
 * from a background thread. On every delivery, the listener refills the static
 * Constants.groupHFixtures list from the node's children. It then splits that list into five
 * same-length string arrays for a new GroupHFixturesArrayAdapter. Because the listener stays
 * attached after the task ends, the owner must call removeListener when the list goes away.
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

import uk.co.quadarix.arrayadapter.GroupHFixturesArrayAdapter;
import uk.co.quadarix.constants.Constants;
import uk.co.quadarix.managedbeans.FixturesAManagedBean;
import uk.co.quadarix.utils.Utils;

public class AsyncFixturesGroupH extends AsyncTask<String, Integer, String> {

    /**
     * Needed later by the adapter and the toast, which are created inside listener callbacks
     * rather than here.
     */
    private final Context context;
    ListView fixturesList;
    DatabaseReference databaseReference;
    ValueEventListener listener;
    int groupNo;

    public AsyncFixturesGroupH(Context context, ListView fixturesList, int groupNo) {
        this.context = context;
        this.fixturesList = fixturesList;
        this.groupNo = groupNo;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... Strings) {

        try {
            // Registration returns at once, so the task finishes before any data exists; the list
            // is filled by onDataChange instead of onPostExecute.
            getDataFormFirebaseRealtimeDatabase();
        } catch (Exception e) {
            Log.e("ERROR", e.toString(), e);
            return null;
        }

        return "";
    }

    @Override
    protected void onPostExecute(String result) {

    }


    public void getDataFormFirebaseRealtimeDatabase() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        databaseReference = database.getReference().child("Fixtures").child("GroupH");
        // The shared list is emptied at registration time, before this listener has delivered
        // anything.
        Constants.groupHFixtures.clear();
        // The listener is stored so that removeListener can pass the same instance back to the
        // database.
        listener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // the listener fires again on every update, so start from an empty list
                Constants.groupHFixtures.clear();
                int i = 0;
                // The snapshot's children come in key order, and that order is kept as the display
                // order; no children means an empty list and an empty adapter.
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    FixturesAManagedBean fixtures = new FixturesAManagedBean();
                    fixtures.setDetail(ds.child("Detail").getValue(String.class));
                    fixtures.setTeamA(ds.child("TeamA").getValue(String.class));
                    fixtures.setTeamB(ds.child("TeamB").getValue(String.class));

                    // Whole-number values come back from the database as Long, matching this cast;
                    // a missing child passes null.
                    fixtures.setTeamAScores((Long) ds.child("TeamAScores").getValue());
                    fixtures.setTeamBScores((Long) ds.child("TeamBScores").getValue());
                    fixtures.setStatus(Utils.statusText((Long) ds.child("Status").getValue()));

                    // Since i begins at 0 after the clear and grows by one per child, this is an
                    // append at the end.
                    Constants.groupHFixtures.add(i, fixtures);
                    i++;
                }

                String[] teamAList = new String[Constants.groupHFixtures.size()];
                String[] teamBList = new String[Constants.groupHFixtures.size()];
                String[] ScoreList = new String[Constants.groupHFixtures.size()];
                String[] statusList = new String[Constants.groupHFixtures.size()];
                String[] detailsList = new String[Constants.groupHFixtures.size()];
                // All five arrays are indexed by the same j, so adapter row j draws element j from
                // each of them.
                for (int j = 0; j < Constants.groupHFixtures.size(); j++) {
                    teamAList[j] = Constants.groupHFixtures.get(j).getTeamA();
                    teamBList[j] = Constants.groupHFixtures.get(j).getTeamB();
                    String teamAScore = Constants.groupHFixtures.get(j).getTeamAScores();
                    String teamBScores = Constants.groupHFixtures.get(j).getTeamBScores();
                    // Scores of "3" and "0" give "( 3 - 0 )"; a null getter result appears as the
                    // text "null".
                    ScoreList[j] = "( " + teamAScore + " - " + teamBScores + " )";
                    statusList[j] = Constants.groupHFixtures.get(j).getStatus();
                    detailsList[j] = Constants.groupHFixtures.get(j).getDetail();
                }


                GroupHFixturesArrayAdapter arrayAdapter = new GroupHFixturesArrayAdapter(context,
                        teamAList, teamBList, ScoreList, statusList, detailsList);
                // This callback runs on the main thread, as Firebase delivers it, so setting the
                // adapter here is allowed; every update builds a new adapter.
                fixturesList.setAdapter(arrayAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Called if the database cancels the listener, for instance when access is denied;
                // the list keeps its last contents.
                Toast.makeText(context, "Something went wrong please check your internet", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Detaches the database listener once its list is gone, so the closed screen is no
     * longer held or refilled. A task that has not run yet is cancelled first.
     */
    public void removeListener() {
        cancel(false);
        // The listener is null only when the task never reached doInBackground; databaseReference
        // is assigned right before it in the same method.
        if (listener != null) {
            databaseReference.removeEventListener(listener);
        }
    }
}
