package consent;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the user's consent as a waterfall request reports it. */
public enum ConsentStatus {
    UNKNOWN, GRANTED, DENIED
}
