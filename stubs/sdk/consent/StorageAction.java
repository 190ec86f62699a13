// Stand-in for the UMP consent SDK (not served) storage action of a response: its type and key.
package consent;

public class StorageAction {
    public int type;
    public String key;
}
