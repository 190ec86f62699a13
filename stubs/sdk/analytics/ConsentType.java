package analytics;

/** Stand-in for a Google measurement internal (not served by any registry; renamed in the tree): the kinds of consent. */
public enum ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
