// Stand-in for the file preview service (port 8012 beside the backend): renders no document, names and links it.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * GET /onlinePreview?url=... where url is the file's address, Base64 encoded (with line breaks)
 * and then URL encoded, as the office-file, training and decoration screens build it. Answers a
 * plain page with the file's name and a link to it.
 */
public class Preview {
    public static HttpServer start(String host, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/onlinePreview", Preview::answer);
        http.start();
        return http;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        try {
            String url = fileUrl(exchange.getRequestURI().getRawQuery());
            if (url == null) {
                Server.send(exchange, 400, "text/plain; charset=utf-8", "no file url".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = escape(url.substring(url.lastIndexOf('/') + 1));
            String link = escape(url);
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>"
                    + "<body><h3>" + name + "</h3><p><a href=\"" + link + "\">" + link + "</a></p></body></html>";
            Server.send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static String fileUrl(String query) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            if (pair.startsWith("url=")) {
                String base64 = URLDecoder.decode(pair.substring("url=".length()), StandardCharsets.UTF_8);
                try {
                    return new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
