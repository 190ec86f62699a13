package com.google.firebase;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (common) makes a value safe for a user-agent entry. */
public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
