/*
 * STAND-IN, NOT THE REAL SERVICE. This small JDK-only HTTP server (com.sun.net.httpserver) plays
 * the three servers the app talks to and that cannot be reached here:
 *  - an Xtream-style IPTV panel: player_api.php (account check, live categories, live streams,
 *    short EPG / simple data table), xmltv.php, the live stream URLs live/<user>/<pass>/<id>.m3u8
 *    and streaming/timeshift.php (HLS media playlists plus tiny MPEG-TS segments), stream logos;
 *  - its sign-in middleware: api/v1/api.php?action=auth|tokenMobile|changeChannel;
 *  - the sports feed: sports (the app names it http://sports-api.example:3020/sports).
 * Every answer is computed from the request, the clock and the data file (panel-data.json next
 * to this file): credentials are checked, lists filtered by id, programme times laid out from the
 * current time. It binds to 127.0.0.1 only and also answers absolute-URI (proxy-form) requests,
 * so a JVM whose http.proxyHost/http.proxyPort point at it reaches it for the fixed hosts the code
 * names (live-api.example, sports-api.example:3020). It never sends traffic anywhere.
 *
 * Run:        java stubs/panel/PanelServer.java <port> [dataFile]
 * In-process: PanelServer p = PanelServer.start(0, dataFile); p.baseUrl(); p.requests(); p.stop();
 */
