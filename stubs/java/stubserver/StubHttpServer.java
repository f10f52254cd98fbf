// Stand-in for the remote HTTP services the app calls: the News API (/v2/everything) and the
// fixtures PHP page (/fixtures.php), served on 127.0.0.1 from local JSON files.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Small HTTP server answering the news and fixtures requests from two JSON files. */
public class StubHttpServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final File newsFile;
    private final File fixturesFile;

    private StubHttpServer(HttpServer server, File newsFile, File fixturesFile) {
        this.server = server;
        this.newsFile = newsFile;
        this.fixturesFile = fixturesFile;
    }

    /** Starts serving on 127.0.0.1:port (0 picks a free port). The files are read on each request. */
    public static StubHttpServer start(int port, File newsFile, File fixturesFile) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final StubHttpServer stub = new StubHttpServer(httpServer, newsFile, fixturesFile);
        httpServer.createContext("/", exchange -> stub.handle(exchange));
        httpServer.start();
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = queryParams(exchange.getRequestURI().getRawQuery());
            if ("/v2/everything".equals(path)) {
                news(exchange, params);
            } else if ("/fixtures.php".equals(path)) {
                JsonObject all = readJson(fixturesFile).getAsJsonObject();
                String group = params.get("groupno");
                JsonElement fixtures = group == null ? null : all.get(group);
                send(exchange, 200, fixtures != null ? fixtures : new JsonArray());
            } else {
                send(exchange, 404, error("notFound", "No such path: " + path));
            }
        } catch (Exception e) {
            send(exchange, 500, error("unexpectedError", e.toString()));
        } finally {
            exchange.close();
        }
    }

    /** News API "everything": filters the stored articles by language, sources and q. */
    private void news(HttpExchange exchange, Map<String, String> params) throws IOException {
        // Any non-empty key is accepted. The real News API answers 401 with code apiKeyInvalid for
        // a key it does not know.
        String apiKey = params.get("apiKey");
        if (apiKey == null || apiKey.isEmpty()) {
            send(exchange, 401, error("apiKeyMissing",
                    "Your API key is missing. Add it to the request with the apiKey parameter."));
            return;
        }
        String language = params.get("language");
        String sources = params.get("sources");
        String q = params.get("q");
        // The real q also takes quoted phrases and AND, OR and NOT. Here each whitespace-separated
        // word must appear as a substring of title plus description, so q=art also matches
        // "start". An empty q splits to one empty word, which matches every article.
        String[] words = q == null ? new String[0] : q.trim().toLowerCase(Locale.ROOT).split("\\s+");

        JsonArray matches = new JsonArray();
        for (JsonElement item : readJson(newsFile).getAsJsonObject().getAsJsonArray("articles")) {
            JsonObject article = item.getAsJsonObject();
            if (language != null && !language.equals(text(article, "language"))) {
                continue;
            }
            JsonObject source = article.getAsJsonObject("source");
            if (sources != null && (source == null || !sources.equals(text(source, "id")))) {
                continue;
            }
            String haystack = (text(article, "title") + " " + text(article, "description"))
                    .toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) {
                all &= haystack.contains(word);
            }
            if (all) {
                JsonObject out = article.deepCopy();
                out.remove("language");
                matches.add(out);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", "ok");
        // Every match is returned in one response. The real API pages results with pageSize and
        // page, and allows at most 100 articles per page.
        body.addProperty("totalResults", matches.size());
        body.add("articles", matches);
        send(exchange, 200, body);
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject error(String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", "error");
        body.addProperty("code", code);
        body.addProperty("message", message);
        return body;
    }

    private static JsonElement readJson(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static Map<String, String> queryParams(String rawQuery) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    /** Writes the JSON on a single line. */
    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = (GSON.toJson(body) + "\n").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
