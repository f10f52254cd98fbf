// Stand-in for the Firebase Realtime Database client's DatabaseError (com.google.firebase.database).
package com.google.firebase.database;

/** Why a read failed, as readable text. */
public class DatabaseError {
    private final String message;

    /**
     * Only a message is kept; the real DatabaseError also carries an error code and details.
     */
    DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
