package app.waterfall;

import java.io.IOException;

import app.executor.ViewUtils;
import ir.tapsell.plus.model.WaterfallModel;
import ir.tapsell.plus.model.request.AdRequestParameters;
import json.JsonSerializer;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): reads the ad server's answer to a waterfall request and hands the waterfall (or the failure) to its callback on the main thread. */
public final class WaterfallResponseCallback implements Callback {
    private final AdRequestParameters params;
    private final WaterfallCacheCallback callback;

    public WaterfallResponseCallback(WaterfallManager manager, AdRequestParameters params, Object callback) {
        this.params = params;
        this.callback = (WaterfallCacheCallback) callback;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String json = response.body().string();
        WaterfallModel model = null;
        if (response.isSuccessful()) {
            try {
                model = (WaterfallModel) new JsonSerializer().deserialize(WaterfallModel.class, json);
            } catch (RuntimeException ignored) {
            }
        }
        if (model == null || model.getWaterfall() == null) {
            fail("No waterfall for this zone: HTTP " + response.code());
            return;
        }
        WaterfallModel waterfall = model;
        ViewUtils.postToMainThread(() -> callback.onWaterfall(params, waterfall, json));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        fail("Waterfall request failed: " + e.getMessage());
    }

    private void fail(String message) {
        ViewUtils.postToMainThread(() -> callback.onError(params, message));
    }
}
