// Stand-in for the Firebase Realtime Database client's FirebaseDatabase: reads over the REST form
// from the URL in system property "firebase.database.url" (default http://localhost:9000).
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        // Needs no FirebaseApp here; Firebase throws if none is initialized.
        return INSTANCE;
    }

    /** The root of the tree; the URL property is read on each call. */
    public DatabaseReference getReference() {
        return new DatabaseReference(System.getProperty("firebase.database.url", "http://localhost:9000"), "");
    }
}
