package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers the endpoints of Config and ShambaService from stubs/server/data.json. In place of an
 * image classifier, the upload answers the diseases the data records for the posted cropId.
 * Run with the port as its one argument; the app reaches it through the JVM's http proxy settings.
 */
public class ShambaStubServer {

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    public static HttpServer start(int port) throws IOException {
        JsonObject data;
        try (FileReader reader = new FileReader("stubs/server/data.json")) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/smartshamba/query/getcrops", ex -> send(ex, 200, data.get("crops")));
        server.createContext("/smartshamba/query/getallprices", ex -> send(ex, 200, data.get("prices")));
        server.createContext("/smartshamba/query/getexperts", ex -> send(ex, 200, data.get("experts")));
        server.createContext("/smartshamba/query/getcropssupportedinlocation", ex -> {
            String query = String.valueOf(ex.getRequestURI().getQuery());
            String location = query.startsWith("location=") ? query.substring(9) : "";
            JsonArray ids = new JsonArray();
            for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("locations").entrySet()) {
                if (entry.getKey().equalsIgnoreCase(location.trim())) {
                    ids = entry.getValue().getAsJsonArray();
                }
            }
            send(ex, 200, withIdIn(data.getAsJsonArray("crops"), ids));
        });
        server.createContext("/smartshamba/", ex -> {
            Map<String, String> parts = parts(ex);
            String file = parts.get("file");
            String cropId = parts.get("cropId");
            if (file == null || file.isEmpty() || cropId == null) {
                send(ex, 400, new JsonPrimitive("a multipart file part and cropId are needed"));
                return;
            }
            JsonArray id = new JsonArray();
            id.add(Integer.parseInt(cropId.trim()));
            send(ex, 200, withIdIn(data.getAsJsonArray("diseases"), id));
        });
        server.start();
        return server;
    }

    /** The objects of the list whose cropId is among the given ids. */
    private static JsonArray withIdIn(JsonArray list, JsonArray ids) {
        JsonArray found = new JsonArray();
        for (JsonElement item : list) {
            if (ids.contains(item.getAsJsonObject().get("cropId"))) {
                found.add(item);
            }
        }
        return found;
    }

    /** The parts of a multipart/form-data body by name, their contents read as ISO-8859-1 text. */
    private static Map<String, String> parts(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, String> parts = new HashMap<>();
        int boundary = type.indexOf("boundary=");
        if (boundary < 0) {
            return parts;
        }
        for (String part : body.split(Pattern.quote("--" + type.substring(boundary + 9)))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(part);
            if (headersEnd >= 0 && name.find() && name.start() < headersEnd) {
                parts.put(name.group(1), part.substring(headersEnd + 4, part.length() - 2));
            }
        }
        return parts;
    }

    private static void send(HttpExchange ex, int status, JsonElement json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("Stub server listening on 127.0.0.1:" + args[0]);
    }
}
