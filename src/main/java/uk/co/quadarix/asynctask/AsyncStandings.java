/*
 * Shows league standings, read from the Standings node of the Firebase Realtime Database, in a
 * ListView. doInBackground only registers a value listener and returns null, so onPostExecute has
 * nothing to act on. The data arrive later in onDataChange, which empties the shared
 * Constants.standingsList, refills it with one StandingsBean per child and sets a new
 * StandingsArrayAdapter on the list. The listener stays attached until removeListener detaches it.
 */
package uk.co.quadarix.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import uk.co.quadarix.arrayadapter.StandingsArrayAdapter;
import uk.co.quadarix.constants.Constants;
import uk.co.quadarix.managedbeans.StandingsBean;

public class AsyncStandings extends AsyncTask<String, Integer, String> {
    private final Context context;
    ListView standingsList;
    DatabaseReference databaseReference;
    ValueEventListener listener;
    ProgressBar progressBar;



    public AsyncStandings(Context context,ListView standingsList)
    {
        this.context = context;
        this.standingsList=standingsList;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String   doInBackground(String... params) {

        String response=null;

        try {

            // Registering the listener returns at once; the standings come through its callback,
            // not through response, which stays null.
            getDataFormFirebaseRealtimeDatabase();

        }
        catch (Exception e) {
            Log.e("ERROR", e.toString(), e);
        }


        return  response;
    }

    // After execution
    @Override
    protected void onPostExecute(String response) {

    }



    public void getDataFormFirebaseRealtimeDatabase()
    {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // Kept in a field, together with listener, so removeListener can detach this same
        // registration.
        databaseReference=database.getReference().child("Standings");

        listener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // onDataChange fires with the whole node when attached and again on every change,
                // so clearing first keeps the list from filling with duplicates.
                Constants.standingsList.clear();


                int index=0;

                for (DataSnapshot ds : dataSnapshot.getChildren()) {

                       StandingsBean standings=new StandingsBean();

                    //Setting data to model

                   standings.setTeamName(ds.getKey().toString());
                    // Each count is cast from the stored number; a missing child yields null.
                    standings.setA((Long) ds.child("A").getValue());
                    standings.setD((Long) ds.child("D").getValue());
                    standings.setF((Long) ds.child("F").getValue());
                    standings.setL((Long) ds.child("L").getValue());
                    standings.setP((Long) ds.child("P").getValue());
                    standings.setPts((Long) ds.child("Pts").getValue());
                    standings.setW((Long) ds.child("W").getValue());


                    //Adding it to a list
                    Constants.standingsList.add(index,standings);

                    // After the clear, index always equals the list size, so add(index, ...)
                    // appends; children come in key order, which here is team-name order.
                    index++;

                }

                // A new adapter is built on each change; Firebase runs this callback on the main
                // thread, so setting it on the ListView here is allowed.
                StandingsArrayAdapter standingsArrayAdapter = new StandingsArrayAdapter(context);
                standingsList.setAdapter(standingsArrayAdapter);




            } // onDataChange End..!!

            @Override
            public void onCancelled(DatabaseError databaseError) {

                Toast.makeText(context, databaseError.toString(), Toast.LENGTH_SHORT).show();


            }
        });


    }

    /**
     * Detaches the database listener once its list is gone, so the closed screen is no
     * longer held or refilled. A task that has not run yet is cancelled first.
     */
    public void removeListener() {
        cancel(false);
        if (listener != null) {
            databaseReference.removeEventListener(listener);
        }
    }
}
