/*
 * Stand-in for the app's backend server. The real backend can't be had, so this small server on
 * the JDK's com.sun.net.httpserver answers, on loopback, every route that the app's code sends
 * (app.network.ApiRouter / INetService, the COS credential call, the analytics log and the share
 * page), with the JSON shapes of the app's entities, computed from its own in-memory state:
 * accounts and sign-up codes, points and the deduct rule, the voice library and cloned voices,
 * tasks, script dubbing projects, feedback, orders, the update config and the upload store that
 * the COS stand-in (stubs/sdk) writes to by PUT and reads back by GET under /cos/<bucket>/<key>.
 *
 * Plain stand-ins, because no served package can do the work:
 * - speech synthesis, speech-to-speech and script-line dubbing give a valid 8 kHz PCM WAV tone
 *   whose length follows the text (or the source audio); the merge joins those WAVs;
 * - voice cloning keeps the uploaded sample as the voice's sample; video translation, talking
 *   photo and lip sync hand the uploaded media back as the result; no transcript is made;
 * - script writing fills a short fixed-form script with the prompt;
 * - Google, WeChat and one-click phone sign-in trust what the app sends and sign that user in;
 * - orders are created unpaid; only a test's own call (markOrderPaid) pays one.
 * Requests carry no user header that the app is known to send, so a call without userId/uid
 * (or a "token"/"uid" header) is taken to be by the user who signed in last.
 * Data files: stubs/server/resources/stubserver/library.json (voices, labels, languages, avatars).
 * Start: StubServer.startForApp(), which sets the system property jalverex.server to its base URL.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class StubServer {

    private static final Type MAP = new TypeToken<Map<String, Object>>() { }.getType();
    private static final int RATE = 8000, NEW_USER_POINTS = 100, SCRIPT_POINTS = 100;
    private static final long DAY = 86_400_000L;
    /** The points deduct rule (/bill/point/consume/deductRule); every generation is charged by it. */
    static final Map<String, Object> RULE = m("ttsUnit", 100, "ttsPoint", 10, "stsUnit", 30, "stsPoint", 10,
            "videoTranslateUnit", 60, "videoTranslatePoint", 60, "subtitlePoint", 10, "lipSyncPoint", 30,
            "videoTextRemovalPoint", 20, "videoTextRemovalToolPoint", 20, "videoTextRemovalToolUnit", 60,
            "dynamicScalingPoint", 10, "avatarVideoUnit", 30, "avatarVideoPoint", 30, "timbreClonePoint", 0,
            "timbreSeparateUnit", 60, "timbreSeparatePoint", 10);
    private static StubServer forApp;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private String base;
    private int seq = 1000, lastUid;
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>(), logins = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> store = new HashMap<>();
    private final List<Map<String, Object>> voices = new ArrayList<>(), clones = new ArrayList<>(),
            groups = new ArrayList<>(), languages = new ArrayList<>(), tasks = new ArrayList<>(),
            consumes = new ArrayList<>(), orders = new ArrayList<>(), feedback = new ArrayList<>(),
            events = new ArrayList<>(), versions = new ArrayList<>();
    private final List<String> avatars = new ArrayList<>();
    private final Map<Integer, Map<String, Object>> labels = new LinkedHashMap<>();
    private final Map<Integer, Project> projects = new LinkedHashMap<>();

    static final class User {
        int uid, vipLevel, points = NEW_USER_POINTS, vtUseLimit = 1, gsUseTimes = 1;
        String email = "", password, nick = "", avatar = "", phone = "";
        long expireTime;
        final Set<Integer> likes = new HashSet<>();
    }

    static final class Project {
        Map<String, Object> info;
        final List<Map<String, Object>> characters = new ArrayList<>(), lines = new ArrayList<>();
    }

    /** A refusal: answered as {code|status, message} with HTTP 200, as the app expects; account
     *  statuses follow the app's table (2 token, 3 code, 4 email taken, 5 wrong password, 6 no account). */
    static final class Refuse extends RuntimeException {
        final int code;
        Refuse(int code, String message) { super(message); this.code = code; }
    }

    /** Starts the server once per JVM (class loader) and points the app at it (jalverex.server). */
    public static synchronized StubServer startForApp() {
        if (forApp == null) {
            forApp = new StubServer();
            forApp.start();
            System.setProperty("jalverex.server", forApp.baseUrl());
        }
        return forApp;
    }

    public String baseUrl() { return base; }

    private void start() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            loadLibrary();
            versions.add(m("id", 1, "appId", 1, "insideVersion", "49", "version", "1.0.0", "system", 1,
                    "versionType", 1, "createTime", now(), "releaseChannelList", List.of(m("channel", 1,
                            "forceUpdate", 0, "status", 1, "versionDesc", "", "versionDescEn", "", "effectTime", now()))));
            http.createContext("/", this::handle);
            http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
            http.start();
            System.out.println("[stub server] listening on " + base);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ test hooks

    /** The last verify code sent to an email address (or phone number), or null. */
    public synchronized String lastCode(String emailOrPhone) { return codes.get(emailOrPhone); }

    /** Registers an email account as sign-up would, and returns its {uid, token}. */
    public synchronized String[] addUser(String email, String password) {
        User u = newUser("email:" + email);
        u.email = email;
        u.password = password;
        u.nick = email.substring(0, email.indexOf('@'));
        return new String[] {String.valueOf(u.uid), token(u.uid)};
    }

    public synchronized void setVipLevel(String uidOrEmail, int level) {
        User u = find(uidOrEmail);
        u.vipLevel = level;
        u.expireTime = level == 0 ? 0 : Math.max(u.expireTime, now() + 30 * DAY);
    }

    public synchronized void setPoints(String uidOrEmail, int points) { find(uidOrEmail).points = points; }

    public synchronized void setFreeUses(String uidOrEmail, int vtUseLimit, int gsUseTimes) {
        User u = find(uidOrEmail);
        u.vtUseLimit = vtUseLimit;
        u.gsUseTimes = gsUseTimes;
    }

    public synchronized int points(String uidOrEmail) { return find(uidOrEmail).points; }

    public synchronized String uid(String email) { return String.valueOf(find(email).uid); }

    /** Pays an order as the billing service would: status 2, the plan, its expiry and its points. */
    public synchronized void markOrderPaid(String orderId) {
        Map<String, Object> o = order(orderId);
        if (iv(o.get("orderStatus")) == 2) return;
        o.put("orderStatus", 2);
        User u = users.get(iv(o.get("userId")));
        boolean year = iv(o.get("dateType")) == 2;
        u.vipLevel = iv(o.get("comboId"));
        u.expireTime = Math.max(now(), u.expireTime) + (year ? 365 : 30) * DAY;
        u.points += PLAN_POINTS[plan(u.vipLevel, iv(o.get("dateType")))];
    }

    // What the pricing screen shows for starter (1) and pro (2), by month (1) and year (2).
    private static final double[] PRICE_USD = {9.9, 94.8, 29.9, 238.8}, PRICE_CNY = {69, 708, 209, 1668};
    private static final int[] PLAN_POINTS = {50_000, 600_000, 200_000, 2_400_000};

    private static int plan(int comboId, int dateType) {
        return (comboId - 1) * 2 + dateType - 1;
    }

    /** Sets a task's status and error code, e.g. to show a failed or running task. */
    public synchronized void setTaskStatus(String taskId, int taskStatus, int errorCode) {
        Map<String, Object> t = task(taskId, null);
        t.put("taskStatus", taskStatus);
        t.put("errorCode", errorCode);
    }

    /** Publishes a newer release in the update config (the app prompts when insideVersion > 49). */
    public synchronized void publishVersion(int insideVersion, String version, boolean force, String desc) {
        versions.add(m("id", versions.size() + 1, "appId", 1, "insideVersion", String.valueOf(insideVersion),
                "version", version, "system", 1, "versionType", 1, "createTime", now(), "releaseChannelList",
                List.of(m("channel", 1, "forceUpdate", force ? 1 : 0, "status", 1, "versionDesc", desc,
                        "versionDescEn", desc, "effectTime", now()))));
    }

    /** Withdraws what publishVersion added, leaving the app's own release. */
    public synchronized void withdrawVersions() { versions.subList(1, versions.size()).clear(); }

    public synchronized List<Map<String, Object>> tasks() { return copy(tasks); }
    public synchronized List<Map<String, Object>> orders() { return copy(orders); }
    public synchronized List<Map<String, Object>> feedback() { return copy(feedback); }
    public synchronized List<Map<String, Object>> events() { return copy(events); }
    public synchronized List<Map<String, Object>> clones() { return copy(clones); }
    public synchronized byte[] stored(String url) { return media(url); }

    private static List<Map<String, Object>> copy(List<Map<String, Object>> l) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : l) out.add(new LinkedHashMap<>(x));
        return out;
    }

    private User find(String uidOrEmail) {
        for (User u : users.values())
            if (uidOrEmail.equals(u.email) || uidOrEmail.equals(String.valueOf(u.uid))) return u;
        throw new IllegalArgumentException("no user " + uidOrEmail);
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        // No kept-alive connections: a client's pooled connection that the server has since closed
        // fails a streamed upload (HttpURLConnection can't resend a streamed body).
        ex.getResponseHeaders().set("Connection", "close");
        try {
            // A target such as "//api/v1/getCredential" (base URL + "/" path) parses "api" as an authority.
            String auth = ex.getRequestURI().getRawAuthority() == null ? "" : "/" + ex.getRequestURI().getRawAuthority();
            String path = (auth + ex.getRequestURI().getPath()).replaceAll("/{2,}", "/"), method = ex.getRequestMethod();
            byte[] in = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/cos/")) {
                cos(ex, method, path, in);
            } else if ("GET".equals(method)) {
                get(ex, path);
            } else {
                String text = new String(in, StandardCharsets.UTF_8).trim();
                Map<String, Object> b = text.startsWith("{") ? gson.fromJson(text, MAP) : new HashMap<>();
                if (path.equals("/scriptDubbing/generateScriptDubbing")) {
                    stream(ex, b);
                    return;
                }
                Object r;
                synchronized (this) {
                    try {
                        r = route(path, b, ex);
                    } catch (Refuse e) {
                        r = path.startsWith("/account/") ? m("status", e.code, "msg", e.getMessage())
                                : m("code", e.code, "message", e.getMessage());
                    }
                }
                if (r == null) send(ex, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json; charset=utf-8", gson.toJson(r).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    private void cos(HttpExchange ex, String method, String path, byte[] in) throws IOException {
        // Each PUT or POST body is kept whole under the request path, with the query dropped and
        // no request signature checked. COS checks the signed request against the bucket's
        // permissions and stores only the file part of a POST form upload. It also builds a
        // multipart upload from its numbered parts, whereas here each part, and the closing
        // request, overwrites the same key.
        if ("PUT".equals(method) || "POST".equals(method)) {
            synchronized (this) { store.put(path, in); }
            ex.getResponseHeaders().set("ETag", "\"" + md5(in) + "\"");
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        byte[] data;
        synchronized (this) { data = store.get(path); }
        // A missing key gets a plain-text 404, and a Range header is ignored, so the whole object
        // always comes back with 200; COS answers a missing key with an XML NoSuchKey error and a
        // range request with 206 and only that range.
        if (data == null) send(ex, 404, "text/plain", ("no object " + path).getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, contentType(path), data);
    }

    private void get(HttpExchange ex, String path) throws IOException {
        if (path.matches("(/test)?/config/jalverex-ai/version/[^/]+/app-publish\\.json")) {
            String json;
            synchronized (this) { json = gson.toJson(versions); }
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/share")) {
            Map<String, Object> t;
            synchronized (this) { t = task(query(ex).getOrDefault("taskId", ""), null, false); }
            if (t == null) { send(ex, 404, "text/plain", "no such task".getBytes(StandardCharsets.UTF_8)); return; }
            String url = String.valueOf(t.getOrDefault("targetVideoUrl", t.getOrDefault("targetAudioUrl", "")));
            String name = String.valueOf(t.getOrDefault("taskName", t.getOrDefault("videoName", "")));
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(name) + "</title></head><body><h1>"
                    + esc(name) + "</h1><p><a href=\"" + esc(url) + "\">" + esc(url) + "</a></p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** SSE script writing: data: {"choices":[{"delta":{"content":...}}]} lines, then data: [DONE]. */
    private void stream(HttpExchange ex, Map<String, Object> b) throws IOException {
        String script;
        synchronized (this) {
            try {
                script = writeScript(b, ex);
            } catch (Refuse e) {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(m("code", e.code, "message", e.getMessage())).getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream o = ex.getResponseBody()) {
            Matcher w = Pattern.compile("\\S{1,8}\\s*|\\s+").matcher(script);
            while (w.find()) {
                Map<String, Object> chunk = m("choices", List.of(m("delta", m("content", w.group()), "index", 0)));
                o.write(("data: " + gson.toJson(chunk) + "\n\n").getBytes(StandardCharsets.UTF_8));
                o.flush();
            }
            o.write("data: [DONE]\n\n".getBytes(StandardCharsets.UTF_8));
        }
    }

    // ------------------------------------------------------------------ routes

    private Object route(String path, Map<String, Object> b, HttpExchange ex) {
        switch (path) {
            case "/": // analytics log (AppConfig.HTTP_LOG_BASE_URL?pid=&tag=&timestamp=&signature=)
                Map<String, Object> ev = new LinkedHashMap<>(b);
                ev.putAll(query(ex));
                events.add(ev);
                return m("code", 0, "message", "success");
            // ---------------------------------------------------------- accounts
            case "/account/send_email_verify": return sendCode(s(b, "email"), true);
            case "/account/send_phone_verify": return sendCode(s(b, "phone"), false);
            case "/account/email_reg": {
                String email = s(b, "email");
                checkCode(email, s(b, "code"));
                if (logins.containsKey("email:" + email)) throw new Refuse(4, "Email already registered");
                if (s(b, "password").length() < 6) throw new Refuse(1, "Password too short");
                User u = newUser("email:" + email);
                u.email = email;
                u.password = s(b, "password");
                u.nick = email.substring(0, email.indexOf('@'));
                codes.remove(email);
                return m("status", 0, "msg", "success");
            }
            case "/account/email_login": {
                Integer id = logins.get("email:" + s(b, "email"));
                User u = id == null ? null : users.get(id);
                if (u == null || !s(b, "password").equals(u.password)) throw new Refuse(5, "Wrong email or password");
                return login(u);
            }
            case "/account/email_verify_by_code": {
                String email = s(b, "email");
                checkCode(email, s(b, "code"));
                Integer id = logins.get("email:" + email);
                if (id == null) throw new Refuse(6, "No account for this email");
                codes.remove(email);
                return m("status", 0, "msg", "success", "data", m("uid", String.valueOf(id), "token", token(id)));
            }
            case "/account/change_password": {
                User u = byToken(b);
                if (s(b, "password").length() < 6) throw new Refuse(1, "Password too short");
                u.password = s(b, "password");
                return m("status", 0, "msg", "success");
            }
            case "/account/modify_data": {
                User u = byToken(b);
                if (b.containsKey("nick")) u.nick = s(b, "nick");
                if (b.containsKey("avatar")) u.avatar = s(b, "avatar");
                return m("status", 0, "msg", "success");
            }
            case "/account/check_token": byToken(b); return m("status", 0, "msg", "success");
            case "/account/phone_verify_login": {
                String phone = s(b, "phone");
                checkCode(phone, s(b, "code"));
                codes.remove(phone);
                return login(signIn("phone:" + phone, null, phone));
            }
            case "/account/google_login": // sign-in stand-in: trusts the Google account that the app sends
                if (s(b, "email").isEmpty() || s(b, "idToken").isEmpty()) throw new Refuse(1, "Missing Google account");
                return login(signIn("email:" + s(b, "email"), s(b, "email"), null));
            case "/account/wechat_login": { // sign-in stand-in: trusts the WeChat code or openid that the app sends
                String key = first(b, "code", "openid", "unionid", "accessToken", "access_token");
                if (key.isEmpty()) throw new Refuse(1, "Missing WeChat code");
                return login(signIn("wechat:" + key, null, null));
            }
            case "/account/get_fusion_auth_token": {
                String t = hex(16);
                codes.put("fusion:" + t, "1");
                return m("status", 0, "msg", "success", "token", t);
            }
            case "/account/verify_with_fusion_auth_token": { // one-click stand-in: the carrier's number is made from the token
                String vt = s(b, "VerifyToken");
                if (vt.isEmpty()) throw new Refuse(1, "Missing verify token");
                String phone = "1" + String.format("%010d", Math.abs((long) vt.hashCode()) % 10_000_000_000L);
                Map<String, Object> r = login(signIn("phone:" + phone, null, phone));
                ((Map<String, Object>) r.get("data")).put("verifyResult", "PASS");
                return r;
            }
            // ---------------------------------------------------------- account data and points
            case "/bill/userAccount/getUserAccount": {
                User u = need(b, ex);
                if (u.vipLevel > 0 && u.expireTime < now()) u.vipLevel = 0;
                return ok(m("userId", u.uid, "vipLevel", u.vipLevel, "availablePoint", u.points, "freezePoint", 0,
                        "totalPoint", u.points, "expireTime", u.expireTime, "vtUseLimit", u.vtUseLimit,
                        "gsUseTimes", u.gsUseTimes, "status", 0, "comboDetail", combo(u.vipLevel)));
            }
            case "/bill/point/consume/deductRule": return ok(RULE);
            case "/bill/point/consume/pageList": {
                User u = need(b, ex);
                long from = l(b, "startTime", 0), to = l(b, "endTime", Long.MAX_VALUE);
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> c : consumes) {
                    long at = (Long) c.get("createTime");
                    if (iv(c.get("userId")) == u.uid && at >= from && at <= to) mine.add(0, c);
                }
                return ok(page(mine, b));
            }
            // ---------------------------------------------------------- voice library
            case "/api/v1/baseConfig/customAvatars": return ok(avatars);
            case "/api/v1/baseConfig/languages": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> l : languages) out.add(m("code", l.get("code"), "codeX", l.get("code"), "name", l.get("name"), "englishName", l.get("englishName")));
                return ok(out);
            }
            case "/timbre/label/queryAppGroupList": case "/api/v1/timbre/label/queryList": return ok(labelGroups(false));
            case "/timbre/label/queryAppUseCaseGroupList": return ok(labelGroups(true));
            case "/api/v1/timbre/label/queryAll": return ok(new ArrayList<>(labels.values()));
            case "/open/timbre/library/recommend": case "/open/timbre/library/newTimbre": {
                User u = who(b, ex);
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> v : voices)
                    if (path.endsWith("newTimbre") || Boolean.TRUE.equals(v.get("recommend"))) out.add(record(v, u));
                if (path.endsWith("newTimbre")) { Collections.reverse(out); out = out.subList(0, Math.min(6, out.size())); }
                return ok(m("current", 1, "pages", 1, "size", out.size(), "total", out.size(), "records", out));
            }
            case "/open/timbre/library/pageList": case "/api/v1/timbre/libaray/pageList":
                return ok(page(library(b, who(b, ex)), b));
            case "/api/v1/timbre/libaray/mixedPageList": {
                User u = who(b, ex);
                List<Map<String, Object>> out = mine(u);
                out.addAll(library(b, u));
                return ok(page(out, b));
            }
            case "/visitor/homeTimbres": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> v : voices) if (Boolean.TRUE.equals(v.get("recommend"))) out.add(record(v, null));
                return ok(out);
            }
            case "/open/timbre/library/changeLikeStatus": case "/api/v1/timbre/libaray/changeLikeStatus": {
                User u = need(b, ex);
                Map<String, Object> v = voice(iv(b.get("timbreId")));
                boolean like = truthy(b.get("like"));
                if (like ? u.likes.add(iv(v.get("timbreId"))) : u.likes.remove(iv(v.get("timbreId"))))
                    v.put("likeNumber", iv(v.get("likeNumber")) + (like ? 1 : -1));
                return ok(m("timbreId", v.get("timbreId"), "like", like, "likeNumber", v.get("likeNumber")));
            }
            case "/custom/timbre/library/pageList": case "/api/v1/private/timbre/libaray/pageList":
                return ok(page(mine(need(b, ex)), b));
            case "/api/v1/private/timbre/libaray/syncAdd": { // cloning stand-in: the uploaded sample is the voice
                User u = need(b, ex);
                if (u.vipLevel == 0) throw new Refuse(4003, "Voice cloning needs a paid plan");
                if (media(s(b, "sourceAudioUrl")) == null) throw new Refuse(4005, "Voice sample not found");
                int id = ++seq;
                charge(u, iv(RULE.get("timbreClonePoint")), 0, String.valueOf(id));
                List<Object> labelIds = list(b, "timbreLabelIds");
                clones.add(m("timbreId", id, "userId", u.uid, "timbreName", s(b, "timbreName"), "timbreEnglishName", s(b, "timbreName"),
                        "voiceName", "clone_" + id, "common", 0, "gender", (int) l(b, "gender", 0), "language", s(b, "language"),
                        "avatarUrl", s(b, "avatarUrl").isEmpty() ? avatars.get(id % avatars.size()) : s(b, "avatarUrl"),
                        "sourceAudioUrl", s(b, "sourceAudioUrl"), "labels", labelIds, "likeNumber", 0, "useNumber", 0));
                return ok(m("timbreId", id));
            }
            case "/custom/timbre/library/editTimbreName": {
                Map<String, Object> c = clone(need(b, ex), iv(b.get("timbreId")));
                c.put("timbreName", s(b, "timbreName"));
                c.put("timbreEnglishName", s(b, "timbreName"));
                return ok(null);
            }
            case "/custom/timbre/library/delete": case "/api/v1/private/timbre/libaray/delete":
                clones.remove(clone(need(b, ex), iv(b.get("timbreId"))));
                return ok(null);
            // ---------------------------------------------------------- speech
            case "/speechSynthesis/textToSpeech": case "/api/v1/video/translate/syncTTS": case "/visitor/textToSpeech": {
                boolean visitor = path.startsWith("/visitor");
                User u = visitor ? null : need(b, ex);
                String text = first(b, "sourceText", "text");
                if (text.trim().isEmpty()) throw new Refuse(4002, "Text is empty");
                if (u != null && text.length() > iv(((Map<?, ?>) combo(u.vipLevel).get("tts")).get("characterNum")))
                    throw new Refuse(4002, "Text is longer than the plan allows");
                Map<String, Object> v = voiceOf(b, u);
                String id = String.valueOf(++seq);
                if (u != null) charge(u, units(text.length(), "ttsUnit") * iv(RULE.get("ttsPoint")), 1, id);
                double speed = d(b, "speedFactor", 1) <= 0 ? 1 : d(b, "speedFactor", 1);
                double secs = Math.max(1, text.length() * 0.2 / speed);
                String url = put("results/tts/" + id + ".wav", wav(secs, text));
                String lang = first(b, "targetLanguage", "targetLanguageCode");
                Map<String, Object> t = newTask(u, id, 1, text);
                t.putAll(m("sourceText", text, "targetText", text, "targetLanguage", lang, "sourceLanguage", v.get("language"),
                        "targetAudioUrl", url, "targetAudioDuration", (long) (secs * 1000), "speedFactor", speed,
                        "volume", d(b, "volume", 1), "emotion", (int) l(b, "emotion", 0), "timbreNumber", v.get("timbreId"),
                        "timbreLibrary", timbreOf(v), "visitor", visitor));
                v.put("useNumber", iv(v.get("useNumber")) + 1);
                return ok(m("taskId", id, "targetAudioUrl", url, "sourceLanguage", v.get("language"), "targetLanguage", lang,
                        "languageCode", lang, "userId", u == null ? 0 : u.uid, "speeches", List.of(m("duration", secs, "url", url))));
            }
            case "/speechTranslation/speechToSpeech": case "/api/v1/video/translate/syncSTS": case "/visitor/speechToSpeech": {
                boolean visitor = path.startsWith("/visitor");
                User u = visitor ? null : need(b, ex);
                String src = first(b, "sourceAudioUrl", "url", "audio");
                byte[] audio = media(src);
                if (audio == null && visitor && !src.isEmpty()) { // a guest sends the file inline as Base64
                    try { audio = Base64.getDecoder().decode(src); src = put("visitor/" + (++seq) + ".wav", audio); } catch (IllegalArgumentException ignored) { }
                }
                if (audio == null) throw new Refuse(4005, "Source audio not found");
                double secs = seconds(audio);
                Map<String, Object> v = voiceOf(b, u);
                String id = String.valueOf(++seq);
                if (u != null) charge(u, units(secs, "stsUnit") * iv(RULE.get("stsPoint")), 2, id);
                String url = put("results/sts/" + id + ".wav", wav(secs, src));
                String lang = first(b, "targetLanguage", "targetLanguageCode");
                String text = "Audio " + Math.round(secs) + " s";
                Map<String, Object> t = newTask(u, id, 2, text);
                t.putAll(m("sourceAudioUrl", src, "sourceAudioDuration", (long) (secs * 1000), "targetAudioUrl", url,
                        "targetAudioDuration", (long) (secs * 1000), "targetLanguage", lang, "sourceText", text, "targetText", text,
                        "speedFactor", d(b, "speedFactor", 1), "volume", d(b, "volume", 1), "emotion", (int) l(b, "emotion", 0),
                        "timbreNumber", v.get("timbreId"), "timbreLibrary", timbreOf(v), "visitor", visitor));
                return ok(m("taskId", id, "targetAudioUrl", url, "sourceText", text, "targetText", text));
            }
            case "/speechSynthesis/pageList": return ok(page(taskList(b, ex, 1), b));
            case "/speechTranslation/pageList": return ok(page(taskList(b, ex, 2), b));
            case "/video/translate/pageList": return ok(page(taskList(b, ex, 3), b));
            case "/avatarVideo/pageList": return ok(page(taskList(b, ex, 4, 5), b));
            case "/speechSynthesis/delete": case "/speechTranslation/delete": case "/video/translate/delete": case "/avatarVideo/delete":
                tasks.remove(task(s(b, "taskId"), need(b, ex)));
                return ok(null);
            case "/speechSynthesis/deleteByTaskIds": case "/speechTranslation/deleteByTaskIds": case "/taskRecord/deleteByTaskIds": {
                User u = need(b, ex);
                for (Object id : list(b, "taskIds")) tasks.remove(task(str(id), u));
                return ok(null);
            }
            // ---------------------------------------------------------- video translation and avatar video
            case "/video/translate/submit": { // stand-in: the uploaded video is handed back as the result
                User u = need(b, ex);
                String src = s(b, "sourceVideoUrl");
                byte[] video = media(src);
                if (video == null) throw new Refuse(4005, "Source video not found");
                double secs = Math.max(1, video.length / 250_000.0);
                boolean sub = l(b, "subtitle", 0) > 0, lip = truthy(b.get("lipSync")), erase = truthy(b.get("textRemoval")), dyn = truthy(b.get("dynamicScaling"));
                String id = String.valueOf(++seq);
                if (u.vtUseLimit > 0) u.vtUseLimit--;
                else charge(u, (iv(RULE.get("videoTranslatePoint")) + (sub ? iv(RULE.get("subtitlePoint")) : 0) + (lip ? iv(RULE.get("lipSyncPoint")) : 0)
                        + (erase ? iv(RULE.get("videoTextRemovalToolPoint")) : 0) + (dyn ? iv(RULE.get("dynamicScalingPoint")) : 0)) * units(secs, "videoTranslateUnit"), 3, id);
                Map<String, Object> t = newTask(u, id, 3, s(b, "videoName"));
                t.putAll(m("videoName", s(b, "videoName"), "sourceVideoUrl", src, "targetVideoUrl", src, "videoDuration", (long) (secs * 1000),
                        "sourceLanguage", s(b, "sourceLanguage"), "targetLanguage", s(b, "targetLanguage"),
                        "subtitle", (int) l(b, "subtitle", 0), "lipSync", lip, "textRemoval", erase, "dynamicScaling", dyn));
                return ok(m("taskId", id));
            }
            case "/video/translate/result": {
                Map<String, Object> t = task(s(b, "taskId"), need(b, ex));
                return ok(m("taskId", t.get("taskId"), "userId", t.get("userId"), "taskStatus", t.get("taskStatus"),
                        "targetVideoUrl", t.get("targetVideoUrl"), "targetVideo", t.get("targetVideoUrl"), "targetAudioUrl", t.get("targetAudioUrl"),
                        "sourceThumbnailUrl", t.get("imageUrl"), "languageCode", t.get("targetLanguage"), "subtitle", t.getOrDefault("subtitle", 0),
                        "lipSync", t.getOrDefault("lipSync", false), "textRemoval", t.getOrDefault("textRemoval", false),
                        "dynamicScaling", t.getOrDefault("dynamicScaling", false), "videoRecordDetails", cues(t)));
            }
            case "/video/translate/editVideoName": {
                Map<String, Object> t = task(s(b, "taskId"), need(b, ex));
                t.put("videoName", s(b, "videoName"));
                t.put("taskName", s(b, "videoName"));
                return ok(null);
            }
            case "/avatarVideo/imageCheck": { // stand-in: any stored picture passes (no face detection)
                byte[] img = media(first(b, "avatarImageUrl", "imageUrl"));
                return ok(m("errorCode", img != null && isImage(img) ? 0 : 1));
            }
            case "/avatarVideo/submit": { // stand-in: the photo or template is handed back with the voice track
                User u = need(b, ex);
                String image = first(b, "avatarImageUrl", "imageUrl"), text = first(b, "sourceText", "text");
                String audioUrl = first(b, "sourceAudioUrl", "url");
                int type = (int) l(b, "taskType", 5);
                String id = String.valueOf(++seq);
                double secs;
                if (!text.isEmpty()) {
                    secs = Math.max(1, text.length() * 0.2);
                    audioUrl = put("results/avatar/" + id + ".wav", wav(secs, text));
                } else {
                    byte[] a = media(audioUrl);
                    if (a == null) throw new Refuse(4005, "Audio not found");
                    secs = seconds(a);
                }
                charge(u, units(secs, "avatarVideoUnit") * iv(RULE.get("avatarVideoPoint")), type, id);
                Map<String, Object> t = newTask(u, id, type, text.isEmpty() ? "Avatar video " + id : text);
                t.putAll(m("avatarImageUrl", image, "imageUrl", image, "templateName", s(b, "templateName"), "sourceText", text,
                        "sourceAudioUrl", audioUrl, "targetAudioUrl", audioUrl, "targetVideoUrl", image.isEmpty() ? audioUrl : image,
                        "videoDuration", (long) (secs * 1000)));
                return ok(m("taskId", id));
            }
            // ---------------------------------------------------------- script dubbing
            case "/scriptDubbing/syncGenerateScriptDubbing": {
                String script = writeScript(b, ex);
                Map<String, Object> msg = m("role", "assistant", "content", script);
                return ok(m("choices", List.of(m("index", 0, "message", msg, "messageX", msg, "finish_reason", "stop"))));
            }
            case "/scriptDubbing/create": return ok(m("id", create(need(b, ex), b).info.get("id")));
            case "/scriptDubbing/pageList": {
                User u = need(b, ex);
                boolean ai = l(b, "searchType", 0) == 3;
                List<Map<String, Object>> out = new ArrayList<>();
                for (Project p : projects.values())
                    if (iv(p.info.get("userId")) == u.uid && (iv(p.info.get("inputType")) == 3) == ai) out.add(0, p.info);
                return ok(page(out, b));
            }
            case "/scriptDubbing/delete": projects.remove(iv(project(b, "id", ex).info.get("id"))); return ok(null);
            case "/scriptDubbing/editTaskName": project(b, "id", ex).info.put("taskName", s(b, "taskName")); return ok(null);
            case "/scriptDubbing/character/list": {
                Project p = project(b, "recordId", ex);
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> c : p.characters) {
                    Map<String, Object> r = new LinkedHashMap<>(c);
                    r.put("used", p.lines.stream().anyMatch(x -> iv(x.get("characterId")) == iv(c.get("id"))));
                    out.add(r);
                }
                return ok(out);
            }
            case "/scriptDubbing/character/add": {
                Project p = project(b, "recordId", ex);
                p.characters.add(character(s(b, "characterName"), (int) l(b, "common", 1), s(b, "voiceName")));
                return ok(null);
            }
            case "/scriptDubbing/character/update": {
                Project p = project(b, "recordId", ex);
                for (Object o : list(b, "scriptDubbingCharacters")) {
                    Map<?, ?> in = (Map<?, ?>) o;
                    Map<String, Object> c = byId(p.characters, iv(in.get("id")), "Character not found");
                    if (in.get("characterName") != null) c.put("characterName", str(in.get("characterName")));
                    if (in.get("voiceName") != null && !str(in.get("voiceName")).equals(c.get("voiceName"))) {
                        c.putAll(character(str(c.get("characterName")), in.get("common") == null ? 1 : iv(in.get("common")), str(in.get("voiceName"))));
                        c.put("id", iv(in.get("id")));
                        for (Map<String, Object> x : p.lines) if (iv(x.get("characterId")) == iv(c.get("id"))) unsynth(p, x);
                    }
                }
                return ok(null);
            }
            case "/scriptDubbing/character/delete": {
                Project p = project(b, "recordId", ex);
                Map<String, Object> c = byId(p.characters, iv(b.get("id")), "Character not found");
                if (p.lines.stream().anyMatch(x -> iv(x.get("characterId")) == iv(c.get("id")))) throw new Refuse(4004, "Character is in use");
                p.characters.remove(c);
                return ok(null);
            }
            case "/scriptDubbing/detail/pageList": {
                Project p = project(b, "parentId", ex);
                p.lines.sort(Comparator.comparingDouble(x -> (Double) x.get("sort")));
                return ok(page(p.lines, b));
            }
            case "/scriptDubbing/detail/add": {
                Project p = project(b, "parentId", ex);
                p.lines.sort(Comparator.comparingDouble(x -> (Double) x.get("sort")));
                Map<String, Object> prev = b.containsKey("previousId") ? byId(p.lines, iv(b.get("previousId")), "Line not found") : null;
                int at = prev == null ? p.lines.size() : p.lines.indexOf(prev) + 1;
                double sort = prev == null ? (p.lines.isEmpty() ? 1 : (Double) p.lines.get(at - 1).get("sort") + 1)
                        : at < p.lines.size() ? ((Double) prev.get("sort") + (Double) p.lines.get(at).get("sort")) / 2 : (Double) prev.get("sort") + 1;
                int ch = prev != null ? iv(prev.get("characterId")) : p.characters.isEmpty() ? 0 : iv(p.characters.get(0).get("id"));
                Map<String, Object> line = line(ch, "", sort);
                p.lines.add(at, line);
                unmerge(p);
                return ok(line);
            }
            case "/scriptDubbing/detail/delete": {
                Project p = project(b, "parentId", ex);
                p.lines.remove(byId(p.lines, iv(b.get("id")), "Line not found"));
                unmerge(p);
                return ok(null);
            }
            case "/scriptDubbing/detail/update": {
                Project p = project(b, "parentId", ex);
                Map<String, Object> x = byId(p.lines, iv(b.get("id")), "Line not found");
                x.put("sourceText", s(b, "sourceText"));
                unsynth(p, x);
                return ok(m("sourceText", x.get("sourceText")));
            }
            case "/scriptDubbing/detail/updateCharacter": {
                Project p = project(b, "parentId", ex);
                Map<String, Object> x = byId(p.lines, iv(b.get("id")), "Line not found");
                x.put("characterId", iv(byId(p.characters, iv(b.get("characterId")), "Character not found").get("id")));
                unsynth(p, x);
                return ok(null);
            }
            case "/scriptDubbing/queryTaskStatusStatistics": {
                Project p = project(b, "id", ex);
                int empty = 0, done = 0;
                List<Integer> bad = new ArrayList<>();
                for (Map<String, Object> x : p.lines) {
                    if (s(x, "sourceText").trim().isEmpty()) empty++;
                    else if (Boolean.TRUE.equals(x.get("synthesisStatus"))) done++;
                    if (p.characters.stream().noneMatch(c -> iv(c.get("id")) == iv(x.get("characterId")))) bad.add(iv(x.get("id")));
                }
                int total = p.lines.size();
                return ok(m("id", p.info.get("id"), "totalNumber", total, "synthesizedNumber", done, "emptyTextNumber", empty,
                        "unSynthesizedNumber", total - empty - done, "exceptionNumber", bad.size(), "exceptionIds", bad));
            }
            case "/scriptDubbing/batchSpeechSynthesis": {
                Project p = project(b, "id", ex);
                User u = users.get(iv(p.info.get("userId")));
                int chars = 0;
                for (Map<String, Object> x : p.lines)
                    if (!Boolean.TRUE.equals(x.get("synthesisStatus"))) chars += s(x, "sourceText").trim().length();
                if (chars == 0) return ok(null);
                charge(u, units(chars, "ttsUnit") * iv(RULE.get("ttsPoint")), 6, String.valueOf(p.info.get("id")));
                for (Map<String, Object> x : p.lines) {
                    String text = s(x, "sourceText").trim();
                    if (text.isEmpty() || Boolean.TRUE.equals(x.get("synthesisStatus"))) continue;
                    double secs = Math.max(1, text.length() * 0.2 / (Double) x.get("speedFactor"));
                    x.put("targetAudioUrl", put("results/dubbing/" + x.get("id") + "-" + (++seq) + ".wav", wav(secs, text)));
                    x.put("targetDuration", (int) (secs * 1000));
                    x.put("synthesisStatus", true);
                }
                return ok(null);
            }
            case "/scriptDubbing/mergeAudio": {
                Project p = project(b, "id", ex);
                ByteArrayOutputStream pcm = new ByteArrayOutputStream();
                p.lines.sort(Comparator.comparingDouble(x -> (Double) x.get("sort")));
                for (Map<String, Object> x : p.lines) {
                    if (!Boolean.TRUE.equals(x.get("synthesisStatus"))) continue;
                    byte[] w = media(s(x, "targetAudioUrl"));
                    pcm.write(w, 44, w.length - 44);
                    pcm.write(new byte[2 * (int) (RATE * (Double) x.get("intervalTime"))], 0, 2 * (int) (RATE * (Double) x.get("intervalTime")));
                }
                if (pcm.size() == 0) throw new Refuse(4006, "Nothing synthesized yet");
                String url = put("results/dubbing/" + p.info.get("id") + "-merged-" + (++seq) + ".wav", wavOf(pcm.toByteArray()));
                p.info.put("targetAudioUrl", url);
                p.info.put("taskStatus", 4);
                return ok(m("targetAudioUrl", url));
            }
            case "/scriptDubbing/download": {
                Project p = project(b, "id", ex);
                if (s(p.info, "targetAudioUrl").isEmpty()) throw new Refuse(4006, "Merge the audio first");
                return ok(m("downloadUrl", put("results/dubbing/" + p.info.get("id") + "-" + (++seq) + ".zip", zip(p))));
            }
            // ---------------------------------------------------------- feedback, orders, credentials
            case "/feedback/add": {
                Map<String, Object> f = new LinkedHashMap<>(b);
                f.put("createTime", now());
                feedback.add(f);
                return ok(null);
            }
            case "/bill/order/createOrder": {
                User u = need(b, ex);
                int combo = (int) l(b, "comboId", 0), dateType = (int) l(b, "dateType", 1), payType = (int) l(b, "payType", 0);
                if (combo < 1 || combo > 2 || dateType < 1 || dateType > 2) throw new Refuse(4007, "Unknown plan");
                boolean zh = s(b, "language").startsWith("zh");
                double price = (zh ? PRICE_CNY : PRICE_USD)[plan(combo, dateType)];
                String orderId = "O" + now() + (++seq);
                String payUrl = payType == 2
                        ? gson.toJson(m("appid", "stub", "partnerid", "stub", "prepayid", orderId, "package", "Sign=WXPay",
                                "noncestr", hex(8), "timestamp", String.valueOf(now() / 1000), "sign", md5(orderId.getBytes(StandardCharsets.UTF_8))))
                        : payType == 1 ? "out_trade_no=" + orderId + "&total_amount=" + price + "&subject=plan" + combo : "";
                orders.add(m("orderId", orderId, "userId", u.uid, "comboId", combo, "dateType", dateType, "payType", payType,
                        "orderStatus", 0, "createTime", now(), "currency", zh ? 1 : 2, "comboActualPrice", price,
                        "payToken", s(b, "payToken"), "productName", s(b, "productName")));
                return ok(m("orderId", orderId, "payUrl", payUrl));
            }
            case "/bill/order/queryOrder": return ok(m("orderStatus", order(s(b, "orderId")).get("orderStatus")));
            case "/bill/order/pageList": {
                User u = need(b, ex);
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> o : orders) if (iv(o.get("userId")) == u.uid) out.add(0, o);
                return ok(page(out, b));
            }
            case "/api/v1/getCredential": // COS temporary keys; currentTime is what the app passes as the expiry (s)
                return ok(m("secretId", "stub-" + hex(8), "secretKey", hex(16), "sessionToken", hex(24), "currentTime", now() / 1000 + 1800,
                        "bucket", s(b, "bucket")));
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ accounts

    private Map<String, Object> sendCode(String to, boolean email) {
        if (email ? !to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : !to.matches("[+0-9-]{5,}")) throw new Refuse(1, "Invalid " + (email ? "email" : "phone"));
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(to, code);
        System.out.println("[stub server] verify code for " + to + ": " + code);
        return m("status", 0, "msg", "success");
    }

    private void checkCode(String to, String code) {
        if (code.isEmpty() || !code.equals(codes.get(to))) throw new Refuse(3, "Wrong verify code");
    }

    private User newUser(String login) {
        User u = new User();
        u.uid = 10000 + users.size() + 1;
        users.put(u.uid, u);
        logins.put(login, u.uid);
        return u;
    }

    private User signIn(String login, String email, String phone) {
        Integer id = logins.get(login);
        if (id != null) return users.get(id);
        User u = newUser(login);
        if (email != null) { u.email = email; u.nick = email.substring(0, Math.max(0, email.indexOf('@'))); }
        if (phone != null) { u.phone = phone; u.nick = "User" + phone.substring(Math.max(0, phone.length() - 4)); }
        if (u.nick.isEmpty()) u.nick = "User" + u.uid;
        return u;
    }

    private Map<String, Object> login(User u) {
        lastUid = u.uid;
        return m("status", 0, "msg", "success", "data", m("uid", String.valueOf(u.uid), "nick", u.nick, "email", u.email,
                "phone", u.phone, "token", token(u.uid), "avatar", u.avatar));
    }

    private String token(int uid) {
        String t = hex(16);
        tokens.put(t, uid);
        return t;
    }

    private User byToken(Map<String, Object> b) {
        Integer id = tokens.get(s(b, "token"));
        if (id == null || !String.valueOf(id).equals(s(b, "uid"))) throw new Refuse(2, "Sign-in expired");
        return users.get(id);
    }

    /** The caller: body userId/uid, else a "token"/"uid" header, else the user who signed in last. */
    private User who(Map<String, Object> b, HttpExchange ex) {
        String id = first(b, "userId", "uid");
        if (id.isEmpty() && ex != null && ex.getRequestHeaders().getFirst("uid") != null) id = ex.getRequestHeaders().getFirst("uid");
        if (!id.isEmpty()) return users.get((int) l(m("x", id), "x", -1));
        String t = ex == null ? null : ex.getRequestHeaders().getFirst("token");
        if (t != null && tokens.containsKey(t)) return users.get(tokens.get(t));
        return users.get(lastUid);
    }

    private User need(Map<String, Object> b, HttpExchange ex) {
        User u = who(b, ex);
        if (u == null) throw new Refuse(401, "Please sign in");
        return u;
    }

    /** Stand-in subtitles: one cue per five seconds of the task's video, each saying what it stands for. */
    private static List<Map<String, Object>> cues(Map<String, Object> t) {
        List<Map<String, Object>> cues = new ArrayList<>();
        double length = ((Number) t.get("videoDuration")).longValue() / 1000.0;
        for (int i = 0; i * 5 < length; i++) {
            String cue = "Stand-in subtitle " + (i + 1) + " of " + t.get("videoName");
            cues.add(m("startTime", i * 5.0, "endTime", Math.min(length, i * 5 + 5.0), "speaker", 1, "timbreNumber", 1,
                    "sourceText", cue + " (source)", "targetText", cue + " (" + t.get("targetLanguage") + ")"));
        }
        return cues;
    }

    private static Map<String, Object> combo(int lv) {
        int p = lv > 0 ? 1 : 0;
        return m("vt", m("videoLimit", p == 1 ? 10 * lv : 1, "translateVoice", 1, "lipLanguageCompareLimit", p, "addSubtitle", "1",
                        "eraseTextLimit", p, "exportSubtitleFile", p, "oneClickTranslate", 1, "manualAdjust", p, "dynamicAdjustDuration", p),
                "tts", m("languageNum", 18, "characterNum", p == 1 ? 2000 * lv : 500), "vc", m("rapidCloning", p),
                "aiTalkingPhoto", m("videoLimit", p == 1 ? 3 * lv : 1, "estimateDuration", 60),
                "st", m("translateTime", p == 1 ? 10 : 2, "languageNum", 18, "voiceLimit", p == 1 ? 10 : 2, "timbreChange", p),
                "dubbingStudio", m("languageNum", 18, "characterNum", p == 1 ? 10 * lv : 3),
                "other", m("parallelTaskLimit", 1 + lv, "saveWorksLimit", p == 1 ? 30 : 7, "taskPriority", lv),
                "aiVoiceLibrary", m("num1000", p), "aiTool", m("eraseVideoLimit", p, "removeBackgroundMusicLimit", p,
                        "crossPlatformDownload", m("videoLimit", p, "number", 3 * p)));
    }

    // ------------------------------------------------------------------ points and tasks

    private static int units(double amount, String unitKey) {
        return (int) Math.ceil(amount / iv(RULE.get(unitKey)));
    }

    private void charge(User u, int points, int taskType, String taskId) {
        if (points > u.points) throw new Refuse(4001, "Not enough points: " + points + " needed, " + u.points + " left");
        if (points == 0) return;
        u.points -= points;
        consumes.add(m("taskId", taskId, "taskType", taskType, "point", points, "createTime", now(), "consumeStatus", 1, "userId", u.uid));
    }

    private Map<String, Object> newTask(User u, String id, int type, String name) {
        Map<String, Object> t = m("id", Integer.parseInt(id), "taskId", id, "userId", u == null ? "" : String.valueOf(u.uid),
                "taskType", type, "taskStatus", 4, "errorCode", 0, "taskName", name.length() > 30 ? name.substring(0, 30) : name,
                "createTime", now(), "updateTime", now(), "sync", true);
        tasks.add(t);
        return t;
    }

    private List<Map<String, Object>> taskList(Map<String, Object> b, HttpExchange ex, Integer... types) {
        User u = who(b, ex);
        List<Object> wanted = list(b, "taskTypes");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : tasks) {
            int type = iv(t.get("taskType"));
            if (u != null && String.valueOf(u.uid).equals(t.get("userId")) && Arrays.asList(types).contains(type)
                    && (wanted.isEmpty() || wanted.stream().anyMatch(w -> iv(w) == type))) out.add(0, t);
        }
        return out;
    }

    private Map<String, Object> task(String id, User u) { return task(id, u, true); }

    private Map<String, Object> task(String id, User u, boolean must) {
        for (Map<String, Object> t : tasks)
            if (t.get("taskId").equals(id) && (u == null || String.valueOf(u.uid).equals(t.get("userId")))) return t;
        if (must) throw new Refuse(4040, "Task not found");
        return null;
    }

    private Map<String, Object> order(String id) {
        for (Map<String, Object> o : orders) if (o.get("orderId").equals(id)) return o;
        throw new Refuse(4040, "Order not found");
    }

    // ------------------------------------------------------------------ voices

    private void loadLibrary() {
        Map<String, Object> lib;
        try (InputStreamReader r = new InputStreamReader(StubServer.class.getResourceAsStream("library.json"), StandardCharsets.UTF_8)) {
            lib = gson.fromJson(r, MAP);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Object g : list(lib, "labelGroups")) {
            Map<String, Object> group = new LinkedHashMap<>((Map<String, Object>) g);
            List<Map<String, Object>> ls = new ArrayList<>();
            for (Object o : list(group, "labels")) {
                Map<String, Object> l = (Map<String, Object>) o;
                int id = iv(l.get("labelId"));
                Map<String, Object> label = m("labelId", id, "labelName", l.get("labelName"), "labelEnglishName", l.get("labelEnglishName"),
                        "appLabelUrl", put("library/label/" + id + ".png", png(new Color(0x404040 + (id * 0x2F3B1) % 0xBFBFBF))), "orShow", 1, "weight", 0);
                labels.put(id, label);
                ls.add(label);
            }
            group.put("labelGroupId", iv(group.get("labelGroupId")));
            group.put("labels", ls);
            groups.add(group);
        }
        for (Object o : list(lib, "voices")) {
            Map<String, Object> v = new LinkedHashMap<>((Map<String, Object>) o);
            int id = iv(v.get("timbreId"));
            v.putAll(m("timbreId", id, "common", 1, "gender", iv(v.get("gender")), "likeNumber", 0, "useNumber", 0,
                    "avatarUrl", put("library/timbre/" + id + ".png", png(Color.decode(str(v.get("color"))))),
                    "sourceAudioUrl", put("library/sample/" + id + ".wav", wav(3, str(v.get("timbreEnglishName"))))));
            voices.add(v);
        }
        for (Object o : list(lib, "languages")) languages.add((Map<String, Object>) o);
        int n = 0;
        for (Object c : list(lib, "avatarColors")) avatars.add(put("library/avatar/" + (++n) + ".png", png(Color.decode(str(c)))));
    }

    private List<Map<String, Object>> labelGroups(boolean useCases) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : groups) {
            if (useCases && iv(g.get("labelGroupId")) != 10) continue;
            Map<String, Object> r = new LinkedHashMap<>(g);
            List<Integer> ids = new ArrayList<>();
            for (Object l : list(g, "labels")) ids.add(iv(((Map<?, ?>) l).get("labelId")));
            r.put("labelIds", ids);
            out.add(r);
        }
        return out;
    }

    private Map<String, Object> record(Map<String, Object> v, User u) {
        List<Map<String, Object>> ls = new ArrayList<>();
        for (Object id : list(v, "labels")) {
            Map<String, Object> l = labels.get(iv(id));
            if (l != null) ls.add(m("labelId", l.get("labelId"), "labelName", l.get("labelName"), "labelEnglishName", l.get("labelEnglishName")));
        }
        int id = iv(v.get("timbreId"));
        return m("timbreId", id, "timbreName", v.get("timbreName"), "timbreEnglishName", v.get("timbreEnglishName"),
                "avatarUrl", v.get("avatarUrl"), "sourceAudioUrl", v.get("sourceAudioUrl"), "common", v.get("common"),
                "voiceName", v.get("voiceName"), "gender", v.get("gender"), "language", v.get("language"),
                "like", u != null && u.likes.contains(id), "likeNumber", v.get("likeNumber"), "useNumber", v.get("useNumber"),
                "errorCode", 0, "timbreStatus", 1, "deleteFlag", 0, "timbreLabels", ls);
    }

    /** Public voices, filtered by like, name, languages, label ids and label groups (any label of each group). */
    private List<Map<String, Object>> library(Map<String, Object> b, User u) {
        String kw = s(b, "timbreName").toLowerCase(Locale.ROOT);
        List<Object> langs = list(b, "languages"), ids = list(b, "timbreLabelIds"), gs = list(b, "timbreLabelGroups");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : voices) {
            Set<Integer> has = new HashSet<>();
            for (Object id : list(v, "labels")) has.add(iv(id));
            boolean keep = (!truthy(b.get("like")) || u != null && u.likes.contains(iv(v.get("timbreId"))))
                    && (kw.isEmpty() || str(v.get("timbreName")).toLowerCase(Locale.ROOT).contains(kw) || str(v.get("timbreEnglishName")).toLowerCase(Locale.ROOT).contains(kw))
                    && (langs.isEmpty() || langs.contains(v.get("language")))
                    && (ids.stream().noneMatch(x -> iv(x) > 0) || ids.stream().anyMatch(x -> has.contains(iv(x))));
            for (Object g : gs) {
                List<Object> in = list((Map<String, Object>) g, "labelIds");
                keep &= in.isEmpty() || in.stream().anyMatch(x -> has.contains(iv(x)));
            }
            if (keep) out.add(record(v, u));
        }
        if (l(b, "sortType", 0) == 5) out.sort((x, y) -> iv(y.get("likeNumber")) + iv(y.get("useNumber")) - iv(x.get("likeNumber")) - iv(x.get("useNumber")));
        return out;
    }

    private List<Map<String, Object>> mine(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : clones) if (u != null && iv(c.get("userId")) == u.uid) out.add(0, record(c, u));
        return out;
    }

    private Map<String, Object> voice(int id) {
        for (Map<String, Object> v : voices) if (iv(v.get("timbreId")) == id) return v;
        throw new Refuse(4041, "Voice not found");
    }

    private Map<String, Object> clone(User u, int id) {
        for (Map<String, Object> c : clones) if (iv(c.get("timbreId")) == id && iv(c.get("userId")) == u.uid) return c;
        throw new Refuse(4041, "Voice not found");
    }

    /** The voice a request names by voiceName, or by timbreNumber/timbreId; public or the caller's clone. */
    private Map<String, Object> voiceOf(Map<String, Object> b, User u) {
        String name = s(b, "voiceName");
        int num = (int) l(b, "timbreNumber", l(b, "timbreId", -1));
        for (List<Map<String, Object>> l : List.of(voices, clones))
            for (Map<String, Object> v : l)
                if ((name.isEmpty() ? iv(v.get("timbreId")) == num : name.equals(v.get("voiceName")))
                        && (l == voices || u != null && iv(v.get("userId")) == u.uid)) return v;
        throw new Refuse(4041, "Voice not found");
    }

    private static Map<String, Object> timbreOf(Map<String, Object> v) {
        return m("timbreId", v.get("timbreId"), "timbreName", v.get("timbreName"), "timbreEnglishName", v.get("timbreEnglishName"), "avatarUrl", v.get("avatarUrl"));
    }

    // ------------------------------------------------------------------ script dubbing

    /** Script-writing stand-in: a short fixed-form dialogue about the prompt; charged as a generation. */
    private String writeScript(Map<String, Object> b, HttpExchange ex) {
        User u = need(b, ex);
        if (u.gsUseTimes > 0) u.gsUseTimes--;
        else charge(u, SCRIPT_POINTS, 7, String.valueOf(++seq));
        String p = s(b, "callWord").trim();
        if (s(b, "webLanguage").startsWith("zh")) {
            if (p.isEmpty()) p = "平凡的一天";
            return "旁白：这是一个关于" + p + "的故事。\n小明：你听说过" + p + "吗？\n小红：当然，正是" + p + "让我们走到了一起。\n旁白：故事就这样开始了。";
        }
        if (p.isEmpty()) p = "an ordinary day";
        return "Narrator: This is a story about " + p + ".\nAlex: Have you heard about " + p + "?\nSam: Of course, " + p
                + " is what brought us together.\nNarrator: And so the story begins.";
    }

    private Project create(User u, Map<String, Object> b) {
        Project p = new Project();
        int id = ++seq, type = (int) l(b, "inputType", 1);
        p.info = m("id", id, "userId", u.uid, "taskName", s(b, "taskName").isEmpty() ? "Untitled" : s(b, "taskName"),
                "inputType", type, "taskStatus", 1, "createTime", now(), "webLanguage", s(b, "webLanguage"));
        Map<String, Integer> byName = new HashMap<>();
        Pattern role = Pattern.compile("^\\s*([^:：]{1,20})[:：]\\s*(.+)$");
        for (String row : s(b, "aiScriptDubbingRecord").split("\\r?\\n")) {
            if (row.trim().isEmpty()) continue;
            Matcher mt = role.matcher(row);
            String who = mt.matches() ? mt.group(1).trim() : "Narrator", text = mt.matches() ? mt.group(2).trim() : row.trim();
            Integer ch = byName.get(who);
            if (ch == null) {
                Map<String, Object> v = voices.get(byName.size() % voices.size());
                Map<String, Object> c = character(who, 1, str(v.get("voiceName")));
                p.characters.add(c);
                byName.put(who, ch = iv(c.get("id")));
            }
            p.lines.add(line(ch, text, p.lines.size() + 1));
        }
        if (p.characters.isEmpty()) {
            p.characters.add(character("Narrator", 1, str(voices.get(0).get("voiceName"))));
            p.lines.add(line(iv(p.characters.get(0).get("id")), "", 1));
        }
        projects.put(id, p);
        return p;
    }

    private Map<String, Object> character(String name, int common, String voiceName) {
        Map<String, Object> v = null;
        for (List<Map<String, Object>> l : List.of(voices, clones))
            for (Map<String, Object> x : l) if (voiceName.equals(x.get("voiceName"))) v = x;
        return m("id", ++seq, "characterName", name, "common", common, "voiceName", voiceName,
                "avatarUrl", v == null ? avatars.get(0) : v.get("avatarUrl"), "timbreName", v == null ? voiceName : v.get("timbreName"),
                "timbreEnglishName", v == null ? voiceName : v.get("timbreEnglishName"));
    }

    private Map<String, Object> line(int characterId, String text, double sort) {
        return m("id", ++seq, "characterId", characterId, "sort", sort, "synthesisStatus", false, "intervalTime", 0.5,
                "sourceText", text, "targetText", text, "speedFactor", 1.0, "volume", 1.0, "emotion", 0, "createTime", now());
    }

    private Project project(Map<String, Object> b, String key, HttpExchange ex) {
        User u = need(b, ex);
        Project p = projects.get((int) l(b, key, -1));
        if (p == null || iv(p.info.get("userId")) != u.uid) throw new Refuse(4040, "Project not found");
        return p;
    }

    private static Map<String, Object> byId(List<Map<String, Object>> l, int id, String missing) {
        for (Map<String, Object> x : l) if (iv(x.get("id")) == id) return x;
        throw new Refuse(4040, missing);
    }

    private static void unsynth(Project p, Map<String, Object> line) {
        line.put("synthesisStatus", false);
        line.remove("targetAudioUrl");
        unmerge(p);
    }

    private static void unmerge(Project p) {
        p.info.remove("targetAudioUrl");
        p.info.put("taskStatus", 1);
    }

    /** The export: the merged WAV and an SRT of the lines' times. */
    private byte[] zip(Project p) {
        StringBuilder srt = new StringBuilder();
        double t = 0;
        int n = 0;
        for (Map<String, Object> x : p.lines) {
            if (!Boolean.TRUE.equals(x.get("synthesisStatus"))) continue;
            double end = t + iv(x.get("targetDuration")) / 1000.0;
            srt.append(++n).append('\n').append(srtTime(t)).append(" --> ").append(srtTime(end)).append('\n').append(s(x, "sourceText")).append("\n\n");
            t = end + (Double) x.get("intervalTime");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry(p.info.get("taskName") + ".wav"));
            z.write(media(s(p.info, "targetAudioUrl")));
            z.putNextEntry(new ZipEntry(p.info.get("taskName") + ".srt"));
            z.write(srt.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String srtTime(double s) {
        long ms = Math.round(s * 1000);
        return String.format("%02d:%02d:%02d,%03d", ms / 3_600_000, ms / 60_000 % 60, ms / 1000 % 60, ms % 1000);
    }

    // ------------------------------------------------------------------ media

    private String put(String key, byte[] data) {
        store.put("/cos/" + key, data);
        return base + "cos/" + key;
    }

    /** The stored bytes behind a URL of this server (query ignored), or null. */
    private synchronized byte[] media(String url) {
        if (url == null || !url.startsWith(base)) return null;
        String path = ("/" + url.substring(base.length())).replaceAll("[?#].*", "").replaceAll("/{2,}", "/");
        return store.get(URLDecoder.decode(path, StandardCharsets.UTF_8));
    }

    /** A mono 16-bit PCM WAV tone whose pitch steps through the text. */
    static byte[] wav(double seconds, String seed) {
        int n = (int) (seconds * RATE);
        byte[] pcm = new byte[n * 2];
        String s = seed.isEmpty() ? "a" : seed;
        for (int i = 0; i < n; i++) {
            double f = 180 + (s.charAt(i / (RATE / 5) % s.length()) % 32) * 12;
            short v = (short) (2500 * Math.sin(2 * Math.PI * f * i / RATE));
            pcm[2 * i] = (byte) v;
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        return wavOf(pcm);
    }

    static byte[] wavOf(byte[] pcm) {
        ByteBuffer b = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + pcm.length).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(pcm.length).put(pcm);
        return b.array();
    }

    /** Length of a WAV from its header; of other audio, estimated at 16 kB/s. */
    static double seconds(byte[] a) {
        if (a.length > 44 && new String(a, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")) {
            ByteBuffer b = ByteBuffer.wrap(a).order(ByteOrder.LITTLE_ENDIAN);
            int byteRate = b.getInt(28);
            for (int i = 12; i + 8 <= a.length; i += 8 + b.getInt(i + 4))
                if (new String(a, i, 4, StandardCharsets.US_ASCII).equals("data") && byteRate > 0) return Math.max(1, b.getInt(i + 4) / (double) byteRate);
        }
        return Math.max(1, a.length / 16_000.0);
    }

    static byte[] png(Color c) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static boolean isImage(byte[] a) {
        return a.length > 4 && ((a[0] & 0xff) == 0x89 && a[1] == 'P' || (a[0] & 0xff) == 0xFF && (a[1] & 0xff) == 0xD8
                || a[0] == 'G' && a[1] == 'I' || a[0] == 'R' && a[1] == 'I' && a.length > 12 && a[8] == 'W');
    }

    private static String contentType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "wav": return "audio/wav";
            case "mp3": return "audio/mpeg";
            case "m4a": case "aac": return "audio/aac";
            case "mp4": return "video/mp4";
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "zip": return "application/zip";
            default: return "application/octet-stream";
        }
    }

    // ------------------------------------------------------------------ small helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static Map<String, Object> ok(Object data) { return m("code", 0, "message", "success", "data", data); }

    private static Map<String, Object> page(List<Map<String, Object>> all, Map<String, Object> b) {
        int cur = (int) Math.max(1, l(b, b.containsKey("pageNum") ? "pageNum" : "current", 1)), size = (int) Math.max(1, l(b, "pageSize", 10));
        int total = all.size(), from = Math.min(total, (cur - 1) * size);
        return m("current", cur, "pages", (total + size - 1) / size, "size", size, "total", total, "searchCount", true,
                "records", new ArrayList<>(all.subList(from, Math.min(total, from + size))));
    }

    static String str(Object v) {
        if (v == null) return "";
        if (v instanceof Number && ((Number) v).doubleValue() == Math.rint(((Number) v).doubleValue())) return String.valueOf(((Number) v).longValue());
        return String.valueOf(v);
    }

    static String s(Map<String, ?> b, String k) { return str(b.get(k)); }

    private static String first(Map<String, Object> b, String... keys) {
        for (String k : keys) if (!s(b, k).isEmpty()) return s(b, k);
        return "";
    }

    static long l(Map<String, ?> b, String k, long def) {
        Object v = b.get(k);
        if (v instanceof Number) return ((Number) v).longValue();
        try { return v == null ? def : (long) Double.parseDouble(v.toString().trim()); } catch (NumberFormatException e) { return def; }
    }

    static double d(Map<String, ?> b, String k, double def) {
        Object v = b.get(k);
        if (v instanceof Number) return ((Number) v).doubleValue();
        try { return v == null ? def : Double.parseDouble(v.toString().trim()); } catch (NumberFormatException e) { return def; }
    }

    static int iv(Object v) { return (int) l(m("x", v), "x", 0); }

    static boolean truthy(Object v) {
        return v instanceof Boolean ? (Boolean) v : v instanceof Number ? ((Number) v).doubleValue() != 0 : "true".equals(v) || "1".equals(v);
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Map<String, ?> b, String k) {
        Object v = b.get(k);
        return v instanceof List ? (List<Object>) v : new ArrayList<>();
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private String hex(int bytes) {
        byte[] r = new byte[bytes];
        random.nextBytes(r);
        StringBuilder sb = new StringBuilder();
        for (byte x : r) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;"); }

    private static long now() { return System.currentTimeMillis(); }
}
