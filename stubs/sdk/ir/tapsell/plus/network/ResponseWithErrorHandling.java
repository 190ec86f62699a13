package ir.tapsell.plus.network;

import java.io.IOException;

import ir.tapsell.plus.model.DefaultErrorModel;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): an OkHttp callback that splits the outcome into success, error answer and failure; the answer body is not parsed. */
public abstract class ResponseWithErrorHandling implements Callback {
    public abstract void onResponseRequest(Call call, Object response);

    public abstract void onErrorRequest(Call call, Object error);

    public abstract void onFailureRequest(Call call, Throwable throwable);

    @Override
    public void onResponse(Call call, Response response) {
        try (Response r = response) {
            if (r.isSuccessful()) {
                onResponseRequest(call, null);
            } else {
                onErrorRequest(call, new DefaultErrorModel());
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        onFailureRequest(call, e);
    }
}
