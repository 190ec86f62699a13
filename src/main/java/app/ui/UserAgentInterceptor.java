/*
 * Rewrites each outgoing OkHttp request so its User-Agent header carries the device's advertising
 * ID, or "Android-Agent" when no ID is known.
 */
package app.ui;

import java.io.IOException;

import app.datacollect.DataProvider;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {

  @Override
  public final Response intercept(Chain chain) throws IOException {
    Request originalRequest = chain.request();
    Request.Builder builder = originalRequest.newBuilder();
    String advertisingId = DataProvider.getInstance().advertisingId;
    String userAgent = advertisingId == null ? "Android-Agent" : advertisingId;
    // header() replaces any User-Agent already set; method and body are copied so POST payloads
    // pass through unchanged.
    Request requestWithUserAgent = builder.header("User-Agent", userAgent)
        .method(originalRequest.method(), originalRequest.body())
        .build();
    return chain.proceed(requestWithUserAgent);
  }
}
