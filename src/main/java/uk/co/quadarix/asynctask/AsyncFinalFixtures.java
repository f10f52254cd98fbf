/*
 * Loads the matches stored under Fixtures/Final in the Firebase Realtime Database and shows them
 * in the given ListView. Running the task only registers a value listener from doInBackground.
 * Every snapshot, including the first, arrives in onDataChange, which rebuilds the shared
 * Constants.finalFixtures list, copies it into five parallel string arrays and sets a new
 * FinalFixturesArrayAdapter on the list. The listener stays attached until removeListener detaches
 * it, so the list keeps updating while the screen is open.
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

import uk.co.quadarix.arrayadapter.FinalFixturesArrayAdapter;
import uk.co.quadarix.constants.Constants;
import uk.co.quadarix.managedbeans.FixturesAManagedBean;
import uk.co.quadarix.utils.Utils;

public class AsyncFinalFixtures extends AsyncTask<String, Integer, String> {
    private final Context context;
    ListView fixturesList;
    DatabaseReference databaseReference;
    /**
     * Set when the listener is registered; removeListener uses it, together with
     * databaseReference, to detach exactly that listener.
     */
    ValueEventListener listener;
    int groupNo;

    public AsyncFinalFixtures(Context context, ListView fixturesList, int groupNo) {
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

    /**
     * each call adds another listener, kept until removeListener, so calling it twice makes two
     * listeners rebuild the same shared list
     */
    public void getDataFormFirebaseRealtimeDatabase() {

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        databaseReference = database.getReference().child("Fixtures").child("Final");
        // Empties the shared list at once, so it does not keep rows from an earlier load while the
        // first snapshot is still on its way.
        Constants.finalFixtures.clear();
        listener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // the listener fires again on every change, so rebuild the list from scratch
                Constants.finalFixtures.clear();
                int i = 0;
                // Children come in the order of the snapshot. i counts up from zero after the
                // clear, so add(i, ...) appends each match at the end.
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
                    Constants.finalFixtures.add(i, fixtures);
                    i++;
                }
                // All five arrays take the list's size, so they are the same length and the
                // adapter's row count fits every one of them.
                String[] teamAList = new String[Constants.finalFixtures.size()], teamBList = new String[Constants.finalFixtures.size()], ScoreList = new String[Constants.finalFixtures.size()], statusList = new String[Constants.finalFixtures.size()], detailsList = new String[Constants.finalFixtures.size()];
                for (int j = 0; j < Constants.finalFixtures.size(); j++) {
                    teamAList[j] = Constants.finalFixtures.get(j).getTeamA();
                    teamBList[j] = Constants.finalFixtures.get(j).getTeamB();
                    String teamAScore = Constants.finalFixtures.get(j).getTeamAScores();
                    String teamBScores = Constants.finalFixtures.get(j).getTeamBScores();
                    // For example, if the two score getters return "2" and "1", the row shows "( 2
                    // - 1 )".
                    ScoreList[j] = "( " + teamAScore + " - " + teamBScores + " )";
                    statusList[j] = Constants.finalFixtures.get(j).getStatus();
                    detailsList[j] = Constants.finalFixtures.get(j).getDetail();
                }
                // A fresh adapter is built for each snapshot. Firebase delivers this callback on
                // the main thread, so setting the adapter on the ListView here is allowed.
                FinalFixturesArrayAdapter arrayAdapter = new FinalFixturesArrayAdapter(context, teamAList, teamBList, ScoreList, statusList, detailsList);
                fixturesList.setAdapter(arrayAdapter);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Runs when the read is refused or cancelled; the list keeps whatever adapter it
                // had before.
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
        // listener is still null if the task never reached registration, and then there is nothing
        // to detach.
        if (listener != null) {
            databaseReference.removeEventListener(listener);
        }
    }
}
