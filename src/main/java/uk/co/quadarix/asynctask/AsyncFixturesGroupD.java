/*
 * Subscribes to Fixtures/GroupD in the Realtime Database from a background task and turns each
 * snapshot into rows of the given ListView. Every onDataChange clears and refills the shared
 * Constants.groupDFixtures list and copies its fields into five parallel arrays. It then sets a
 * new GroupDFixturesArrayAdapter. The subscription lasts until removeListener detaches the
 * listener kept by getDataFormFirebaseRealtimeDatabase.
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

import uk.co.quadarix.arrayadapter.GroupDFixturesArrayAdapter;
import uk.co.quadarix.constants.Constants;
import uk.co.quadarix.managedbeans.FixturesAManagedBean;
import uk.co.quadarix.utils.Utils;

/**
 * Fetches the Group D fixtures from Fixtures/GroupD, stores them in Constants.groupDFixtures and
 * shows them in the ListView.
 */
public class AsyncFixturesGroupD extends AsyncTask<String, Integer, String> {

    /**
     * Read only inside the listener callbacks, for the adapter and the error toast.
     */
    private final Context context;
    ListView fixturesList;
    DatabaseReference databaseReference;
    ValueEventListener listener;
    int groupNo;
    public AsyncFixturesGroupD(Context context, ListView fixturesList, int groupNo) {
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

        // Empty on success; null only if adding the listener threw, which is logged below.
        String response = "";

        try {


            // Returns once the listener is registered, not once data has loaded.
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
        databaseReference = database.getReference().child("Fixtures").child("GroupD");
        // Emptied before registration, so readers of the shared list see no fixtures until the
        // first snapshot arrives.
        Constants.groupDFixtures.clear();
        // Firebase runs these callbacks on the main thread, which is why the adapter can be set
        // and the toast shown directly.
        listener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // the listener fires again on every change, so rebuild the list from scratch
                Constants.groupDFixtures.clear();
                int i =0;
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    FixturesAManagedBean fixtures = new FixturesAManagedBean();

                    fixtures.setDetail(ds.child("Detail").getValue(String.class));
                    fixtures.setTeamA(ds.child("TeamA").getValue(String.class));
                    fixtures.setTeamB(ds.child("TeamB").getValue(String.class));
                    // Whole-number values come back as Long and match these casts; a missing child
                    // gives null, which the cast accepts.
                    fixtures.setTeamAScores((Long) ds.child("TeamAScores").getValue());
                    fixtures.setTeamBScores((Long) ds.child("TeamBScores").getValue());
                    fixtures.setStatus(Utils.statusText((Long) ds.child("Status").getValue()));

                    Constants.groupDFixtures.add(i,fixtures);
                    i++;
                }
                // Index j of each array describes the same fixture; an empty GroupD node yields
                // empty arrays and an empty list.
                String[] teamAList = new String[Constants.groupDFixtures.size()];
                String[] teamBList = new String[Constants.groupDFixtures.size()];
                String[] ScoreList = new String[Constants.groupDFixtures.size()];
                String[] statusList = new String[Constants.groupDFixtures.size()];
                String[] detailsList = new String[Constants.groupDFixtures.size()];

                for (int j =0;j< Constants.groupDFixtures.size(); j++) {
                    teamAList[j] = Constants.groupDFixtures.get(j).getTeamA();
                    teamBList[j] = Constants.groupDFixtures.get(j).getTeamB();

                    String teamAScore  = Constants.groupDFixtures.get(j).getTeamAScores();
                    String teamBScores = Constants.groupDFixtures.get(j).getTeamBScores();
                    // For getters returning "1" and "1" the row shows "( 1 - 1 )"; a null getter
                    // result prints as null.
                    ScoreList[j] ="( "+ teamAScore +" - " + teamBScores+" )";
                    statusList[j] = Constants.groupDFixtures.get(j).getStatus();
                    detailsList[j] = Constants.groupDFixtures.get(j).getDetail(); //Here is the Fixtures details
                }
                GroupDFixturesArrayAdapter arrayAdapter = new GroupDFixturesArrayAdapter(context,teamAList,teamBList,ScoreList,statusList,detailsList);
                fixturesList.setAdapter(arrayAdapter);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Runs when the server cancels the listener, such as a read refused by security
                // rules; the ListView keeps its previous adapter.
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
        // listener is set only after databaseReference, so this check also keeps
        // removeEventListener from being called on a null reference.
        if (listener != null) {
            databaseReference.removeEventListener(listener);
        }
    }
}
