package ir.tapsell.plus;

/** Stand-in for the Tapsell Plus SDK (not served by any registry): the app's listener of a VAST preroll ad. */
public interface VastRequestListener {
}
