// Stand-in for the UMP consent SDK (not served) consent form a response names.
package consent;

public class FormInfo {
    public final String formData;
    public final String formId;

    public FormInfo(String formData, String formId) {
        this.formData = formData;
        this.formId = formId;
    }
}
