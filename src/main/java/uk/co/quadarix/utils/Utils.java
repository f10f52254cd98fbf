/*
 * Holds UI and configuration helpers. It styles list text views, loads ad unit ids from the
 * Firebase Realtime Database into Constants, and turns a numeric match status into display text.
 */
package uk.co.quadarix.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import uk.co.quadarix.constants.Constants;

public class Utils {

    /**
     * Size 18 uses scaled pixels, the default unit for TextView, so it follows the user's font
     * scale.
     */
    public static void setListTextViewPoperties(TextView txtView, Typeface txt) {
        txtView.setTextSize(18);
        txtView.setTypeface(txt);
    }

    public static void addKeys() {

        // Read the ad unit ids from the database
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        final DatabaseReference myRef = database.getReference().child("AddsSetting");
        // The listener stays registered after the first read. onDataChange runs once with the
        // current data and again after every change. The constants are not set yet when addKeys
        // returns, and each call adds one more listener.
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // If the child is missing, getValue returns null, and that null overwrites any
                // earlier id.
                Constants.BANNER_UNIT_ID = dataSnapshot.child("BannerUnitId").getValue(String.class);

                Constants.INTERSTITIAL_UNIT_ID = dataSnapshot.child("IntUnitId").getValue(String.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
            }
        });
    }


    /**
     * Maps 1, 2 and 3 to named phases. Any other value, such as 0, or a missing (null) status
     * gives the upcoming text.
     */
    public static String statusText(Long status) {
        String text;
        // Setting null to 0 first keeps the unboxing comparisons below from throwing, and 0 then
        // leads to the upcoming text.
        if (status == null) {
            status = 0L;
        }
        if (status == 1) {
            text = Constants.FIRST_HALF;
        } else if (status == 2)
            text = Constants.SECOND_HALF;
        else if (status == 3) {
            text = Constants.PLAYED_MATCH;
        } else
            text = Constants.UPCOMING_MATCH;
        return text;
    }


}
