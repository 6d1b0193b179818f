/*
 * Checks HttpUtils' get, post and getP against a JDK HttpServer bound to a free loopback port. The
 * server records each request's method, URI and body in seen. Every reply goes to a Recorder
 * listener, and await polls that listener while idling the main looper, because the listener is
 * expected to run there. A second test sends a request to a closed port to reach the failure path.
 */
package com.evbelio.iscoding.vientianeshoppingmall.lib.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    private HttpServer server;
    private String base;
    private final List<String> seen = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[4096];
                // read returns -1 at the end of the body, which ends the loop. A GET body is
                // empty, so it adds nothing.
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            // The handler runs on the server's threads while the assertions read seen on the test
            // thread, so both sides lock on it.
            synchronized (seen) {
                seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body.toString("UTF-8"));
            }
            // Only /missing gets a 404 with a plain-text body. Every other path gets 200 and the
            // same JSON.
            boolean missing = exchange.getRequestURI().getPath().equals("/missing");
            byte[] reply = (missing ? "gone" : "{\"msgCode\":1000}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(missing ? 404 : 200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Records what reaches the listener, and on which thread. */
    private static class Recorder implements OnNetResultListener {
        String data;
        int code;
        String failure;
        boolean failed;
        boolean onMainThread;

        @Override
        public void onSuccessListener(String data, int statusCode) {
            this.data = data;
            this.code = statusCode;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailureListener(String errMsg) {
            failed = true;
            failure = errMsg;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        /**
         * A reply counts once data is set or failed is true. A 404 also goes through
         * onSuccessListener, and its data is an empty string, not null.
         */
        boolean done() {
            return data != null || failed;
        }
    }

    private static void await(Recorder recorder) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about 5 s. Idling after each sleep runs the callbacks that
        // the network threads posted to the main looper.
        for (int i = 0; i < 200 && !recorder.done(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no reply reached the listener", recorder.done());
    }

    @Test
    public void getPostAndGetPReachTheServerAndHandTheReplyToTheListener() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        Map<String, String> query = new LinkedHashMap<>();
        // The space in "a b" is expected to go over the wire as '+', and the map's insertion order
        // to become the query order.
        query.put("q", "a b");
        query.put("page", "2");
        Recorder getP = new Recorder();
        HttpUtils.getP(context, base + "/api/find", query, getP);
        await(getP);
        assertEquals("{\"msgCode\":1000}", getP.data);
        assertEquals(200, getP.code);
        assertTrue(getP.onMainThread);

        Map<String, String> form = new LinkedHashMap<>();
        form.put("user_id", "7");
        Recorder post = new Recorder();
        HttpUtils.post(context, base + "/api/save", form, post);
        await(post);
        assertEquals(200, post.code);

        Recorder missing = new Recorder();
        HttpUtils.get(context, base + "/missing", missing);
        await(missing);
        // A 404 is expected at onSuccessListener with an empty body and the status code, rather
        // than at onFailureListener.
        assertEquals("", missing.data);
        assertEquals(404, missing.code);

        synchronized (seen) {
            // The GET sends no body, which is why a space trails the URI.
            assertEquals("GET /api/find?q=a+b&page=2 ", seen.get(0));
            // post is expected to send the form fields and then append a sign field of 32
            // lowercase hex digits.
            assertTrue(seen.get(1), seen.get(1).matches("POST /api/save user_id=7&sign=[0-9a-f]{32}"));
        }
    }

    @Test
    public void aNetworkFailureReachesOnFailureListener() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket at once leaves a port that most likely has no
        // listener, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Recorder recorder = new Recorder();
        HttpUtils.get(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + closedPort + "/api", recorder);
        await(recorder);
        assertTrue(recorder.failed);
        assertTrue(recorder.onMainThread);
        assertEquals(null, recorder.data);
    }
}
