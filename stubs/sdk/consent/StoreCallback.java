// Stand-in for the UMP consent SDK (not served) receiver of storage-action results.
package consent;

public interface StoreCallback {
}
