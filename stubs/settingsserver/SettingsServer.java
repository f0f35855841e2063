// Stand-in for the app's settings server, which can't be had here. It serves each JSON file of its
// folder at live_lab_videos/<file name without .json>: edit x_browser_ads.json to change what the
// splash screen stores. Start it from the project's root: java stubs/settingsserver/SettingsServer.java
package settingsserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class SettingsServer {
    /** The port that the app's strings data_more name. */
    public static final int PORT = 8931;

    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/live_lab_videos/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/live_lab_videos/".length());
            Path file = folder.resolve(name + ".json");
            if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(PORT, Paths.get("stubs/settingsserver"));
        System.out.println("Settings server on http://localhost:" + PORT + "/live_lab_videos/");
    }
}