package panel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class PanelServer {

    private static final DateTimeFormatter EPG_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter XMLTV_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss '+0000'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter TIMESHIFT_START = DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm");
    private static final Pattern LIVE = Pattern.compile("/live/([^/]+)/([^/]+)/([^/]+)\\.m3u8");
    private static final Pattern SEGMENT = Pattern.compile("/segment/(\\d+)/(\\d+)\\.ts");
    private static final Pattern LOGO = Pattern.compile("/logo/([A-Za-z0-9._-]+)\\.png");

    record Account(String username, String password, String status, long expSecs, int maxConnections) {}
    record Category(String id, String name) {}
    record Chan(int id, String name, String categoryId, String epgId, int archiveDays, boolean adult) {}
    record Prog(String title, int minutes, String description) {}
    record Game(String home, String away, long startOffsetMinutes) {}
    record League(String name, String country, List<Game> games) {}
    record Reply(int code, String type, byte[] body) {}

    private final HttpServer server;
    private final ExecutorService pool;
    private final boolean verbose;
    private final ZoneId zone = ZoneId.systemDefault();
    private final long loadedAt = System.currentTimeMillis() / 60000 * 60; // epoch s, whole minute: expiry and game times count from here
    private final List<String> recorded = Collections.synchronizedList(new ArrayList<>());
    private final List<Account> accounts = new ArrayList<>();
    private final List<Category> categories = new ArrayList<>();
    private final List<Chan> streams = new ArrayList<>();
    private final Map<String, List<Prog>> schedules = new LinkedHashMap<>();
    private final List<League> leagues = new ArrayList<>();
    private final String middlewareAccount, middlewareUa;
    private final ZoneId timeshiftZone;
    private final int segmentSeconds;

    private PanelServer(int port, Path dataFile, boolean verbose) throws IOException {
        this.verbose = verbose;
        Map<String, Object> d = map(new Json(Files.readString(dataFile)).value());
        for (Object o : list(d.get("accounts"))) {
            Map<String, Object> a = map(o);
            accounts.add(new Account(str(a, "username"), str(a, "password"), str(a, "status"),
                    loadedAt + num(a, "expiresInDays") * 86400, (int) num(a, "maxConnections", 1)));
        }
        for (Object o : list(d.get("categories"))) categories.add(new Category(str(map(o), "id"), str(map(o), "name")));
        for (Object o : list(d.get("streams"))) {
            Map<String, Object> s = map(o);
            streams.add(new Chan((int) num(s, "id"), str(s, "name"), str(s, "category"), str(s, "epg"),
                    (int) num(s, "archiveDays", 0), Boolean.TRUE.equals(s.get("adult"))));
        }
        for (Map.Entry<String, Object> e : map(d.get("schedules")).entrySet()) {
            List<Prog> progs = new ArrayList<>();
            for (Object o : list(e.getValue())) {
                Map<String, Object> p = map(o);
                progs.add(new Prog(str(p, "title"), (int) num(p, "minutes"), p.containsKey("description") ? str(p, "description") : ""));
            }
            schedules.put(e.getKey(), progs);
        }
        for (Object o : list(d.get("sports"))) {
            Map<String, Object> l = map(o);
            List<Game> games = new ArrayList<>();
            for (Object g : list(l.get("games")))
                games.add(new Game(str(map(g), "home"), str(map(g), "away"), num(map(g), "startInMinutes")));
            leagues.add(new League(str(l, "name"), str(l, "country"), games));
        }
        Map<String, Object> mw = map(d.get("middleware"));
        middlewareAccount = str(mw, "account");
        middlewareUa = str(mw, "userAgent");
        timeshiftZone = ZoneId.of(d.containsKey("timeshiftZone") ? (String) d.get("timeshiftZone") : "GMT-3");
        segmentSeconds = (int) num(d, "segmentSeconds", 10);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "panel-stand-in"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    // ---- public in-process API ----

    /** Starts the panel on 127.0.0.1:port (0 = a free port) with the given data file (null = stubs/panel/panel-data.json). */
    public static PanelServer start(int port, Path dataFile) throws IOException {
        return new PanelServer(port, dataFile != null ? dataFile : defaultDataFile(), false);
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public int port() { return server.getAddress().getPort(); }

    /** The playlist (live, timeshift) and changeChannel requests received so far, as path?query, oldest first. */
    public List<String> requests() { synchronized (recorded) { return new ArrayList<>(recorded); } }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) { System.err.println("usage: java stubs/panel/PanelServer.java <port> [dataFile]"); System.exit(2); }
        PanelServer p = new PanelServer(Integer.parseInt(args[0]), args.length > 1 ? Path.of(args[1]) : defaultDataFile(), true);
        System.out.println("Panel stand-in (IPTV panel + sign-in middleware + sports feed) at " + p.baseUrl() + " - Ctrl-C stops it");
        Thread.currentThread().join();
    }

    private static Path defaultDataFile() {
        Path p = Path.of("stubs", "panel", "panel-data.json");
        return Files.exists(p) ? p : Path.of("panel-data.json");
    }

    // ---- routing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();               // keeps the absolute form of proxy-form requests: route on the path
            String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
            String pathQuery = path + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : "");
            Map<String, String> q = query(uri.getRawQuery());
            String method = ex.getRequestMethod();
            Reply r;
            try {
                r = method.equals("GET") || method.equals("HEAD") ? route(path, pathQuery, q) : text(405, "method not allowed");
            } catch (RuntimeException e) {
                r = text(500, String.valueOf(e));
            }
            ex.getResponseHeaders().set("Content-Type", r.type());
            boolean head = method.equals("HEAD");
            ex.sendResponseHeaders(r.code(), head ? -1 : r.body().length == 0 ? -1 : r.body().length);
            if (!head && r.body().length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(r.body()); }
            if (verbose) System.out.println(method + " " + uri + " -> " + r.code());
        } finally {
            ex.close();
        }
    }

    private Reply route(String path, String pathQuery, Map<String, String> q) {
        Matcher m;
        switch (path) {
            case "/player_api.php": return playerApi(q);
            case "/xmltv.php": return xmltv(q);
            case "/streaming/timeshift.php": recorded.add(pathQuery); return timeshift(q);
            case "/api/v1/api.php": return middleware(q, pathQuery);
            case "/sports": return sports();
            case "/": return text(200, "panel stand-in: player_api.php, xmltv.php, live/, streaming/timeshift.php, api/v1/api.php, sports\n");
            default:
        }
        if ((m = LIVE.matcher(path)).matches()) {
            recorded.add(pathQuery);
            return livePlaylist(decode(m.group(1)), decode(m.group(2)), decode(m.group(3)));
        }
        if ((m = SEGMENT.matcher(path)).matches()) {
            Chan c = stream(m.group(1));
            return c == null ? text(404, "unknown stream") : new Reply(200, "video/mp2t", tsSegment(c.id(), Long.parseLong(m.group(2))));
        }
        if ((m = LOGO.matcher(path)).matches()) return new Reply(200, "image/png", png(m.group(1)));
        return text(404, "not found");
    }

    // ---- player_api.php ----

    private Reply playerApi(Map<String, String> q) {
        Account a = account(q.get("username"), q.get("password"));
        String action = q.get("action");
        long now = nowSecs();
        if (action == null) {
            if (a == null) return json(200, obj("user_info", obj("auth", 0)));
            String status = !"Active".equals(a.status()) ? a.status() : a.expSecs() <= now ? "Expired" : "Active";
            return json(200, obj(
                    "user_info", obj("username", a.username(), "password", a.password(), "auth", 1, "status", status,
                            "exp_date", String.valueOf(a.expSecs()), "is_trial", "0", "active_cons", "0",
                            "max_connections", String.valueOf(a.maxConnections())),
                    "server_info", obj("url", "127.0.0.1", "port", String.valueOf(port()), "timezone", zone.getId(),
                            "timestamp_now", now)));
        }
        boolean ok = usable(a, now);
        switch (action) {
            case "get_live_categories": {
                List<Object> out = new ArrayList<>();
                if (ok) for (Category c : categories) out.add(obj("category_id", c.id(), "category_name", c.name(), "parent_id", 0));
                return json(200, out);
            }
            case "get_live_streams": {
                String cat = q.get("category_id");
                List<Object> out = new ArrayList<>();
                long added = LocalDate.now(zone).minusDays(30).atStartOfDay(zone).toEpochSecond();
                for (int i = 0; ok && i < streams.size(); i++) {
                    Chan s = streams.get(i);
                    if (cat != null && !cat.isEmpty() && !cat.equals(s.categoryId())) continue;
                    out.add(obj("num", i + 1, "name", s.name(), "stream_type", "live", "stream_id", s.id(),
                            "stream_icon", baseUrl() + "logo/" + s.id() + ".png", "epg_channel_id", s.epgId(),
                            "added", String.valueOf(added), "category_id", s.categoryId(), "custom_sid", "",
                            "tv_archive", s.archiveDays() > 0 ? 1 : 0, "direct_source", "",
                            "tv_archive_duration", s.archiveDays(), "is_adult", s.adult()));
                }
                return json(200, out);
            }
            case "get_short_epg":
            case "get_simple_data_table": {
                boolean shortEpg = action.equals("get_short_epg");
                Chan s = ok ? stream(q.get("stream_id")) : null;
                int limit = intOr(q.get("limit"), shortEpg ? 4 : Integer.MAX_VALUE);
                if (limit <= 0) limit = shortEpg ? 4 : Integer.MAX_VALUE;
                List<Object> out = new ArrayList<>();
                if (s != null) {
                    long ws = windowStart(s.archiveDays(), now);
                    for (long[] p : programmes(s.epgId(), ws, windowEnd())) {
                        if (out.size() >= limit) break;
                        if (shortEpg && p[1] <= now) continue;
                        Prog pr = schedules.get(s.epgId()).get((int) p[2]);
                        Map<String, Object> e = obj("id", String.valueOf(p[0] / 60), "epg_id", String.valueOf(s.id()),
                                "title", pr.title(), "lang", "en", "description", pr.description(),
                                "start", local(p[0]), "end", local(p[1]), "channel_id", s.epgId(),
                                "start_timestamp", String.valueOf(p[0]), "stop_timestamp", String.valueOf(p[1]));
                        if (!shortEpg) {
                            e.put("now_playing", p[0] <= now && now < p[1] ? 1 : 0);
                            e.put("has_archive", s.archiveDays() > 0 && p[0] >= ws && p[0] < now ? 1 : 0);
                        }
                        out.add(e);
                    }
                }
                return json(200, obj("epg_listings", out));
            }
            default:
                return json(400, obj("error", "unknown action " + action));
        }
    }

    /** Start of the EPG/archive window: archiveDays before now, down to the whole hour. */
    private static long windowStart(int archiveDays, long now) { return (now - archiveDays * 86400L) / 3600 * 3600; }

    /** End of the EPG window: the end of tomorrow, local time. */
    private long windowEnd() { return LocalDate.now(zone).plusDays(2).atStartOfDay(zone).toEpochSecond(); }

    /**
     * The channel's schedule repeated back to back on a grid anchored at a local midnight (so programmes
     * start on whole hours when the durations add up to hours): {start s, end s, index} overlapping [from, to).
     */
    private List<long[]> programmes(String epgId, long from, long to) {
        List<long[]> out = new ArrayList<>();
        List<Prog> sched = schedules.get(epgId);
        if (sched == null || sched.isEmpty()) return out;
        long cycle = 0;
        for (Prog p : sched) cycle += p.minutes() * 60L;
        if (cycle <= 0) return out;
        long anchor = LocalDate.of(2000, 1, 1).atStartOfDay(zone).toEpochSecond();
        long t = anchor + Math.floorDiv(from - anchor, cycle) * cycle;
        for (int i = 0; t < to; i = (i + 1) % sched.size()) {
            long end = t + sched.get(i).minutes() * 60L;
            if (end > from) out.add(new long[]{t, end, i});
            t = end;
        }
        return out;
    }

    // ---- xmltv.php ----

    private Reply xmltv(Map<String, String> q) {
        long now = nowSecs();
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n");
        if (usable(account(q.get("username"), q.get("password")), now)) {
            Map<String, Chan> channels = new LinkedHashMap<>();   // one <channel> per EPG id, widest archive wins
            for (Chan s : streams)
                if (!s.epgId().isEmpty() && (!channels.containsKey(s.epgId()) || channels.get(s.epgId()).archiveDays() < s.archiveDays()))
                    channels.put(s.epgId(), s);
            for (Chan s : channels.values())
                x.append("  <channel id=\"").append(esc(s.epgId())).append("\"><display-name>").append(esc(s.name())).append("</display-name></channel>\n");
            for (Chan s : channels.values())
                for (long[] p : programmes(s.epgId(), windowStart(s.archiveDays(), now), windowEnd())) {
                    Prog pr = schedules.get(s.epgId()).get((int) p[2]);
                    x.append("  <programme start=\"").append(XMLTV_TIME.format(Instant.ofEpochSecond(p[0])))
                            .append("\" stop=\"").append(XMLTV_TIME.format(Instant.ofEpochSecond(p[1])))
                            .append("\" channel=\"").append(esc(s.epgId())).append("\"><title>").append(esc(pr.title()))
                            .append("</title><desc>").append(esc(pr.description())).append("</desc></programme>\n");
                }
        }
        return new Reply(200, "application/xml; charset=utf-8", x.append("</tv>\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- HLS ----

    private Reply livePlaylist(String user, String pass, String streamId) {
        long now = nowSecs();
        if (!usable(account(user, pass), now)) return text(403, "forbidden");
        Chan s = stream(streamId);
        if (s == null) return text(404, "unknown stream");
        long last = now / segmentSeconds;               // the live edge moves with the clock
        return playlist(s, last - 2, 3, false);
    }

    private Reply timeshift(Map<String, String> q) {
        long now = nowSecs();
        if (!usable(account(q.get("username"), q.get("password")), now)) return text(403, "forbidden");
        Chan s = stream(q.get("stream"));
        if (s == null) return text(404, "unknown stream");
        if (q.containsKey("extension") && !"m3u8".equals(q.get("extension"))) return text(400, "only extension=m3u8");
        long start;
        try {
            start = LocalDateTime.parse(String.valueOf(q.get("start")), TIMESHIFT_START).atZone(timeshiftZone).toEpochSecond();
        } catch (RuntimeException e) {
            return text(400, "start must be yyyy-MM-dd:HH-mm");
        }
        int duration = intOr(q.get("duration"), -1);
        if (duration <= 0 || duration > 1440 * (s.archiveDays() + 1)) return text(400, "bad duration");
        if (s.archiveDays() <= 0 || start < windowStart(s.archiveDays(), now) || start > now)
            return text(404, "not in the archive of stream " + s.id());
        long first = start / segmentSeconds;
        int count = (int) ((duration * 60L + segmentSeconds - 1) / segmentSeconds);
        return playlist(s, first, count, true);
    }

    private Reply playlist(Chan s, long firstSeq, int count, boolean ended) {
        StringBuilder p = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:").append(segmentSeconds)
                .append("\n#EXT-X-MEDIA-SEQUENCE:").append(firstSeq).append('\n');
        if (ended) p.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int i = 0; i < count; i++)
            p.append("#EXTINF:").append(segmentSeconds).append(".0,\n/segment/").append(s.id()).append('/').append(firstSeq + i).append(".ts\n");
        if (ended) p.append("#EXT-X-ENDLIST\n");
        return new Reply(200, "application/vnd.apple.mpegurl", p.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** One small MPEG-TS segment: PAT, PMT (one H.264 elementary stream on PID 0x100), a PCR packet, null packets. */
    private byte[] tsSegment(int streamId, long seq) {
        // A segment here is eight 188-byte packets: PAT, PMT, one PCR-only packet and five null
        // packets. It carries no coded video, so a player gets timing and a declared H.264 stream
        // but no picture, unlike a real live channel, whose segments carry video.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int cc = (int) (seq & 0xF);
        int[] pat = {0x00, 0xB0, 0x0D, 0x00, 0x01, 0xC1, 0x00, 0x00, 0x00, 0x01, 0xF0, 0x00};
        int[] pmt = {0x02, 0xB0, 0x12, 0x00, 0x01, 0xC1, 0x00, 0x00, 0xE1, 0x00, 0xF0, 0x00, 0x1B, 0xE1, 0x00, 0xF0, 0x00};
        out.writeBytes(psiPacket(0x0000, cc, pat));
        out.writeBytes(psiPacket(0x1000, cc, pmt));
        byte[] pcr = new byte[188];
        java.util.Arrays.fill(pcr, (byte) 0xFF);
        long base = (seq * segmentSeconds * 90000L) & 0x1FFFFFFFFL;   // 90 kHz clock of the segment's start
        pcr[0] = 0x47; pcr[1] = 0x01; pcr[2] = 0x00; pcr[3] = (byte) 0x20;     // PID 0x100, adaptation field only
        pcr[4] = (byte) 183; pcr[5] = 0x10;                                   // length, PCR flag
        pcr[6] = (byte) (base >>> 25); pcr[7] = (byte) (base >>> 17); pcr[8] = (byte) (base >>> 9); pcr[9] = (byte) (base >>> 1);
        pcr[10] = (byte) (((base & 1) << 7) | 0x7E); pcr[11] = 0x00;
        out.writeBytes(pcr);
        for (int i = 0; i < 5; i++) {
            byte[] nul = new byte[188];
            java.util.Arrays.fill(nul, (byte) 0xFF);
            nul[0] = 0x47; nul[1] = 0x1F; nul[2] = (byte) 0xFF; nul[3] = 0x10;
            nul[4] = (byte) (streamId >>> 8); nul[5] = (byte) streamId;   // null-packet payload is ignored; it names the stream
            out.writeBytes(nul);
        }
        return out.toByteArray();
    }

    private static byte[] psiPacket(int pid, int cc, int[] section) {
        byte[] p = new byte[188];
        java.util.Arrays.fill(p, (byte) 0xFF);
        p[0] = 0x47; p[1] = (byte) (0x40 | (pid >>> 8)); p[2] = (byte) pid; p[3] = (byte) (0x10 | cc); p[4] = 0;
        for (int i = 0; i < section.length; i++) p[5 + i] = (byte) section[i];
        int crc = 0xFFFFFFFF;                                   // CRC-32/MPEG-2 over the section
        for (int v : section) {
            crc ^= v << 24;
            for (int b = 0; b < 8; b++) crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        int at = 5 + section.length;
        p[at] = (byte) (crc >>> 24); p[at + 1] = (byte) (crc >>> 16); p[at + 2] = (byte) (crc >>> 8); p[at + 3] = (byte) crc;
        return p;
    }

    // ---- middleware, sports, logos ----

    private Reply middleware(Map<String, String> q, String pathQuery) {
        String action = String.valueOf(q.get("action"));
        Account a = accounts.stream().filter(x -> x.username().equals(middlewareAccount)).findFirst().orElse(null);
        switch (action) {
            case "auth":
                if (a == null) return json(200, obj("success", false));
                return json(200, obj("success", true, "server", baseUrl(), "username", a.username(), "password", a.password(),
                        "ua", middlewareUa, "validity_days", Math.max(0, Math.floorDiv(a.expSecs() - nowSecs() + 86399, 86400))));
            case "tokenMobile": {
                if (a == null) return json(200, obj("token", null));
                String seed = a.username() + ":" + a.password() + ":" + q.getOrDefault("mac", "");
                try {
                    byte[] h = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
                    return json(200, obj("token", String.format("%02X%02X%02X%02X%02X", h[0], h[1], h[2], h[3], h[4])));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            case "changeChannel":
                recorded.add(pathQuery);
                return json(200, obj());
            default:
                return json(400, obj("success", false, "error", "unknown action " + action));
        }
    }

    private Reply sports() {
        long now = System.currentTimeMillis();
        List<Object> out = new ArrayList<>();
        for (League l : leagues) {
            List<Object> games = new ArrayList<>();
            for (Game g : l.games()) {
                long time = (loadedAt + g.startOffsetMinutes() * 60) * 1000;
                long played = (now - time) / 60000;
                String status = played < 0 ? "Prog." : played < 105 ? "Live" : "Fin.";
                games.add(obj("home", g.home(), "homeLogo", baseUrl() + "logo/" + slug(g.home()) + ".png",
                        "away", g.away(), "awayLogo", baseUrl() + "logo/" + slug(g.away()) + ".png",
                        "status", status, "time", time, "gameTime", Math.max(0, Math.min(90, played))));
            }
            out.add(obj("name", l.name(), "country", l.country(), "games", games));
        }
        return json(200, out);
    }

    /** A 16x16 PNG of one solid colour derived from the id. */
    private static byte[] png(String id) {
        // Each logo is a generated 16x16 image of one solid colour picked from the hash of the id,
        // not a picture of the channel or team.
        int h = id.hashCode() * 0x9E3779B1;
        int r = 48 + ((h >>> 24) & 0xBF), g = 48 + ((h >>> 12) & 0xBF), b = 48 + (h & 0xBF);
        int size = 16;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;                                              // filter: none
            for (int x = 0; x < size; x++) { raw[i++] = (byte) r; raw[i++] = (byte) g; raw[i++] = (byte) b; }
        }
        Deflater def = new Deflater();
        def.setInput(raw);
        def.finish();
        byte[] buf = new byte[2048];
        int n = def.deflate(buf);
        def.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int len = data.length;
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (len >>> 24), (byte) (len >>> 16), (byte) (len >>> 8), (byte) len});
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }

    // ---- helpers ----

    private long nowSecs() { return System.currentTimeMillis() / 1000; }

    private Account account(String user, String pass) {
        if (user == null || pass == null) return null;
        for (Account a : accounts) if (a.username().equals(user) && a.password().equals(pass)) return a;
        return null;
    }

    /** Content is given only to an account that exists, is Active and has not expired. */
    private static boolean usable(Account a, long now) { return a != null && "Active".equals(a.status()) && a.expSecs() > now; }

    private Chan stream(String id) {
        for (Chan s : streams) if (String.valueOf(s.id()).equals(id)) return s;
        return null;
    }

    private String local(long secs) { return EPG_TIME.format(Instant.ofEpochSecond(secs).atZone(zone)); }

    private static String slug(String s) { return s.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", ""); }

    private static int intOr(String s, int dflt) {
        try { return s == null ? dflt : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return dflt; }
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** Query parameters; the first occurrence of a name wins (the app's interceptor appends username/password again). */
    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            q.putIfAbsent(decode(eq < 0 ? part : part.substring(0, eq)), eq < 0 ? "" : decode(part.substring(eq + 1)));
        }
        return q;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Reply text(int code, String s) { return new Reply(code, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }

    private static Reply json(int code, Object o) {
        StringBuilder sb = new StringBuilder();
        writeJson(sb, o);
        return new Reply(code, "application/json; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void writeJson(StringBuilder sb, Object o) {
        if (o == null) sb.append("null");
        else if (o instanceof Number || o instanceof Boolean) sb.append(o);
        else if (o instanceof Map<?, ?> m) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : m.entrySet()) {
                if (!first) sb.append(',');
                first = false;
                writeJson(sb, String.valueOf(e.getKey()));
                sb.append(':');
                writeJson(sb, e.getValue());
            }
            sb.append('}');
        } else if (o instanceof List<?> l) {
            sb.append('[');
            for (int i = 0; i < l.size(); i++) { if (i > 0) sb.append(','); writeJson(sb, l.get(i)); }
            sb.append(']');
        } else {
            sb.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) { return o == null ? Map.of() : (Map<String, Object>) o; }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) { return o == null ? List.of() : (List<Object>) o; }

    private static String str(Map<String, Object> m, String k) {
        Object v = m.get(k);
        if (v == null) throw new IllegalArgumentException("data file: missing \"" + k + "\" in " + m);
        return v instanceof Double d && d == Math.rint(d) ? String.valueOf(d.longValue()) : String.valueOf(v);
    }

    private static long num(Map<String, Object> m, String k) {
        if (!(m.get(k) instanceof Number n)) throw new IllegalArgumentException("data file: \"" + k + "\" must be a number in " + m);
        return n.longValue();
    }

    private static long num(Map<String, Object> m, String k, long dflt) { return m.containsKey(k) ? num(m, k) : dflt; }

    /** A minimal JSON reader for the data file: objects, arrays, strings, numbers (Double), true/false/null. */
    private static final class Json {
        private final String s;
        private int i;

        Json(String s) { this.s = s; }

        Object value() {
            ws();
            if (i >= s.length()) throw err("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++; ws();
                if (peek('}')) return m;
                do { ws(); String k = string(); ws(); expect(':'); m.put(k, value()); ws(); } while (peek(','));
                expect('}');
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++; ws();
                if (peek(']')) return l;
                do { l.add(value()); ws(); } while (peek(','));
                expect(']');
                return l;
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            if (st == i) throw err("unexpected '" + c + "'");
            return Double.valueOf(s.substring(st, i));
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                if (i >= s.length()) throw err("unterminated string");
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(e);
                }
            }
        }

        private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        private boolean peek(char c) { ws(); if (i < s.length() && s.charAt(i) == c) { i++; return true; } return false; }

        private void expect(char c) { if (!peek(c)) throw err("expected '" + c + "'"); }

        private IllegalArgumentException err(String msg) { return new IllegalArgumentException("data file: " + msg + " at offset " + i); }
    }
}
