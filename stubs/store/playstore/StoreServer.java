/*
 * Stand-in for the app store's details page that VersionCheckTask reads. It serves
 * stubs/store/details.html on loopback with the JDK's HTTP server; the start and the tests point
 * MainActivity.storeUrl at the address that url() returns.
 */
package playstore;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class StoreServer {
    private static String url;

    /** Starts the server on a free loopback port the first time, and returns the page's address. */
    public static synchronized String url() throws IOException {
        if (url == null) {
            final byte[] page = Files.readAllBytes(Paths.get("stubs/store/details.html"));
            InetAddress loopback = InetAddress.getLoopbackAddress();
            HttpServer server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            server.createContext("/", exchange -> {
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, page.length);
                exchange.getResponseBody().write(page);
                exchange.close();
            });
            server.start();
            url = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort()
                    + "/store/apps/details";
        }
        return url;
    }
}
