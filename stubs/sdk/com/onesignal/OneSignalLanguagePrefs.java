package com.onesignal;

/** Stand-in for a OneSignal internal (not served by any registry; R8-renamed in the tree): the language source that reads the preferences. */
public class OneSignalLanguagePrefs {
}
