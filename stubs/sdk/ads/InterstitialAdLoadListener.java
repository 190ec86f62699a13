package ads;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) the class the scheduler's logger is named after. */
public class InterstitialAdLoadListener {
}
