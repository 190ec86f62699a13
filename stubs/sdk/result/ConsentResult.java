// Stand-in for the UMP consent SDK (not served) consent information made from a response.
package result;

import consent.FormInfo;
import requirement.RequirementStatus;

public class ConsentResult {
    public int status;
    public RequirementStatus requirement;
    public FormInfo form;
}
