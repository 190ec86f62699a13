package ir.tapsell.sdk.models.tapsellModel;

import ir.tapsell.sdk.models.suggestions.NativeVideoAdSuggestion;

/** Stand-in for the Tapsell SDK (not served by any registry): a native video to show. */
public class TapsellNativeVideoAdModel {
    public NativeVideoAdSuggestion adSuggestion;

    public void setAdSuggestion(NativeVideoAdSuggestion adSuggestion) {
        this.adSuggestion = adSuggestion;
    }
}
