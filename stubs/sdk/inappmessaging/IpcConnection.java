// Stand-in for the Firebase messaging (not served) connection to the Play services messenger.
// There is no Play services process on this host to bind, so each request it takes fails at once.
package inappmessaging;

import java.io.IOException;

public class IpcConnection {
    public final InAppMessageManager client;

    public IpcConnection(InAppMessageManager client) {
        this.client = client;
    }

    public boolean send(IpcRequest request) {
        request.completion.task.setException(new IOException("Play services are not available"));
        return true;
    }
}
