/*
 * Loads the matches stored under Fixtures/GroupA in the Firebase Realtime Database into the given
 * ListView. doInBackground only registers a value listener, and the data arrives later in
 * onDataChange. That callback refills the shared Constants.groupAFixtures list, copies it into
 * five parallel string arrays and sets a new GroupAFixturesArrayAdapter on the list.
 * removeListener cancels the task and detaches the listener; until then every change under GroupA
 * redraws the list.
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

import uk.co.quadarix.arrayadapter.GroupAFixturesArrayAdapter;
import uk.co.quadarix.constants.Constants;
import uk.co.quadarix.managedbeans.FixturesAManagedBean;
import uk.co.quadarix.utils.Utils;

public class AsyncFixturesGroupA extends AsyncTask<String, Integer, String> {
    private final Context context;
    ListView fixturesList;
    DatabaseReference databaseReference;
    /**
     * Kept so removeListener can detach the same listener that was registered on
     * databaseReference.
     */
    ValueEventListener listener;
    int groupNo;

    public AsyncFixturesGroupA(Context context, ListView fixturesList, int groupNo) {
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
        // An empty string means the listener was registered and null means registering threw;
        // onPostExecute ignores both.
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

    public void getDataFormFirebaseRealtimeDatabase() {

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // Only the GroupA node is watched, so changes to other rounds do not trigger this
        // listener.
        databaseReference = database.getReference().child("Fixtures").child("GroupA");
        // Empties the shared list at once, so old rows are not kept while the first snapshot is
        // still on its way.
        Constants.groupAFixtures.clear();
        // the listener stays until removeListener, so every call adds another one that rebuilds
        // groupAFixtures on each change
        listener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // the listener fires again on every change, so rebuild the list from scratch
                Constants.groupAFixtures.clear();
                int i = 0;
                // Each child is one match, read in snapshot order; i starts at zero after the
                // clear, so add(i, ...) appends.
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    FixturesAManagedBean fixtures = new FixturesAManagedBean();
                    fixtures.setDetail(ds.child("Detail").getValue(String.class));
                    fixtures.setTeamA(ds.child("TeamA").getValue(String.class));
                    fixtures.setTeamB(ds.child("TeamB").getValue(String.class));
                    // Whole numbers stored in the database come back as Long, hence the cast; a
                    // missing child gives null.
                    fixtures.setTeamAScores((Long) ds.child("TeamAScores").getValue());
                    fixtures.setTeamBScores((Long) ds.child("TeamBScores").getValue());
                    fixtures.setStatus(Utils.statusText((Long) ds.child("Status").getValue()));
                    Constants.groupAFixtures.add(i, fixtures);
                    i++;
                }
                // The five arrays share the list's size, so the adapter's row count fits each of
                // them.
                String[] teamAList = new String[Constants.groupAFixtures.size()], teamBList = new String[Constants.groupAFixtures.size()], ScoreList = new String[Constants.groupAFixtures.size()], statusList = new String[Constants.groupAFixtures.size()], detailsList = new String[Constants.groupAFixtures.size()];
                for (int j = 0; j < Constants.groupAFixtures.size(); j++) {
                    teamAList[j] = Constants.groupAFixtures.get(j).getTeamA();
                    teamBList[j] = Constants.groupAFixtures.get(j).getTeamB();
                    String teamAScore = Constants.groupAFixtures.get(j).getTeamAScores();
                    String teamBScores = Constants.groupAFixtures.get(j).getTeamBScores();
                    // For example, if the score getters return "1" and "1", the row shows "( 1 - 1
                    // )".
                    ScoreList[j] = "( " + teamAScore + " - " + teamBScores + " )";
                    statusList[j] = Constants.groupAFixtures.get(j).getStatus();
                    detailsList[j] = Constants.groupAFixtures.get(j).getDetail();
                }
                // Firebase calls onDataChange on the main thread, so a new adapter can be set on
                // the ListView here.
                GroupAFixturesArrayAdapter arrayAdapter = new GroupAFixturesArrayAdapter(context, teamAList, teamBList, ScoreList, statusList, detailsList);
                fixturesList.setAdapter(arrayAdapter);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Runs when the read is refused or cancelled; the list keeps whatever it showed
                // before.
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
        // listener is null only if registration never ran, and then only the cancel above takes
        // effect.
        if (listener != null) {
            databaseReference.removeEventListener(listener);
        }
    }
}
