// Stands in for the lottery's results site: answers the app's two requests on 127.0.0.1
// from the draws in lottosite/draws.csv (on the class path), without Android classes.
package lottosite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

public final class ResultsSiteServer {

    final HttpServer server;
    /** The data file's column names: gameName, drawNumber, drawDate, ball1..ball5, then the rest. */
    final String[] columns;
    /** Its draws, newest (highest draw number) first. */
    final List<String[]> draws = new ArrayList<>();

    ResultsSiteServer(int port) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                ResultsSiteServer.class.getResourceAsStream("draws.csv"), StandardCharsets.UTF_8));
        List<String> lines = new ArrayList<>();
        for (String line; (line = reader.readLine()) != null; ) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                lines.add(line);
            }
        }
        reader.close();
        columns = lines.get(0).split(",");
        for (String line : lines.subList(1, lines.size())) {
            draws.add(line.split(","));
        }
        draws.sort((x, y) -> Integer.parseInt(y[1]) - Integer.parseInt(x[1]));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves on the port, 0 for any free one. */
    public static ResultsSiteServer start(int port) throws IOException {
        return new ResultsSiteServer(port);
    }

    /** "http://127.0.0.1:PORT", what ResultsDownloader.baseUrl takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves on the port given until killed. */
    public static void main(String[] args) throws IOException {
        System.out.println(start(Integer.parseInt(args[0])).baseUrl());
    }

    void handle(HttpExchange exchange) throws IOException {
        // The app sends "&amp;" literally, so the task runs up to the first '&'.
        String task = "";
        for (String param : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            if (param.startsWith("task=")) {
                task = param.substring(5);
            }
        }
        String answer = null;
        // Only POST requests for these two tasks get an answer; every other request, GET included,
        // gets a 404 with no body.
        if (exchange.getRequestMethod().equals("POST")) {
            Map<String, String> form = form(exchange);
            if (task.equals("results.getViewAllURL")) {
                answer = list(form.get("gameName"), Integer.parseInt(form.get("offset")),
                        Integer.parseInt(form.get("limit")));
            } else if (task.equals("results.redirectPageURL")) {
                answer = details(form.get("gameName"), form.get("drawNumber"));
            }
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        String accept = exchange.getRequestHeaders().getFirst("Accept-Encoding");
        if (accept != null && accept.contains("gzip")) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                gzip.write(bytes);
            }
            bytes = zipped.toByteArray();
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The fields of the multipart form body, split at the boundary named in its Content-Type. */
    static Map<String, String> form(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String boundary = type.substring(type.indexOf("boundary=") + 9);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(body);
        Map<String, String> fields = new HashMap<>();
        // Each part: headers naming the field, a blank line, the value, then CRLF.
        for (String part : body.toString("UTF-8").split("--" + Pattern.quote(boundary))) {
            int name = part.indexOf("name=\"");
            int value = part.indexOf("\r\n\r\n");
            if (name >= 0 && value >= 0) {
                fields.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                        part.substring(value + 4, part.length() - 2));
            }
        }
        return fields;
    }

    /** {"data":[draw,...]}: the game's draws, newest first, from offset, at most limit. */
    String list(String game, int offset, int limit) {
        StringBuilder json = new StringBuilder("{\"data\":[");
        int index = 0; // counts the game's draws
        for (String[] draw : draws) {
            if (draw[0].equals(game) && index++ >= offset && index <= offset + limit) {
                json.append(index > offset + 1 ? "," : "").append(object(draw, 8));
            }
        }
        return json.append("]}").toString();
    }

    /** {"data":{"drawDetails":{every column}}}, or {"data":{}} when there is no such draw. */
    String details(String game, String drawNumber) {
        for (String[] draw : draws) {
            if (draw[0].equals(game) && draw[1].equals(drawNumber)) {
                return "{\"data\":{\"drawDetails\":" + object(draw, columns.length) + "}}";
            }
        }
        return "{\"data\":{}}";
    }

    /** The draw's columns 1 to end - 1 as a JSON object of strings (the data file needs no escapes). */
    String object(String[] draw, int end) {
        StringBuilder json = new StringBuilder("{");
        for (int column = 1; column < end; column += 1) {
            json.append(column > 1 ? "," : "").append('"').append(columns[column]).append("\":\"")
                    .append(draw[column]).append('"');
        }
        return json.append('}').toString();
    }
}
