// Stand-in for the Tapsell Plus GDPR owner handed to AdmobGdprRunnable (no member of it is used).
package gdpr;

public interface GdprOwner {
}
