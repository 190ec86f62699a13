package transport;

/** Stand-in for a Firebase internal (not served by any registry; renamed in the tree): (transport) a pool of at most size entries. */
public class SizeLimitedPool {
    public final int size;

    public SizeLimitedPool(int size) {
        this.size = size;
    }
}
