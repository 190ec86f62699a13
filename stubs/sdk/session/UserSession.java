package session;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the SDK's session; its value is the stack trace handed to the Tapsell SDK (none recorded here). */
public final class UserSession {
    private static final UserSession INSTANCE = new UserSession();
    public Object value;

    public static UserSession getInstance() {
        return INSTANCE;
    }
}
