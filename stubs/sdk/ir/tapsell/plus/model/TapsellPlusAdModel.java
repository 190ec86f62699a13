package ir.tapsell.plus.model;

/** Stand-in for the Tapsell Plus SDK (not served by any registry): a filled ad, named by the response id that its show call takes. */
public class TapsellPlusAdModel {
    private final String responseId;

    public TapsellPlusAdModel(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseId() {
        return responseId;
    }
}
