/*
 * Loads every match stored under the Fixtures node of the Firebase Realtime Database, across all
 * of its rounds, into one ListView. doInBackground only registers a value listener. Each snapshot
 * then arrives in onDataChange, which walks rounds and then matches, refills the shared
 * Constants.allFixtures list, flattens it into five parallel string arrays and sets a new
 * FinalFixturesArrayAdapter on the list. The listener stays attached until removeListener detaches
 * it, so a change anywhere under Fixtures rebuilds the whole list.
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

public class AsyncFixturesGroup extends AsyncTask<String, Integer, String> {
    private final Context context;
    ListView fixturesList;
    DatabaseReference databaseReference;
    /**
     * Holds the registered listener so removeListener can detach that same listener from
     * databaseReference.
     */
    ValueEventListener listener;
    int groupNo;

    public AsyncFixturesGroup(Context context, ListView fixturesList, int groupNo) {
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
            // only registers the listener; the rows arrive later in onDataChange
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
     * each call adds a listener that stays registered until removeListener. Every change under
     * Fixtures reruns the full rebuild below
     */
    public void getDataFormFirebaseRealtimeDatabase() {

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // Listening at the Fixtures node itself means each snapshot carries every round at once,
        // not only one.
        databaseReference = database.getReference().child("Fixtures");
        // Empties the shared list at once, so old rows are not kept while the first snapshot is on
        // its way.
        Constants.allFixtures.clear();
        listener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // the listener fires again on every change, so rebuild the list from scratch
                Constants.allFixtures.clear();
                // i keeps counting across rounds, so the matches of a later round follow those of
                // earlier rounds in one flat list.
                int i = 0;
                // the children of Fixtures are the rounds; the matches are one level below
                for (DataSnapshot round : dataSnapshot.getChildren()) {
                  // A round with no children adds nothing. Each match node is read through the
                  // same field names the single-round loaders use.
                  for (DataSnapshot ds : round.getChildren()) {
                    FixturesAManagedBean fixtures = new FixturesAManagedBean();
                    fixtures.setDetail(ds.child("Detail").getValue(String.class));
                    fixtures.setTeamA(ds.child("TeamA").getValue(String.class));
                    fixtures.setTeamB(ds.child("TeamB").getValue(String.class));
                    // Whole numbers stored in the database come back as Long, hence the cast; a
                    // missing child gives null.
                    fixtures.setTeamAScores((Long) ds.child("TeamAScores").getValue());
                    fixtures.setTeamBScores((Long) ds.child("TeamBScores").getValue());
                    fixtures.setStatus(Utils.statusText((Long) ds.child("Status").getValue()));
                    Constants.allFixtures.add(i, fixtures);
                    i++;
                  }
                }
                // Every array is sized from the flattened list, so all five line up with the
                // adapter's row count.
                String[] teamAList = new String[Constants.allFixtures.size()], teamBList = new String[Constants.allFixtures.size()], ScoreList = new String[Constants.allFixtures.size()], statusList = new String[Constants.allFixtures.size()], detailsList = new String[Constants.allFixtures.size()];
                for (int j = 0; j < Constants.allFixtures.size(); j++) {
                    teamAList[j] = Constants.allFixtures.get(j).getTeamA();
                    teamBList[j] = Constants.allFixtures.get(j).getTeamB();
                    String teamAScore = Constants.allFixtures.get(j).getTeamAScores();
                    String teamBScores = Constants.allFixtures.get(j).getTeamBScores();
                    // For example, if the score getters return "0" and "3", the row text is "( 0 -
                    // 3 )".
                    ScoreList[j] = "( " + teamAScore + " - " + teamBScores + " )";
                    statusList[j] = Constants.allFixtures.get(j).getStatus();
                    detailsList[j] = Constants.allFixtures.get(j).getDetail();
                }
                // Firebase runs this callback on the main thread, so the new adapter can be set on
                // the ListView directly.
                FinalFixturesArrayAdapter arrayAdapter = new FinalFixturesArrayAdapter(context, teamAList, teamBList, ScoreList, statusList, detailsList);
                fixturesList.setAdapter(arrayAdapter);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Runs when the read is refused or cancelled; the list keeps its current adapter.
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
        // listener stays null if registration never happened, and then only the cancel above takes
        // effect.
        if (listener != null) {
            databaseReference.removeEventListener(listener);
        }
    }
}
