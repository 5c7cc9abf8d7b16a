// Stands in for the app's backend API (HttpService): videos, announcements, users, verification codes, collections and comments over HTTP.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/** Data from data.json, state in memory; requests are handled one at a time on the server's thread. */
public class BackendServer {
    private static final Gson GSON = new Gson();
    private static final String[][] CLARITIES = {{"标清", "sd"}, {"高清", "hd"}};

    private final HttpServer server;
    private final JsonArray notices;
    private final List<JsonObject> videos = new ArrayList<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<Integer, List<Integer>> collections = new HashMap<>();
    /** Top-level comments, newest first; replies sit in their sub, oldest first. */
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<Integer, Set<Integer>> likes = new HashMap<>();
    private final Random random = new Random();
    private int nextUserId;
    private int nextCommentId;

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private BackendServer(int port) throws IOException {
        JsonObject data;
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        notices = data.getAsJsonArray("notices");
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(u.get("account").getAsString(), u);
            nextUserId = Math.max(nextUserId, u.get("user_id").getAsInt());
        }
        for (JsonElement e : data.getAsJsonArray("videos")) {
            videos.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            comments.add(c);
            nextCommentId = Math.max(nextCommentId, c.get("comment_id").getAsInt());
            for (JsonElement r : c.getAsJsonArray("sub")) {
                nextCommentId = Math.max(nextCommentId, r.getAsJsonObject().get("comment_id").getAsInt());
            }
        }
        comments.sort(Comparator.comparingLong((JsonObject c) -> c.get("comment_time").getAsLong()).reversed());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/media/")) {
            media(ex, path);
            return;
        }
        JsonObject answer = new JsonObject();
        try {
            Map<String, String> p = params(ex);
            JsonObject user = tokens.get(ex.getRequestHeaders().getFirst("token"));
            Object data = api(path.substring(path.lastIndexOf('/') + 1), p, user, "http://" + ex.getRequestHeaders().getFirst("Host"));
            answer.addProperty("code", 200);
            answer.addProperty("msg", "ok");
            answer.add("data", GSON.toJsonTree(data));
        } catch (Fail f) {
            answer.addProperty("code", f.code);
            answer.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            answer.addProperty("code", 400);
            answer.addProperty("msg", "参数错误");
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private Object api(String name, Map<String, String> p, JsonObject user, String host) {
        switch (name) {
            case "gonggao_list":
                return list(notices);
            case "sendmsg": {
                String account = required(p, "value");
                String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
                codes.put(account, code);
                System.out.println("验证码 " + account + ": " + code);
                return "发送成功";
            }
            case "register": {
                String account = required(p, "value");
                if (users.containsKey(account)) {
                    throw new Fail(409, "该账号已注册");
                }
                if (!required(p, "code").equals(codes.get(account))) {
                    throw new Fail(403, "验证码错误");
                }
                codes.remove(account);
                JsonObject u = new JsonObject();
                u.addProperty("user_id", ++nextUserId);
                u.addProperty("account", account);
                u.addProperty("pwd", required(p, "pwd"));
                u.addProperty("user_name", account);
                users.put(account, u);
                return "注册成功";
            }
            case "login": {
                JsonObject u = users.get(p.get("account"));
                if (u == null || !u.get("pwd").getAsString().equals(p.get("pwd"))) {
                    throw new Fail(403, "账号或密码错误");
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, u);
                JsonObject info = new JsonObject();
                info.add("user_id", u.get("user_id"));
                info.add("user_name", u.get("user_name"));
                info.addProperty("token", token);
                return info;
            }
            case "getMoviesList": {
                String keyword = p.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
                String cls = p.getOrDefault("cls", "");
                String area = p.getOrDefault("area", "");
                String year = p.getOrDefault("year", "");
                List<JsonObject> found = filter(v -> str(v, "vod_name").toLowerCase(Locale.ROOT).contains(keyword)
                        && (cls.isEmpty() || List.of(str(v, "vod_class").split(",")).contains(cls))
                        && (area.isEmpty() || area.equals(str(v, "vod_area")))
                        && (year.isEmpty() || year.equals(str(v, "vod_year"))));
                String key = "hits".equals(p.get("order")) ? "vod_hits" : "vod_id";
                found.sort(Comparator.comparingInt((JsonObject v) -> v.get(key).getAsInt()).reversed());
                return page(found, p);
            }
            case "getMoviesPlan": {
                int weekday = Integer.parseInt(p.get("weekday"));
                return page(filter(v -> v.get("weekday").getAsInt() == weekday), p);
            }
            case "getMovieDetail": {
                JsonObject v = video(p.get("vod_id"));
                JsonObject detail = brief(v);
                int vodId = v.get("vod_id").getAsInt();
                JsonArray sources = new JsonArray();
                int s = 0;
                for (JsonElement e : v.getAsJsonArray("sources")) {
                    JsonArray pair = e.getAsJsonArray();
                    s++;
                    JsonArray episodes = new JsonArray();
                    for (int ep = 1; ep <= pair.get(1).getAsInt(); ep++) {
                        JsonArray clarities = new JsonArray();
                        for (String[] c : CLARITIES) {
                            JsonObject clarity = new JsonObject();
                            clarity.addProperty("name", c[0]);
                            clarity.addProperty("url", host + "/media/" + vodId + "/" + s + "/" + ep + "/" + c[1] + ".mp4");
                            clarities.add(clarity);
                        }
                        JsonObject episode = new JsonObject();
                        episode.addProperty("ju_id", ep);
                        episode.addProperty("juName", String.valueOf(ep));
                        episode.add("clarities", clarities);
                        episodes.add(episode);
                    }
                    JsonObject source = new JsonObject();
                    source.add("name", pair.get(0));
                    source.add("episodes", episodes);
                    sources.add(source);
                }
                detail.add("sources", sources);
                detail.addProperty("collected", user != null && collected(user).contains(vodId));
                return detail;
            }
            case "myCollect": {
                List<JsonObject> items = new ArrayList<>();
                for (int vodId : collected(login(user))) {
                    JsonObject v = video(String.valueOf(vodId));
                    JsonObject data = new JsonObject();
                    data.addProperty("id", vodId);
                    data.add("name", v.get("vod_name"));
                    data.add("pic", v.get("vod_pic"));
                    data.add("vod_remarks", v.get("vod_remarks"));
                    JsonObject item = new JsonObject();
                    item.addProperty("ulog_rid", vodId);
                    item.add("data", data);
                    items.add(item);
                }
                return page(items, p);
            }
            case "addCollect": {
                List<Integer> mine = collected(login(user));
                JsonObject v = video(p.get("vod_id"));
                Integer vodId = v.get("vod_id").getAsInt();
                mine.remove(vodId);
                mine.add(0, vodId);
                return simple(vodId, str(v, "vod_name"));
            }
            case "deleteCollect": {
                List<Integer> mine = collected(login(user));
                int removed = 0;
                for (String id : required(p, "ids").split(",")) {
                    if (!id.trim().isEmpty() && mine.remove(Integer.valueOf(id.trim()))) {
                        removed++;
                    }
                }
                return simple(removed, "删除成功");
            }
            case "getComments": {
                int rid = Integer.parseInt(p.get("vod_id"));
                JsonArray out = new JsonArray();
                for (JsonObject c : comments) {
                    if (c.get("comment_rid").getAsInt() == rid) {
                        out.add(view(c, user));
                    }
                }
                return list(out);
            }
            case "sendMoviesComment": {
                login(user);
                String content = p.getOrDefault("content", "").trim();
                if (content.isEmpty()) {
                    throw new Fail(400, "评论内容不能为空");
                }
                int rid = video(p.get("rid")).get("vod_id").getAsInt();
                int pid = Integer.parseInt(p.get("pid"));
                JsonObject c = new JsonObject();
                c.addProperty("comment_id", ++nextCommentId);
                c.addProperty("comment_rid", rid);
                c.add("user_id", user.get("user_id"));
                c.add("comment_name", user.get("user_name"));
                c.addProperty("comment_content", content);
                c.addProperty("comment_time", System.currentTimeMillis() / 1000);
                c.add("sub", new JsonArray());
                if (pid == 0) {
                    comments.add(0, c);
                } else {
                    JsonObject parent = comments.stream()
                            .filter(t -> t.get("comment_id").getAsInt() == pid && t.get("comment_rid").getAsInt() == rid)
                            .findFirst().orElseThrow(() -> new Fail(404, "评论不存在"));
                    parent.getAsJsonArray("sub").add(c);
                }
                return view(c, user);
            }
            case "setCommentZan": {
                int userId = login(user).get("user_id").getAsInt();
                JsonObject c = comment(Integer.parseInt(p.get("comment_id")));
                Set<Integer> likers = likes.computeIfAbsent(c.get("comment_id").getAsInt(), k -> new HashSet<>());
                if (!likers.remove(userId)) {
                    likers.add(userId);
                }
                return view(c, user);
            }
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    private JsonObject login(JsonObject user) {
        if (user == null) {
            throw new Fail(401, "请先登录");
        }
        return user;
    }

    private List<Integer> collected(JsonObject user) {
        return collections.computeIfAbsent(user.get("user_id").getAsInt(), k -> new ArrayList<>());
    }

    private JsonObject video(String id) {
        int vodId = Integer.parseInt(id);
        return videos.stream().filter(v -> v.get("vod_id").getAsInt() == vodId).findFirst()
                .orElseThrow(() -> new Fail(404, "影片不存在"));
    }

    private JsonObject comment(int id) {
        for (JsonObject c : comments) {
            if (c.get("comment_id").getAsInt() == id) {
                return c;
            }
            for (JsonElement r : c.getAsJsonArray("sub")) {
                if (r.getAsJsonObject().get("comment_id").getAsInt() == id) {
                    return r.getAsJsonObject();
                }
            }
        }
        throw new Fail(404, "评论不存在");
    }

    /** A copy of the comment and its replies with zan set for this user. */
    private JsonObject view(JsonObject c, JsonObject user) {
        JsonObject copy = c.deepCopy();
        Set<Integer> likers = likes.get(c.get("comment_id").getAsInt());
        copy.addProperty("zan", user != null && likers != null && likers.contains(user.get("user_id").getAsInt()));
        JsonArray sub = new JsonArray();
        for (JsonElement r : c.getAsJsonArray("sub")) {
            sub.add(view(r.getAsJsonObject(), user));
        }
        copy.add("sub", sub);
        return copy;
    }

    private List<JsonObject> filter(Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : videos) {
            if (test.test(v)) {
                found.add(brief(v));
            }
        }
        return found;
    }

    private static JsonObject brief(JsonObject v) {
        JsonObject copy = v.deepCopy();
        copy.remove("sources");
        copy.remove("weekday");
        return copy;
    }

    private static JsonObject page(List<JsonObject> all, Map<String, String> p) {
        int limit = Math.max(1, Integer.parseInt(p.getOrDefault("limit", "10")));
        int from = (Math.max(1, Integer.parseInt(p.getOrDefault("page", "1"))) - 1) * limit;
        JsonArray out = new JsonArray();
        all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size())).forEach(out::add);
        return list(out);
    }

    private static JsonObject list(JsonArray items) {
        JsonObject root = new JsonObject();
        root.add("list", items);
        return root;
    }

    private static JsonObject simple(int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static String required(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null || value.isEmpty()) {
            throw new Fail(400, "参数错误");
        }
        return value;
    }

    /** Serves a small generated body standing in for the media file of /media/vod/source/episode/clarity.mp4. */
    private void media(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        if (parts.length != 6 || videos.stream().noneMatch(v -> str(v, "vod_id").equals(parts[2]))) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        byte[] seed = path.getBytes(StandardCharsets.UTF_8);
        byte[] body = new byte[16 * 1024];
        for (int i = 0; i < body.length; i++) {
            body[i] = seed[i % seed.length];
        }
        send(ex, 200, "video/mp4", body);
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        try (InputStream in = ex.getRequestBody()) {
            parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parse(String query, Map<String, String> p) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
