// Stand-in for the Firebase Realtime Database client's DatabaseReference (com.google.firebase.database).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * A path in the database. Each listener gets one snapshot read from the file at that moment,
 * unless it is removed before that snapshot is delivered.
 */
public class DatabaseReference {
    /** Listeners added and not yet removed. */
    private static final Set<ValueEventListener> LISTENING =
            Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<ValueEventListener, Boolean>()));

    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    /** Reference to a child path; "a/b" goes two levels down. */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        // Segments are split on "/" and empty ones are skipped, but no segment is rejected,
        // whereas the real client throws DatabaseException for path characters such as '.', '#',
        // '$', '[' or ']'.
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                childPath.add(segment);
            }
        }
        return new DatabaseReference(Collections.unmodifiableList(childPath));
    }

    /**
     * Reads the database file now and posts one onDataChange (or onCancelled if the file can't be
     * read or parsed) to the main thread.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        LISTENING.add(listener);
        Handler mainThread = new Handler(Looper.getMainLooper());
        final Object value;
        try {
            value = valueAt(readDatabase(), path);
        } catch (final Exception e) {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    if (LISTENING.contains(listener)) {
                        listener.onCancelled(new DatabaseError(e.getMessage()));
                    }
                }
            });
            return listener;
        }
        final String key = path.isEmpty() ? null : path.get(path.size() - 1);
        // This is the only post made for the listener, so later edits to the file never reach it.
        // The real client calls onDataChange again on every change until the listener is removed.
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (LISTENING.contains(listener)) {
                    listener.onDataChange(new DataSnapshot(key, value));
                }
            }
        });
        return listener;
    }

    /** Stops the listener: a snapshot not yet delivered to it is dropped. */
    public void removeEventListener(ValueEventListener listener) {
        LISTENING.remove(listener);
    }

    /** The whole tree from the file, already converted (see DataSnapshot.convert). */
    private static Object readDatabase() throws Exception {
        String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
        if (file == null || file.isEmpty()) {
            throw new Exception("database file not set: system property "
                    + FirebaseDatabase.FILE_PROPERTY + " is not set");
        }
        String text;
        try {
            text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Exception("cannot read database file " + file + ": " + e);
        }
        JsonElement root;
        try {
            JsonReader reader = new JsonReader(new StringReader(text));
            reader.setLenient(false);
            root = new Gson().getAdapter(JsonElement.class).read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new Exception("unexpected data after the top-level value");
            }
        } catch (Exception e) {
            String why = e.getMessage() != null ? e.getMessage() : e.toString();
            throw new Exception("cannot parse database file " + file + ": " + why);
        }
        if (!(root instanceof JsonObject)) {
            throw new Exception("database file " + file + " does not hold a JSON object");
        }
        return DataSnapshot.convert(root);
    }

    private static Object valueAt(Object node, List<String> path) {
        for (String key : path) {
            node = DataSnapshot.childValue(node, key);
        }
        return node;
    }
}
