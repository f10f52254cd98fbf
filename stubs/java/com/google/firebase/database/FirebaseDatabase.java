// Stand-in for the Firebase Realtime Database client's FirebaseDatabase (com.google.firebase.database):
// the data comes from the JSON file named by the system property "firebase.database.file".
package com.google.firebase.database;

import java.util.Collections;

/** Entry point: one shared instance whose root reference reads the local JSON database file. */
public class FirebaseDatabase {
    /** System property holding the path of the JSON database export. */
    public static final String FILE_PROPERTY = "firebase.database.file";

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    /**
     * Unlike the real client, no initialized FirebaseApp is needed here.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The root of the database. */
    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.<String>emptyList());
    }
}
