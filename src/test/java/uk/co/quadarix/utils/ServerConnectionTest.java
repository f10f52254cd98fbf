/*
 * Checks ServerConnection against a real JDK HttpServer on a free loopback port.
 * sendRequestToServer must return the whole body for a 200 and null otherwise.
 * sendNewsRequestToApi must return one description slot per article and fill
 * GsonHandler.listOfNews, keeping only what was parsed before a failure. setUp registers each
 * canned path before starting the server, and tearDown stops it with no delay.
 */
package uk.co.quadarix.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerConnectionTest {
    /**
     * The second article has no urlToImage. The test expects parsing to stop there: only D1 is
     * returned, followed by nulls, and only T1 is kept.
     */
    private static final String BROKEN_NEWS = """
            {"status": "ok", "articles": [\
            {"title": "T1", "description": "D1", "url": "http://n/1", "urlToImage": "http://i/1", "publishedAt": "p1"}, \
            {"title": "T2", "description": "D2", "url": "http://n/2", "publishedAt": "p2"}, \
            {"title": "T3", "description": "D3", "url": "http://n/3", "urlToImage": "http://i/3", "publishedAt": "p3"}]}""";

    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port, read back after start to build base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/lines", 200, "first\nsecond\nlast");
        serve("/missing", 404, "not found\n");
        serve("/news", 200, BROKEN_NEWS + "\n");
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void sendRequestToServerReturnsWholeOkBodyAndNullOtherwise() {
        // The body must come back exactly, with its inner newlines kept and no newline added after
        // "last".
        assertEquals("first\nsecond\nlast", ServerConnection.sendRequestToServer(base + "/lines"));
        assertNull(ServerConnection.sendRequestToServer(base + "/missing"));
    }

    @Test
    public void newsRequestKeepsOnlyWhatWasParsedBeforeAFailure() throws Exception {
        // Three slots, one per article, with only the first filled.
        assertArrayEquals(new String[] {"D1", null, null}, ServerConnection.sendNewsRequestToApi(base + "/news"));
        assertEquals(1, GsonHandler.listOfNews.size());
        assertEquals("T1", GsonHandler.listOfNews.get(0).getTitle());

        int closedPort;
        // Binding and closing a socket yields a port with nothing listening, so the request is
        // refused. listOfNews is then expected to be empty, so the earlier T1 does not survive a
        // failed request.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertNull(ServerConnection.sendNewsRequestToApi("http://127.0.0.1:" + closedPort + "/v2/everything?apiKey=k"));
        assertEquals(0, GsonHandler.listOfNews.size());
    }

    private void serve(String path, int status, String body) {
        // Sends the exact body length in the headers, then closes the body stream to end the
        // exchange.
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }
}
