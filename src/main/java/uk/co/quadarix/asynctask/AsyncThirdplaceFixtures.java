/*
 * Shows the fixtures of one group, fetched as JSON from the fixtures web page, and also follows
 * the Fixtures/thirdPlace node of the Firebase Realtime Database. doInBackground sends the request
 * and, unless the task was cancelled, registers the Firebase listener. onPostExecute then parses
 * the page through groupwiseList, which also stores the result in a GsonHandler field, URL-decodes
 * each field and sets a ThirdPlaceFixturesArrayAdapter. The listener rebuilds
 * Constants.thirdPlaceFixtures and sets its own adapter on every change, so the two paths replace
 * each other's adapter on the same ListView and whichever runs last is shown. removeListener ends
 * the listening.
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
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import uk.co.quadarix.arrayadapter.ThirdPlaceFixturesArrayAdapter;
import uk.co.quadarix.constants.Constants;
import uk.co.quadarix.managedbeans.FixturesAManagedBean;
import uk.co.quadarix.utils.GsonHandler;
import uk.co.quadarix.utils.ServerConnection;
import uk.co.quadarix.utils.Utils;

public class AsyncThirdplaceFixtures extends AsyncTask<String, Integer, String> {
    private final Context context;
    ListView fixturesList;
    DatabaseReference databaseReference;
    ValueEventListener listener;
    /**
     * Chooses both the groupno query value and the GsonHandler field that keeps the parsed list.
     */
    int groupNo;



    public AsyncThirdplaceFixtures(Context context, ListView fixturesList, int groupNo)
    {
        this.context = context;
        this.fixturesList=fixturesList;
        this.groupNo=groupNo;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();


    }

    @Override
    protected String doInBackground(String... params) {
        // For example, groupNo 3 requests FIXTURES_PHP_PAGE_LINK?groupno=3, and
        // ALL_FIXTUREDS_CONSTANT gives ?groupno=-1.
        String url=Constants.FIXTURES_PHP_PAGE_LINK+"?groupno="+groupNo;

        String response=null;

        try {
            // If this call throws, the catch below also skips the Firebase registration and
            // response stays null, so onPostExecute shows the connection message.
            response = ServerConnection.sendRequestToServer(url);
            // fills Constants.thirdPlaceFixtures, which the row click reads; a screen left during
            // the request has cancelled this task through removeListener, so no listener is added
            if (!isCancelled()) {
                getDataFormFirebaseRealtimeDatabase();
            }


        }
        catch (Exception e) {
            Log.e("ERROR", e.toString(), e);
        }


        return  response;
    }

    // After execution
    @Override
    protected void onPostExecute(String response) {

        if(response==null)
        {
            Toast.makeText(context, "Some thing went wrong ...!!\n Please check your Internet Connection", Toast.LENGTH_LONG).show();
        }
        else {
            List<FixturesAManagedBean> FixturesList= new ArrayList<>();
            //Gson handler
            try {
                // On success, the same list object is also kept in a GsonHandler field chosen by
                // groupNo.
                FixturesList=groupwiseList(groupNo,response);
            } catch (JsonParseException e) {
                Log.e("ERROR", e.toString(), e);
                FixturesList=null;
            }
            // A blank or non-JSON page is reported like a failed request.
            if (FixturesList==null) {
                Toast.makeText(context, "Some thing went wrong ...!!\n Please check your Internet Connection", Toast.LENGTH_LONG).show();
                return;
            }


            // Five parallel arrays sized to the list: index i of each describes the same fixture.
            String[] teamAList=new String [FixturesList.size()];
            String[] teamBList=new String [FixturesList.size()];
            String[] ScoreList=new String [FixturesList.size()];
            String[] statusList=new String [FixturesList.size()];
            String[] detailsList=new String [FixturesList.size()];



            //Setting data ..!!
            String teamAScore="";
            // Scratch values reused on each pass; only their combined text is kept in ScoreList.
            String teamBScores="";
            for (int i = 0; i < FixturesList.size(); i++) {

                try {

                    // URLDecoder.decode turns + into a space and %XX escapes into UTF-8 bytes, so
                    // a name sent as South+Korea shows as South Korea.
                    teamAList[i] = java.net.URLDecoder.decode(FixturesList.get(i).getTeamA(), "UTF-8");
                    teamBList[i] = java.net.URLDecoder.decode(FixturesList.get(i).getTeamB(), "UTF-8");
                    teamAScore = java.net.URLDecoder.decode(FixturesList.get(i).getTeamAScores(), "UTF-8");
                    teamBScores = java.net.URLDecoder.decode(FixturesList.get(i).getTeamBScores(), "UTF-8");
                    // For scores 2 and 1 this gives ( 2 - 1 ), the same form the Firebase listener
                    // builds.
                    ScoreList[i] = "( "+teamAScore + " - " + teamBScores+" )";
                    statusList[i] = java.net.URLDecoder.decode(FixturesList.get(i).getStatus(), "UTF-8");
                    detailsList[i] = java.net.URLDecoder.decode(FixturesList.get(i).getDetail(), "UTF-8");

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            ThirdPlaceFixturesArrayAdapter arrayAdapter=new ThirdPlaceFixturesArrayAdapter(context,teamAList,teamBList,ScoreList,statusList,detailsList);

            // Replaces whatever adapter the Firebase listener set before; a later data change will
            // replace this one in turn.
            fixturesList.setAdapter(arrayAdapter);

        }

    }

    /**
     * Every branch parses the response the same way. groupNo only picks which GsonHandler field
     * keeps the result: 1 to 8 map to groups A to H, and any other value (for example -1) goes to
     * fixturesList.
     */
    public List<FixturesAManagedBean> groupwiseList(int groupNo,String response)
    {
        List<FixturesAManagedBean> groupWiseFixtures;
        Gson gson=new Gson();
        if (groupNo==1) {
            // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson builds
            // FixturesAManagedBean objects instead of generic maps.
            groupWiseFixtures =gson.fromJson(response, new TypeToken<List<FixturesAManagedBean>>(){}.getType());
            GsonHandler.GroupAFixturesList= groupWiseFixtures;
        }else  if (groupNo==2) {
            groupWiseFixtures=gson.fromJson(response, new TypeToken<List<FixturesAManagedBean>>(){}.getType());
            GsonHandler.GroupBFixturesList= groupWiseFixtures;

        }else  if (groupNo==3) {
            groupWiseFixtures=gson.fromJson(response, new TypeToken<List<FixturesAManagedBean>>(){}.getType());
            GsonHandler.GroupCFixturesList= groupWiseFixtures;

        }else  if (groupNo==4) {
            groupWiseFixtures=gson.fromJson(response, new TypeToken<List<FixturesAManagedBean>>(){}.getType());
            GsonHandler.GroupDFixturesList= groupWiseFixtures;
        }else  if (groupNo==5) {
            groupWiseFixtures=gson.fromJson(response, new TypeToken<List<FixturesAManagedBean>>(){}.getType());
            GsonHandler.GroupEFixturesList= groupWiseFixtures;
        }
        else  if (groupNo==6) {
            groupWiseFixtures=gson.fromJson(response, new TypeToken<List<FixturesAManagedBean>>(){}.getType());
            GsonHandler.GroupFFixturesList= groupWiseFixtures;
        }
        else  if (groupNo==7) {
            groupWiseFixtures=gson.fromJson(response, new TypeToken<List<FixturesAManagedBean>>(){}.getType());
            GsonHandler.GroupGFixturesList= groupWiseFixtures;
        }
        else  if (groupNo==8) {
            groupWiseFixtures=gson.fromJson(response, new TypeToken<List<FixturesAManagedBean>>(){}.getType());
            GsonHandler.GroupHFixturesList= groupWiseFixtures;
        }

        else{
            groupWiseFixtures=gson.fromJson(response, new TypeToken<List<FixturesAManagedBean>>(){}.getType());
            // Constants.ALL_FIXTUREDS_CONSTANT is -1, so the all-fixtures request ends in this
            // branch.
            GsonHandler.fixturesList= groupWiseFixtures;

        }

        // The returned list is the very object just stored in GsonHandler, so changes made through
        // one are seen through the other.
        return groupWiseFixtures;

    }

    /**
     * Reads Fixtures/thirdPlace and rebuilds the adapter from Constants.thirdPlaceFixtures on
     * every data change.
     */
    public void getDataFormFirebaseRealtimeDatabase()
    {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // Kept in a field, together with listener, so removeListener can detach exactly this
        // registration.
        databaseReference=database.getReference().child("Fixtures").child("thirdPlace");

        // The shared list is cleared here, before the listener is registered, and again at the
        // start of each onDataChange.
        Constants.thirdPlaceFixtures.clear();

        // Firebase calls onDataChange once with the current data and again after each change, on
        // the main thread, which lets it set the adapter directly.
        listener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // the listener fires again on every change, so rebuild the list from scratch
                Constants.thirdPlaceFixtures.clear();
                int index=0;

                for (DataSnapshot ds : dataSnapshot.getChildren()) {

                    FixturesAManagedBean fixtures=new FixturesAManagedBean();

                    //Setting data to model

                    fixtures.setDetail(ds.child("Detail").getValue(String.class));
                    fixtures.setTeamA(ds.child("TeamA").getValue(String.class));
                    fixtures.setTeamB(ds.child("TeamB").getValue(String.class));
                    // Scores are cast from the stored number, while Detail, TeamA and TeamB are
                    // read as strings; a missing child yields null.
                    fixtures.setTeamAScores((Long) ds.child("TeamAScores").getValue());
                    fixtures.setTeamBScores((Long) ds.child("TeamBScores").getValue());

                    // Status is stored as a number and turned into display text by
                    // Utils.statusText.
                    fixtures.setStatus(Utils.statusText((Long)ds.child("Status").getValue()));


                    //Adding it to a list

                    Constants.thirdPlaceFixtures.add(index,fixtures);

                    // After the clear, index equals the list size, so each add appends in key
                    // order.
                    index++;

                }


                String[] teamAList;
                String[] teamBList;
                String[] ScoreList;
                String[] statusList;
                String[] detailsList;

                // The arrays are rebuilt at the list's current size on every change, so a removed
                // fixture drops out of the view.
                teamAList=new String [Constants.thirdPlaceFixtures.size()];
                teamBList=new String [Constants.thirdPlaceFixtures.size()];
                ScoreList=new String [Constants.thirdPlaceFixtures.size()];
                statusList=new String [Constants.thirdPlaceFixtures.size()];
                detailsList=new String [Constants.thirdPlaceFixtures.size()];
                ThirdPlaceFixturesArrayAdapter arrayAdapter;
                String teamAScore="";
                String teamBScores="";
                //Setting data ..!!
                for (int j = 0; j < Constants.thirdPlaceFixtures.size(); j++) {
                    // Unlike in onPostExecute, these values are used as stored, without URL
                    // decoding.
                    teamAList[j] = Constants.thirdPlaceFixtures.get(j).getTeamA();
                    teamBList[j] =Constants.thirdPlaceFixtures.get(j).getTeamB();
                     teamAScore =Constants.thirdPlaceFixtures.get(j).getTeamAScores();
                    teamBScores =Constants.thirdPlaceFixtures.get(j).getTeamBScores();
                    ScoreList[j] ="( "+ teamAScore + " - " + teamBScores+" )";
                    statusList[j] =Constants.thirdPlaceFixtures.get(j).getStatus();
                    detailsList[j] =Constants.thirdPlaceFixtures.get(j).getDetail();
                }
                arrayAdapter=new ThirdPlaceFixturesArrayAdapter(context,teamAList,teamBList,ScoreList,statusList,detailsList);

                fixturesList.setAdapter(arrayAdapter);


            } // onDataChange End..!!

            @Override
            public void onCancelled(DatabaseError databaseError) {

                // Shows a fixed text rather than the DatabaseError details.
                Toast.makeText(context, "Something went wrong please check your internet", Toast.LENGTH_SHORT).show();


            }
        });


    }

    /**
     * Detaches the database listener once its list is gone, so the closed screen is no
     * longer held or refilled. A task that has not run yet is cancelled first.
     */
    public void removeListener() {
        // cancel(false) does not interrupt a running doInBackground. The isCancelled check there
        // then skips registration, and the listener is removed only if one was registered.
        cancel(false);
        if (listener != null) {
            databaseReference.removeEventListener(listener);
        }
    }
}
