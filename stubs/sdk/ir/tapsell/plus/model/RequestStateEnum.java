package ir.tapsell.plus.model;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): where a zone's waterfall request stands. */
public enum RequestStateEnum {
    SEND_REQUEST, IN_REQUEST, FINISHED
}
