/*
 * One handler serves every request and binds to loopback only. Port 0 takes a free port, and base
 * comes from the bound port before the server starts, so {base} always names this server.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the appcontrol backend (the maker's server): a small HTTP server on this machine's
 * loopback. GET /hadsstatus/{app}, /interstitialstatus/{app}, /adsstat/{app} and
 * /bannerstatus/{app} answer with the JSON list kept in {data}/{app}/{list}.json, or [] where
 * there is none; any other path serves that file of the data folder, such as the images that the
 * lists name. "{base}" in a list stands for this server's own address.
 */
public class Backend {
    private static final List<String> LISTS = Arrays.asList("hadsstatus", "interstitialstatus", "adsstat", "bannerstatus");

    public static HttpServer start(int port, final File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String[] parts = path.split("/");
            File file = new File(data, path);
            byte[] body = null;
            if (parts.length == 3 && LISTS.contains(parts[1])) {
                File list = new File(data, parts[2] + "/" + parts[1] + ".json");
                String json = list.isFile() ? new String(Files.readAllBytes(list.toPath()), StandardCharsets.UTF_8) : "[]";
                body = json.replace("{base}", base).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
            } else if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
