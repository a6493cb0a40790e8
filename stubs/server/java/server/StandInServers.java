/*
 * Stand-in for the operator's servers (the app's JSON API, the points mall's API and the payment
 * plug-in's API). Not the real servers: a small HTTP server on 127.0.0.1 that answers each request
 * from the data files in stubs/server/data, computing from the request. Tests and the start command
 * start it; it publishes its address in the one setting the app reads, the system property
 * "mc10086.server" (http://127.0.0.1:port).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class StandInServers {

    public static final String SETTING = "mc10086.server";

    /** One API: answers the requests whose path starts with its prefix. */
    public interface Api {
        String prefix();

        /** Returns the reply; may set headers on the exchange. */
        byte[] answer(HttpExchange exchange, String path, byte[] body) throws IOException;
    }

    private static HttpServer server;
    private static final Map<String, Api> apis = new LinkedHashMap<>();

    /** Starts the servers once and points the app at them; returns the base address. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            // one line an API: each is its own class beside this one
            register(new AppApi());
            register(new MallApi());
            register(new PayApi());
            register(new PayApi.Pages());
            register(new OldApi());
            for (String path : OldWebApi.PATHS) register(new OldWebApi(path));
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", new Dispatcher());
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(SETTING, base);
        return base;
    }

    private static void register(Api api) {
        apis.put(api.prefix(), api);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Reads a data file of stubs/server/data (on the test class path). */
    public static String data(String name) throws IOException {
        InputStream in = StandInServers.class.getResourceAsStream("/server/data/" + name);
        if (in == null) throw new IOException("no data file " + name);
        try (InputStream i = in) {
            return new String(readAll(i), StandardCharsets.UTF_8);
        }
    }

    private static class Dispatcher implements HttpHandler {
        @Override
        public void handle(HttpExchange ex) throws IOException {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            Api match = null;
            for (Api api : apis.values()) {
                if (path.startsWith(api.prefix()) && (match == null || api.prefix().length() > match.prefix().length())) match = api;
            }
            byte[] reply;
            int status = 200;
            try {
                reply = match == null ? null : match.answer(ex, path, body);
            } catch (RuntimeException e) {
                reply = ("error: " + e).getBytes(StandardCharsets.UTF_8);
                status = 500;
            }
            if (reply == null) {
                reply = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
                status = 404;
            }
            ex.sendResponseHeaders(status, reply.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply);
            }
        }
    }
}
