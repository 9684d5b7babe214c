// Stub server standing in for the app's two outside servers: the Realtime Database's REST form
// (GET /<path>.json from data/settings.json) and the song catalog (GET /json/, GET /files/...)
// built from data/songs/. JDK only. Run: java stubs/server/stubserver/StubServer.java 9000 stubs/server/data
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9000;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/server/data");
        HttpServer server = start(port, dataDir);
        System.out.println("Stub server listening on http://localhost:" + server.getAddress().getPort()
                + "/ with data from " + dataDir);
    }

    /** Starts the server on the loopback address; port 0 picks a free port. Stop it with stop(0). */
    public static HttpServer start(int port, final File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    route(exchange, dataDir);
                } catch (Exception e) {
                    e.printStackTrace();
                    send(exchange, 500, "text/plain", e.toString());
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        return server;
    }

    private static void route(HttpExchange exchange, File dataDir) throws IOException {
        // Only the URI path is read, so query parameters that the Realtime Database's REST API
        // honours, such as auth, shallow or orderBy, change nothing here.
        String path = exchange.getRequestURI().getPath();
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "localhost:" + exchange.getLocalAddress().getPort();
        }
        if (path.startsWith("/files/")) {
            sendFile(exchange, new File(dataDir, "songs"), path.substring("/files/".length()));
        } else if (path.startsWith("/json/")) {
            Object token = subtree(readTree(dataDir, host), "BVMaker/auth_token");
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (token == null || !token.equals(authorization)) {
                send(exchange, 401, "application/json", "{\"error\":\"unauthorized\"}");
            } else {
                send(exchange, 200, "application/json", toJson(catalog(new File(dataDir, "songs"), host)));
            }
        } else if (path.endsWith(".json")) {
            // The request method is never checked, so PUT, PATCH, POST and DELETE on a .json path
            // are answered as reads; the Realtime Database's REST API would write or delete data
            // for them.
            Object value = subtree(readTree(dataDir, host), path.substring(0, path.length() - ".json".length()));
            send(exchange, 200, "application/json", toJson(value));
        } else {
            send(exchange, 404, "text/plain", "not found");
        }
    }

    /** settings.json, with BVMaker.base_url pointing at this server. */
    private static Object readTree(File dataDir, String host) throws IOException {
        String text = new String(Files.readAllBytes(new File(dataDir, "settings.json").toPath()), StandardCharsets.UTF_8);
        Object tree = new JsonReader(text).readDocument();
        Object app = subtree(tree, "BVMaker");
        if (app instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) app;
            // base_url is rewritten on every read to the address the request came to, whereas the
            // real database returns the value as stored.
            map.put("base_url", "http://" + host + "/");
        }
        return tree;
    }

    /** The value at a slash-separated path, or null when absent. */
    private static Object subtree(Object tree, String path) {
        Object node = tree;
        for (String key : path.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** The catalog: one entry per folder of songs/, each listing its .mp3 files, both sorted by name. */
    private static Map<String, Object> catalog(File songsDir, String host) {
        List<Object> categories = new ArrayList<>();
        File[] dirs = songsDir.listFiles();
        if (dirs != null) {
            Arrays.sort(dirs);
            for (File dir : dirs) {
                if (!dir.isDirectory()) {
                    continue;
                }
                String category = dir.getName();
                String base = "http://" + host + "/files/" + category + "/";
                List<Object> songs = new ArrayList<>();
                File[] files = dir.listFiles();
                Arrays.sort(files);
                for (File file : files) {
                    if (!file.getName().endsWith(".mp3")) {
                        continue;
                    }
                    String song = file.getName().substring(0, file.getName().length() - ".mp3".length());
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("Id", song);
                    entry.put("Thumbnail_Small", base + song + ".png");
                    entry.put("Theme_Name", song.replace('_', ' '));
                    entry.put("SoundFileFull", base + song + ".mp3");
                    songs.add(entry);
                }
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("Icon", base + "icon.png");
                entry.put("Category_Name", category);
                entry.put("videos", songs);
                categories.add(entry);
            }
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("data", categories);
        return response;
    }

    private static void sendFile(HttpExchange exchange, File songsDir, String relative) throws IOException {
        File file = new File(songsDir, relative);
        String root = songsDir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(root) || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found");
            return;
        }
        String name = file.getName();
        String type = name.endsWith(".mp3") ? "audio/mpeg" : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, file.length());
        OutputStream out = exchange.getResponseBody();
        Files.copy(file.toPath(), out);
        out.close();
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String toJson(Object value) {
        StringBuilder sb = new StringBuilder();
        writeJson(value, sb);
        return sb.toString();
    }

    private static void writeJson(Object value, StringBuilder sb) {
        if (value == null) {
            sb.append("null");
        } else if (value instanceof String) {
            sb.append('"');
            for (char c : ((String) value).toCharArray()) {
                if (c == '"' || c == '\\') {
                    sb.append('\\').append(c);
                } else if (c < 0x20) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            sb.append('"');
        } else if (value instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                writeJson(String.valueOf(e.getKey()), sb);
                sb.append(':');
                writeJson(e.getValue(), sb);
            }
            sb.append('}');
        } else if (value instanceof List) {
            sb.append('[');
            boolean first = true;
            for (Object item : (List<?>) value) {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                writeJson(item, sb);
            }
            sb.append(']');
        } else {
            // Numbers (BigDecimal) and booleans.
            sb.append(value);
        }
    }

    /** A small JSON reader: objects become LinkedHashMaps, arrays Lists, numbers BigDecimals. */
    private static class JsonReader {
        private final String text;
        private int pos;

        JsonReader(String text) {
            this.text = text;
        }

        Object readDocument() {
            Object value = readValue();
            skipSpace();
            if (pos != text.length()) {
                throw error("trailing text");
            }
            return value;
        }

        private Object readValue() {
            skipSpace();
            if (pos >= text.length()) {
                throw error("unexpected end");
            }
            char c = text.charAt(pos);
            if (c == '{') {
                pos++;
                Map<String, Object> map = new LinkedHashMap<>();
                skipSpace();
                if (peek() == '}') {
                    pos++;
                    return map;
                }
                while (true) {
                    skipSpace();
                    String key = readString();
                    skipSpace();
                    expect(':');
                    map.put(key, readValue());
                    skipSpace();
                    if (peek() == ',') {
                        pos++;
                    } else {
                        expect('}');
                        return map;
                    }
                }
            }
            if (c == '[') {
                pos++;
                List<Object> list = new ArrayList<>();
                skipSpace();
                if (peek() == ']') {
                    pos++;
                    return list;
                }
                while (true) {
                    list.add(readValue());
                    skipSpace();
                    if (peek() == ',') {
                        pos++;
                    } else {
                        expect(']');
                        return list;
                    }
                }
            }
            if (c == '"') {
                return readString();
            }
            if (text.startsWith("true", pos)) {
                pos += 4;
                return Boolean.TRUE;
            }
            if (text.startsWith("false", pos)) {
                pos += 5;
                return Boolean.FALSE;
            }
            if (text.startsWith("null", pos)) {
                pos += 4;
                return null;
            }
            int start = pos;
            while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
                pos++;
            }
            try {
                return new BigDecimal(text.substring(start, pos));
            } catch (NumberFormatException e) {
                throw error("bad value");
            }
        }

        private String readString() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (true) {
                if (pos >= text.length()) {
                    throw error("unterminated string");
                }
                char c = text.charAt(pos++);
                if (c == '"') {
                    return sb.toString();
                }
                if (c != '\\') {
                    sb.append(c);
                    continue;
                }
                char e = text.charAt(pos++);
                switch (e) {
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'n': sb.append('\n'); break;
                    case 'r': sb.append('\r'); break;
                    case 't': sb.append('\t'); break;
                    case 'u':
                        sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                        pos += 4;
                        break;
                    default: sb.append(e); break;
                }
            }
        }

        private char peek() {
            return pos < text.length() ? text.charAt(pos) : '\0';
        }

        private void expect(char c) {
            if (peek() != c) {
                throw error("expected '" + c + "'");
            }
            pos++;
        }

        private void skipSpace() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        private IllegalArgumentException error(String what) {
            return new IllegalArgumentException("settings.json: " + what + " at " + pos);
        }
    }
}
