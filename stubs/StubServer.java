// Stand-in for every web server the two programs name (the video site, the vendor and product
// sites, the contact form). Run: java stubs/StubServer.java PORT [STUBS_DIR]
// Programs reach it as their HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves HTTP on a loopback port given as the first argument, with files under the base folder
 * (second argument, default "stubs"). Every POST appends the host, path and decoded form fields to
 * messages.txt and answers OK. /watch returns a page carrying the video id and a token derived
 * from it, and /get_video.php sends the video only when that token matches. Any other path is read
 * from site/<host><path>.
 */
public class StubServer {
    static Path base;

    public static void main(String[] args) throws IOException {
        base = Paths.get(args.length > 1 ? args[1] : "stubs").toAbsolutePath();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        System.out.println("StubServer on port " + server.getAddress().getPort());
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host").replaceFirst(":.*", "");
            Map<String, String> query = form(uri.getRawQuery());
            if (ex.getRequestMethod().equals("POST")) {
                Map<String, String> fields = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                Files.writeString(base.resolve("messages.txt"), host + uri.getPath() + " " + fields + "\n",
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                send(ex, 200, "OK".getBytes());
            } else if (uri.getPath().equals("/watch")) {
                String id = query.getOrDefault("v", "");
                if (!Files.isRegularFile(video(id))) { send(ex, 404, new byte[0]); return; }
                send(ex, 200, ("<html><head><title>" + id + "\n</title></head><body><script>var swfArgs = {\"video_id\": \""
                        + id + "\", \"t\": \"" + token(id) + "\"};</script></body></html>").getBytes());
            } else if (uri.getPath().equals("/get_video.php")) {
                String id = query.getOrDefault("video_id", "");
                if (!Files.isRegularFile(video(id))) send(ex, 404, new byte[0]);
                else if (!token(id).equals(query.get("t"))) send(ex, 403, new byte[0]);
                else sendSlowly(ex, Files.readAllBytes(video(id)), id.startsWith("live"));
            } else {
                Path file = base.resolve("site").resolve(host + uri.getPath()).normalize();
                if (file.startsWith(base.resolve("site")) && Files.isRegularFile(file)) send(ex, 200, Files.readAllBytes(file));
                else send(ex, 404, new byte[0]);
            }
        } finally {
            ex.close();
        }
    }

    static Path video(String id) {
        return base.resolve("videos").resolve(id.replaceAll("[^A-Za-z0-9_-]", "") + ".flv");
    }

    /** The download token of a video, worked out from its id. */
    static String token(String id) {
        return Integer.toHexString(("token:" + id).hashCode());
    }

    static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text == null) return fields;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /**
     * A file goes out in pieces at a modest pace, as over a real line, so a download can be paused.
     * A live stream (an id starting with "live") is sent chunked, with no Content-Length.
     */
    static void sendSlowly(HttpExchange ex, byte[] body, boolean live) throws IOException {
        ex.sendResponseHeaders(200, live ? 0 : body.length);
        OutputStream out = ex.getResponseBody();
        for (int at = 0; at < body.length; at += 16384) {
            out.write(body, at, Math.min(16384, body.length - at));
            out.flush();
            try { Thread.sleep(40); } catch (InterruptedException e) { return; }
        }
    }
}
