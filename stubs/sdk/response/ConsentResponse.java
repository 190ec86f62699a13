// Stand-in for the UMP consent SDK (not served) server answer to a consent request.
package response;

import java.util.List;

public class ConsentResponse {
    public int status;
    public Object message;
    public int requirement;
    public String formId;
    public Object formData;
    public List<String> storedInfo;
    public List<Object> actions;
}
