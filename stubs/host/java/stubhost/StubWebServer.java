// Stands in for the outside sites that the app and its library stand-ins call (config backend, Billboard chart,
// rilds.com, kuwo, Jamendo, the YouTube stand-in, Bmob, the media host), answering from stubs/host/catalogue.tsv.
package stubhost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

public class StubWebServer {
    /** When set, served instead of stubs/host/config.json (another config, or bad JSON). */
    public static volatile String configOverride;
    /** Bodies served instead of the stub's own answer, by host and path (a changed or broken page). */
    public static final Map<String, String> answers = new ConcurrentHashMap<>();
    /** Objects saved through Bmob, by class name; each holds its fields and its objectId. */
    public static final Map<String, List<JSONObject>> bmobObjects = new ConcurrentHashMap<>();

    static final String MEDIA = "https://media.freemusic.test/";
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    static final byte[] MP3 = new byte[417 * 40];
    static List<String[]> catalogue;
    static boolean started;

    /** Starts both servers once; a port that is already bound (another run's server) is left alone. */
    public static synchronized void start() {
        if (started) return;
        try {
            catalogue = new ArrayList<>();
            for (String line : Files.readAllLines(Paths.get("stubs/host/catalogue.tsv"))) {
                String[] fields = line.split("\t");
                if (!line.startsWith("#") && fields.length == 3) catalogue.add(fields);
            }
            // Silent MPEG-1 layer III frames, 128 kbit/s, 44.1 kHz: about one second.
            for (int i = 0; i < MP3.length; i += 417) {
                MP3[i] = (byte) 0xFF;
                MP3[i + 1] = (byte) 0xFB;
                MP3[i + 2] = (byte) 0x90;
                MP3[i + 3] = 0x64;
            }
            char[] password = "changeit".toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream("target/stub-keystore.p12")) {
                keyStore.load(in, password);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keys.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create();
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            serve(https, 443);
            serve(HttpServer.create(), 80);
            started = true;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void serve(HttpServer server, int port) throws IOException {
        try {
            server.bind(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            return;
        }
        server.createContext("/", StubWebServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-web-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            Map<String, String> q = query(uri.getRawQuery());
            String text = q.getOrDefault("q", "");
            String answer = answers.get(host + path);
            if (answer != null) {
                send(ex, 200, "text/plain; charset=utf-8", answer);
            } else if (host.equals("config.freemusic.test")) {
                String config = configOverride;
                json(ex, config != null ? config : new String(Files.readAllBytes(Paths.get("stubs/host/config.json")), StandardCharsets.UTF_8));
            } else if (host.equals("www.billboard.com") && path.startsWith("/charts/hot-100")) {
                StringBuilder html = new StringBuilder("<html><body><div class=\"chart-results-list\">");
                // Billboard's Hot 100 lists a hundred songs, but this page holds at most the first
                // 30 catalogue songs.
                for (String[] s : catalogue.subList(0, Math.min(30, catalogue.size()))) {
                    html.append("<div class=\"o-chart-results-list-row-container\"><ul class=\"o-chart-results-list-row\">")
                            .append("<li>").append(s[0]).append("</li><li></li><li></li><li><ul><li><h3>").append(esc(s[1]))
                            .append("</h3><span>").append(esc(s[2])).append("</span></li></ul></li></ul></div>");
                }
                send(ex, 200, "text/html; charset=utf-8", html.append("</div></body></html>").toString());
            } else if (host.equals("rilds.com") && path.startsWith("/song/")) {
                StringBuilder html = new StringBuilder("<html><body><ul class=\"playlist\">");
                for (String[] s : find(path.substring(path.indexOf('-') + 1).replaceAll("/$", ""))) {
                    html.append("<li><div class=\"playlist-name\"><span class=\"playlist-name-title\"><a><em>").append(esc(s[1]))
                            .append("</em></a></span><span class=\"playlist-name-artist\"><a>").append(esc(s[2]))
                            .append("</a></span></div><div class=\"playlist-btn\"><a class=\"playlist-play\" data-url=\"")
                            .append(MEDIA).append(s[0]).append(".mp3\"></a></div></li>");
                }
                send(ex, 200, "text/html; charset=utf-8", html.append("</ul></body></html>").toString());
            } else if (host.equals("search.kuwo.cn") && path.equals("/r.s")) {
                int size = num(q, "rn", 20);
                JSONArray list = new JSONArray();
                for (String[] s : page(find(q.get("all")), (num(q, "pn", 1) - 1) * size, size)) {
                    list.put(new JSONObject().put("MUSICRID", "MUSIC_" + s[0]).put("SONGNAME", s[1]).put("ARTIST", s[2]));
                }
                json(ex, new JSONObject().put("abslist", list).toString());
            } else if (host.equals("antiserver.kuwo.cn") && path.equals("/anti.s")) {
                send(ex, 200, "text/plain", MEDIA + q.getOrDefault("rid", "").replace("MUSIC_", "") + ".mp3");
            } else if (host.equals("api.jamendo.com") && path.startsWith("/v3.0/tracks")) {
                // client_id and every filter other than namesearch, offset and limit are ignored
                // here, whereas Jamendo's API refuses a request without a valid client_id.
                int offset = num(q, "offset", 0);
                int limit = num(q, "limit", 20);
                JSONArray results = new JSONArray();
                for (String[] s : page(find(q.get("namesearch")), offset, limit)) {
                    results.put(new JSONObject().put("id", s[0]).put("name", s[1]).put("artist_name", s[2])
                            .put("album_id", "a" + s[0]).put("album_name", s[1]).put("album_image", MEDIA + s[0] + ".png")
                            .put("audio", MEDIA + s[0] + ".mp3"));
                }
                String next = "https://api.jamendo.com" + path + "?"
                        + uri.getRawQuery().replaceAll("&?offset=\\d+", "") + "&offset=" + (offset + limit);
                json(ex, new JSONObject().put("headers", new JSONObject().put("status", "success").put("code", 0)
                        .put("results_count", results.length()).put("next", next)).put("results", results).toString());
            } else if (host.equals("www.youtube.com") && path.equals("/stub/search")) {
                List<String[]> found = find(text);
                int number = num(q, "page", 0);
                JSONArray items = new JSONArray();
                for (String[] s : page(found, number * 10, 10)) items.put(song(s));
                json(ex, new JSONObject().put("items", items).put("hasNext", (number + 1) * 10 < found.size()).toString());
            } else if (host.equals("www.youtube.com") && path.equals("/stub/suggest")) {
                Set<String> words = new LinkedHashSet<>();
                for (String[] s : catalogue) {
                    for (int i = 1; i <= 2; i++) {
                        if (s[i].toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT)) && words.size() < 8) words.add(s[i]);
                    }
                }
                json(ex, new JSONArray(words).toString());
            } else if (host.equals("www.youtube.com") && path.equals("/stub/stream")) {
                String[] s = catalogue.stream().filter(c -> c[0].equals(q.get("id"))).findFirst().orElse(null);
                if (s == null) {
                    send(ex, 404, "text/plain", "unknown id");
                } else {
                    json(ex, song(s).put("audio", new JSONArray().put(new JSONObject().put("url", MEDIA + s[0] + ".mp3")
                                    .put("format", "m4a").put("bitrate", 128)))
                            .put("video", new JSONArray().put(new JSONObject().put("url", MEDIA + s[0] + ".mp4")
                                    .put("format", "mp4").put("resolution", "360p"))).toString());
                }
            } else if (host.equals("api2.bmob.cn") && path.startsWith("/1/classes/") && ex.getRequestMethod().equals("POST")) {
                // Bmob's REST API requires the application id and REST key headers, but none are
                // checked here; any JSON body is stored as sent, along with the new objectId and
                // createdAt.
                JSONObject object = new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String id = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
                String createdAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
                bmobObjects.computeIfAbsent(path.substring("/1/classes/".length()), k -> new CopyOnWriteArrayList<>())
                        .add(object.put("objectId", id).put("createdAt", createdAt));
                json(ex, new JSONObject().put("objectId", id).put("createdAt", createdAt).toString());
            } else if (host.equals("media.freemusic.test")) {
                byte[] body = path.endsWith(".png") ? PNG : MP3;
                String type = body == PNG ? "image/png" : "audio/mpeg";
                // A byte range is answered as media hosts do (206 with Content-Range), as FileDownloader asks.
                Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
                // Only the "bytes=from-to" and "bytes=from-" forms match, so a suffix range such
                // as "bytes=-500" gets the whole body with 200, where a media host would answer
                // 206 with the last bytes.
                if (range.matches()) {
                    int from = Integer.parseInt(range.group(1));
                    int to = range.group(2).isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(range.group(2)), body.length - 1);
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
                    send(ex, 206, type, Arrays.copyOfRange(body, from, to + 1));
                } else {
                    send(ex, 200, type, body);
                }
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", e.toString());
        } finally {
            ex.close();
        }
    }

    /** Catalogue songs whose title or artist holds the text, in any case. */
    static List<String[]> find(String text) {
        String t = text == null ? "" : text.toLowerCase(Locale.ROOT);
        List<String[]> found = new ArrayList<>();
        for (String[] s : catalogue) {
            if (s[1].toLowerCase(Locale.ROOT).contains(t) || s[2].toLowerCase(Locale.ROOT).contains(t)) found.add(s);
        }
        return found;
    }

    /** Up to size entries of the list from index from; empty past the end. */
    static List<String[]> page(List<String[]> list, int from, int size) {
        from = Math.max(0, Math.min(from, list.size()));
        return list.subList(from, Math.min(from + size, list.size()));
    }

    static JSONObject song(String[] s) throws Exception {
        return new JSONObject().put("id", s[0]).put("title", s[1]).put("uploader", s[2])
                .put("thumbnail", MEDIA + s[0] + ".png").put("duration", 180 + catalogue.indexOf(s));
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    static int num(Map<String, String> q, String name, int fallback) {
        try {
            return Integer.parseInt(q.get(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    static void json(HttpExchange ex, String body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", body);
    }

    static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }
}
