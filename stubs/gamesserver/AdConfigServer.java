// Stand-in for the game's ad-config server: on 127.0.0.1, answers <webDir>/ad_config.php with the
// JSON ratios it is given, and logs the query of each request.
package gamesserver;

import android.util.Log;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class AdConfigServer {
    private final HttpServer server;

    public AdConfigServer(final String webDir, final String ratiosJson) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/" + webDir + "/ad_config.php", exchange -> {
            Log.i("AdConfigServer", "query: " + exchange.getRequestURI().getQuery());
            final byte[] body = ratiosJson.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
