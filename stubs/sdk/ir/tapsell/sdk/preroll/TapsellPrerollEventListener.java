package ir.tapsell.sdk.preroll;

/** Stand-in for the Tapsell SDK (not served by any registry): the events of a VAST preroll ad. */
public interface TapsellPrerollEventListener {
}
