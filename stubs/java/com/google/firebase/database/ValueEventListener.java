// Stand-in for the Firebase Realtime Database client's ValueEventListener (com.google.firebase.database).
package com.google.firebase.database;

/** Receives the value at a database location. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
