// Stand-in for the game's config server, which can't be had here. It answers
// POST /games/config/{game}/{version} over HTTPS on port 8443 with the JSON document
// FOLDER/{game}/{version}.json (an empty game is FOLDER itself), and 404 where there is none.
// Run from the project root: java stubs/gamesdata/ConfigServer.java FOLDER
package gamesdata;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ConfigServer {
    private static final String PREFIX = "/games/config/";

    public static void main(String[] args) throws Exception {
        Path folder = Paths.get(args[0]);
        char[] password = "changeit".toCharArray();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(KeyStore.getInstance(new File("stubs/gamesdata/gamesdata.p12"), password), password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 8443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext(PREFIX, exchange -> {
            String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
            int slash = path.lastIndexOf('/');
            Path file = folder.resolve(path.substring(0, Math.max(slash, 0)))
                    .resolve(path.substring(slash + 1) + ".json");
            if (!exchange.getRequestMethod().equals("POST") || slash < 0 || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        System.out.println("ConfigServer serving " + folder + " on https://gamesdata.example:8443" + PREFIX);
    }
}
