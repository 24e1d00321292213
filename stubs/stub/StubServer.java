// A stand-in for the app's server, which is not part of this code: a small HTTP server that answers
// the three requests of com.torrator.music.net.ServerApi from a JSON data file:
//   {"users": {token: user}, "rings": {ring account: [ring]}, "uploads": {token: {type: [media]}}}
// The user under the token "" is the visitor that a new user without a token gets.
// Run: java -cp <gson jar> stubs/stub/StubServer.java <port> <data file>
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1]);
    }

    public static HttpServer start(int port, String dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(Path.of(dataFile))).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
            byte[] body = answer(data, exchange.getRequestURI().getPath(), query).toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    static JsonObject answer(JsonObject data, String path, Map<String, String> query) {
        JsonObject answer = new JsonObject();
        String token = query.getOrDefault("token", "");
        JsonElement found;
        if (path.equals("/user/info")) {
            found = data.getAsJsonObject("users").get(token);
        } else if (path.equals("/ring/list")) {
            found = data.getAsJsonObject("rings").get(query.get("account"));
            found = found == null ? new JsonArray() : found;
        } else if (path.equals("/upload/list")) {
            JsonObject byType = data.getAsJsonObject("uploads").getAsJsonObject(token);
            JsonArray all = byType == null || !byType.has(query.get("type")) ? new JsonArray() : byType.getAsJsonArray(query.get("type"));
            int size = Integer.parseInt(query.get("size"));
            JsonArray page = new JsonArray();
            for (int i = Integer.parseInt(query.get("page")) * size; i < all.size() && page.size() < size; i++) {
                page.add(all.get(i));
            }
            found = page;
        } else {
            found = null;
        }
        answer.addProperty("code", found == null ? "404" : "0");
        if (found == null) {
            answer.addProperty("msg", "not found: " + path + " " + token);
        }
        answer.add("data", found);
        return answer;
    }
}
