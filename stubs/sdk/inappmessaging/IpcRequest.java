// Stand-in for the Firebase messaging (not served) request to the Play services messenger, with
// the completion its answer goes to.
package inappmessaging;

import tasks.TaskCompletion;

public class IpcRequest {
    public final TaskCompletion completion = new TaskCompletion();
}
