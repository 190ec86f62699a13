/*
 * Callback for the requests WebServices enqueues: a success, an error reply and a transport
 * failure are all accepted and dropped, so no outcome is logged or retried.
 */
package app.ui;

import ir.tapsell.plus.model.DefaultErrorModel;
import ir.tapsell.plus.network.ResponseWithErrorHandling;

import okhttp3.Call;

class ErrorResponseHandler extends ResponseWithErrorHandling {
  @Override
  public final void onResponseRequest(Call call, Object o) {
    Void response = (Void) o;
  }

  @Override
  public final void onErrorRequest(Call call, Object o) {
    DefaultErrorModel errorModel = (DefaultErrorModel) o;
  }

  @Override
  public final void onFailureRequest(Call call, Throwable throwable) {
  }
}
