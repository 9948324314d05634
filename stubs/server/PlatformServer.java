/*
 * Stand-in for the app's platform server, whose address is the app's baseUrl setting. It answers
 * <base>mobile.do?act=... from the data in platform-data.txt, with the JDK's own HTTP server and
 * JSON written by hand, and prints each request it serves.
 * Run from the project's folder: java stubs/server/PlatformServer.java PORT
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class PlatformServer {

    static final int PAGE_SIZE = 3;
    static final double EARTH_RADIUS_METERS = 6371000;

    /** The data's rows by their kind (version, title, place, message), each row's fields in order. */
    public final Map<String, List<String[]>> data = new HashMap<>();
    /** The acts asked for, in order. */
    public final List<String> acts = new ArrayList<>();
    /** The agent applications received, in order. */
    public final List<Map<String, String>> applications = new ArrayList<>();
    private final HttpServer server;
    private int shakes;

    public PlatformServer(int port) throws IOException {
        for (String line : Files.readAllLines(Path.of("stubs/server/platform-data.txt"))) {
            if (!line.isBlank() && !line.startsWith("#")) {
                String[] fields = line.split("\t");
                data.computeIfAbsent(fields[0], kind -> new ArrayList<>()).add(fields);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/mobile.do", this::serve);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        PlatformServer platform = new PlatformServer(Integer.parseInt(args[0]));
        System.out.println("platform stand-in at " + platform.baseUrl());
    }

    /** The address to give the app as its baseUrl setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        System.out.println("platform: " + exchange.getRequestMethod() + " " + params);
        String act = params.getOrDefault("act", "");
        acts.add(act);
        int status = 200;
        String body;
        switch (act) {
            case "version":
                String[] version = data.get("version").get(0);
                body = "{\"versionCode\":" + Integer.parseInt(version[1]) + ",\"versionName\":" + json(version[2])
                        + ",\"downloadUrl\":" + json(version[3]) + ",\"notes\":" + json(version[4]) + "}";
                break;
            case "search":
                body = search(params.getOrDefault("keyword", ""), Integer.parseInt(params.getOrDefault("page", "1")));
                break;
            case "nearby":
                body = nearby(Double.parseDouble(params.get("lat")), Double.parseDouble(params.get("lng")));
                break;
            case "shake":
                List<String[]> messages = data.get("message");
                body = "{\"message\":" + json(messages.get(shakes++ % messages.size())[1]) + "}";
                break;
            case "agentJoin":
                if (params.getOrDefault("name", "").isBlank() || params.getOrDefault("phone", "").isBlank()) {
                    status = 400;
                    body = "{\"error\":" + json("姓名和电话不能为空") + "}";
                } else {
                    applications.add(params);
                    System.out.println("platform: agent application from " + params.get("name") + ", phone "
                            + params.get("phone") + ": " + params.getOrDefault("message", ""));
                    body = "{\"ok\":true}";
                }
                break;
            default:
                status = 400;
                body = "{\"error\":" + json("unknown act: " + act) + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One page (from 1) of the titles that contain the keyword, and whether more pages follow. */
    private String search(String keyword, int page) {
        List<String> matches = new ArrayList<>();
        for (String[] title : data.get("title")) {
            if (title[1].contains(keyword)) {
                matches.add(title[1]);
            }
        }
        int from = Math.min((page - 1) * PAGE_SIZE, matches.size());
        int to = Math.min(from + PAGE_SIZE, matches.size());
        StringJoiner items = new StringJoiner(",", "[", "]");
        for (String match : matches.subList(from, to)) {
            items.add(json(match));
        }
        return "{\"items\":" + items + ",\"more\":" + (to < matches.size()) + "}";
    }

    /** The places with their great-circle distance in meters from the point, nearest first. */
    private String nearby(double lat, double lng) {
        List<Object[]> places = new ArrayList<>();
        for (String[] place : data.get("place")) {
            double dLat = Math.toRadians(Double.parseDouble(place[2]) - lat);
            double dLng = Math.toRadians(Double.parseDouble(place[3]) - lng);
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                    * Math.cos(Math.toRadians(Double.parseDouble(place[2]))) * Math.pow(Math.sin(dLng / 2), 2);
            places.add(new Object[] {place[1], 2 * EARTH_RADIUS_METERS * Math.asin(Math.sqrt(h))});
        }
        places.sort(Comparator.comparingDouble(place -> (Double) place[1]));
        StringJoiner items = new StringJoiner(",", "[", "]");
        for (Object[] place : places) {
            items.add("{\"name\":" + json((String) place[0]) + ",\"distance\":" + Math.round((Double) place[1]) + "}");
        }
        return "{\"places\":" + items + "}";
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    private static String json(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < ' ') {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }
}
