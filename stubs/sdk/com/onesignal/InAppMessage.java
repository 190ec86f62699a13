// Stand-in for the OneSignal SDK (not served) in-app message as the cache stores it.
package com.onesignal;

import java.util.Set;

public class InAppMessage {
    public final String messageId;
    public boolean changed;
    public Set<String> clickIds;
    public boolean displayedInSession;
    public DisplayStats displayStats;

    public InAppMessage(String messageId) {
        this.messageId = messageId;
    }
}
