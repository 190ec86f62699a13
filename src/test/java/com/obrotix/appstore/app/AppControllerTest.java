/*
 * Checks that AppController is the Robolectric application and that a Volley JsonObjectRequest
 * queued through addToRequestQueue reaches a real local server and its reply comes back to the
 * listener. The JDK HttpServer wraps the request body in a "data" object, so the sent locale
 * returns as data.locale.
 */
package com.obrotix.appstore.app;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import com.android.volley.toolbox.JsonObjectRequest;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

    @Test
    public void queuedRequestReachesLocalServerAndItsAnswerReachesTheListener() throws Exception {
        // Port 0 picks a free port, which is read back through getAddress for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            byte[] out = ("{\"data\":" + new String(exchange.getRequestBody().readAllBytes(), UTF_8) + "}").getBytes(UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        try {
            AppController app = AppController.getInstance();
            assertSame(RuntimeEnvironment.getApplication(), app);
            AtomicReference<Object> answer = new AtomicReference<>();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
            // Both the success and the error listener store into the same reference, so an error
            // also ends the wait; the cast below then fails on the VolleyError.
            app.addToRequestQueue(new JsonObjectRequest(url, new JSONObject().put("locale", "en"), answer::set, answer::set));
            // Volley delivers answers through the main looper, which Robolectric keeps paused, so
            // the loop idles it up to 200 times 25 ms, about five seconds.
            for (int i = 0; i < 200 && answer.get() == null; i++) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(25);
            }
            assertEquals("en", ((JSONObject) answer.get()).getJSONObject("data").getString("locale"));
        } finally {
            // stop(0) runs in finally, so the port is freed even when an assertion fails.
            server.stop(0);
        }
    }
}
