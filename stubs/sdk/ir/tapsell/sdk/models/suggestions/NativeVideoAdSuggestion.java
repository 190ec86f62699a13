package ir.tapsell.sdk.models.suggestions;

/** Stand-in for the Tapsell SDK (not served by any registry): a native video the server offered. */
public class NativeVideoAdSuggestion {
}
