/*
 * Runs makeHttpRequest against a loopback HttpServer started fresh for each test. Port 0 lets the
 * system choose a free port, which is read back into base. Every answer has status 200, so only
 * the body tells JSON from text. The tests check that a text body gives null, and that a request
 * failing after a success gives null rather than the earlier object.
 */
package social.mediabanner.designer.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** makeHttpRequest against a local server whose /ok answers JSON and every other path plain text. */
@RunWith(RobolectricTestRunner.class)
public class JSONParserTest {
    private HttpServer server;
    private String base;

    @Before
    public void start() throws Exception {
        // Backlog 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = (exchange.getRequestURI().getPath().equals("/ok") ? "{\"result\":1}" : "Not found")
                    .getBytes(StandardCharsets.UTF_8);
            // The length is sent in advance, so the body is written in full before the stream
            // closes.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private JSONObject get(String url) {
        // A GET with no parameters.
        return new JSONParser().makeHttpRequest(url, "GET", new ArrayList<NameValuePair>());
    }

    @Test
    public void textAnswerGivesNull() {
        // Status 200 with a body that is not JSON still gives null.
        assertNull(get(base + "/text"));
    }

    @Test
    public void failedRequestAfterSuccessGivesNull() throws Exception {
        assertEquals(1, get(base + "/ok").getInt("result"));
        // Once the server is stopped, the second request has no server to reach.
        server.stop(0);
        assertNull(get(base + "/ok"));
    }
}
