package availability;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): checks whether Google Play services are available (they are not, here). */
public class AvailabilityChecker {
}
