/*
 * Stand-in for the platform's web service (the hosts the app names, such as http://ws.app.example).
 * It is not the real service: a small HTTP server on 127.0.0.1 that answers the app's POSTs to
 * <namespace>/<method> from the JSON data files in stubs/data, computing each answer from the request.
 * Started by tests and the start example only, never by the app.
 */
package stubs.ws;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class StubWebServer {

    /** One service method: answers the request's JSON params; an empty answer is sent as an empty body. */
    public interface Method {
        String answer(JsonObject params) throws Exception;
    }

    /** The method groups, each registering its methods on the server. */
    private static final List<Consumer<StubWebServer>> MODULES = Arrays.asList(
            CoreMethods::register,
            PersonCenterMethods::register,
            ChatMethods::register,
            SourceListMethods::register,
            ProductMethods::register,
            InfoReleaseMethods::register,
            XmppMethods::register);

    private final Map<String, Method> methods = new HashMap<>();
    /** Every top-level member of every file in stubs/data, kept in memory and changed by the calls. */
    public final JsonObject data = new JsonObject();
    private HttpServer server;

    public static StubWebServer start() throws IOException {
        StubWebServer stub = new StubWebServer();
        stub.loadData(new File("stubs/data"));
        for (Consumer<StubWebServer> module : MODULES) {
            module.accept(stub);
        }
        stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        stub.server.createContext("/", stub::handle);
        stub.server.start();
        return stub;
    }

    private void loadData(File dir) throws IOException {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File f : files) {
            JsonObject obj = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
                data.add(e.getKey(), e.getValue());
            }
        }
    }

    /** Registers a method under namespace (such as "/infoRelease") and name. */
    public void register(String namespace, String name, Method method) {
        methods.put(namespace + "/" + name, method);
    }

    /** The address to point the app's service setting at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Method method = methods.get(path);
        int status = 200;
        String body;
        if (method == null || !"POST".equals(exchange.getRequestMethod())) {
            status = 404;
            body = "";
        } else {
            try (InputStream in = exchange.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                JsonObject params = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                synchronized (this) {
                    body = method.answer(params);
                }
            } catch (Exception e) {
                status = 500;
                body = String.valueOf(e);
            }
        }
        byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    /** A success reply: the given members and result "1". */
    public static String ok(JsonObject reply) {
        reply.addProperty("result", "1");
        return reply.toString();
    }

    /** A failure reply: result "0" and the message. */
    public static String fail(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", "0");
        reply.addProperty("msg", msg);
        return reply.toString();
    }

    /** A string param, or "" when absent. */
    public static String param(JsonObject params, String name) {
        JsonElement e = params.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
