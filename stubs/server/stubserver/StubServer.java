/*
 * Stand-in for the app's backend, which is not available. It answers every endpoint the app calls
 * (paths from config.ApiConstants) from the seed data in stubs/server/data/seed.json, kept in memory:
 * JSON POSTs under api/ answered as {"data": {...}} (or {"error": "..."} without data when the input is
 * refused), images under uploads/<folder>/<name>, APKs under downloads/<name>.apk, and the ad server's
 * waterfall of a zone (POST plus/waterfall/<appId>/<zoneId>: its networks in order, from the waterfalls
 * table). The seed path is relative to the project directory, where Maven runs tests and exec:java.
 * Run on its own: see README.md, "Stub server".
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StubServer {

    private static final Path SEED = Path.of("stubs/server/data/seed.json");
    private static final Map<Integer, StubServer> RUNNING = new HashMap<>();
    /** Contents the app decodes with Html.fromHtml before showing them: sent entity-escaped. */
    private static final Set<String> HTML = Set.of("post_contents", "page_contents", "about_content", "latest_changelog");

    private static final String[] FILE = {"id", "category_id", "category_title", "updated_at", "title", "image", "power_ribbon"};
    private static final String[] FILE_DETAILS = {"user_id", "structure_id", "category_id", "category_title",
            "category_type_title", "role_id", "images_gallery_id", "title", "title_slug", "image", "download_url",
            "about_content", "allow_comments", "package_name", "install_after_downloading", "allow_reviews", "views",
            "downloads", "special", "featured", "dl_after_rewarded_ad", "volume", "version_code", "version_name",
            "system_requirements", "access_permissions", "latest_changelog", "publisher_name", "publisher_url",
            "download_type", "created_at", "updated_at"};
    private static final String[] POST = {"id", "title", "image", "category_title", "created_at", "views"};
    private static final String[] POST_DETAILS = {"title", "title_slug", "image", "post_contents", "views", "created_at",
            "category_title", "first_name", "last_name", "allow_comments", "url", "reference_title", "reference_url"};
    private static final String[] USER = {"id", "email", "first_name", "last_name", "mobile", "image",
            "onesignal_player_id", "role_id", "status_id", "last_login", "created_at"};

    /** One endpoint: the request body in, the reply's "data" out. */
    private interface Endpoint {
        JSONObject answer(JSONObject q) throws JSONException;
    }

    /** The rows a list endpoint answers for a request. */
    private interface Query {
        List<JSONObject> rows(JSONObject q) throws JSONException;
    }

    /** Input the backend refuses: answered without "data", which the app's listeners treat as a failure. */
    private static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    private final HttpServer server;
    private final String base;
    private final Map<String, Endpoint> api = new HashMap<>();
    private final Map<String, Integer> failing = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private JSONObject db;

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stub server at " + server.base);
    }

    /** Starts a server on 127.0.0.1:port, or returns the one this JVM already runs there. */
    public static synchronized StubServer start(int port) {
        StubServer running = RUNNING.get(port);
        if (running != null) return running;
        try {
            StubServer server = new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
            RUNNING.put(port, server);
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StubServer(HttpServer server) {
        this.server = server;
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        endpoints();
        reset();
        server.createContext("/", this::handle);
        server.start();
    }

    /** Back to the seed data: drops every write, upload and failPath. */
    public synchronized void reset() {
        try {
            db = new JSONObject(Files.readString(SEED).replace("${base}", base));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalStateException(SEED + ": " + e.getMessage(), e);
        }
        failing.clear();
        uploads.clear();
    }

    public void stop() {
        synchronized (StubServer.class) {
            RUNNING.values().remove(this);
        }
        server.stop(0);
    }

    /** The live rows of a table (seed.json's top-level names): edits show in the next answers. */
    public synchronized JSONArray table(String name) {
        return db.optJSONArray(name);
    }

    /** Makes one path (e.g. "api/settings") answer this HTTP status until reset(). */
    public synchronized void failPath(String path, int status) {
        failing.put(path.replaceFirst("^/+", ""), status);
    }

    private void endpoints() {
        // Start
        api.put("settings", q -> {
            List<JSONObject> rows = rows("settings", r -> r.optString("locale").equals(q.optString("locale")));
            return data("settings", array(rows.isEmpty() ? rows("settings", r -> true).subList(0, 1) : rows));
        });
        api.put("user/details", q -> {
            JSONObject user = user(q.optString("id"));
            JSONObject wallet = rows("wallets", r -> r.optString("user_id").equals(user.optString("id"))).stream()
                    .findFirst().orElseThrow(() -> new Refused("No wallet"));
            return data("user", view(user, USER)).put("wallet", view(wallet, "currency_id", "title", "credit"));
        });
        api.put("config/admob", q -> data("admob", array(List.of(view(byId("admob", q.optString("id")),
                "interstitial_ad_unit_id", "interstitial_status", "banner_ad_unit_id", "banner_status")))));
        api.put("config/tapsell", q -> data("tapsell", array(List.of(view(byId("tapsell", q.optString("id")),
                "rewarded_video_zone_id", "rewarded_video_status", "interstitial_video_zone_id",
                "interstitial_video_status", "standard_banner_zone_id", "standard_banner_status")))));
        api.put("version/latest", q -> data("version", view(rows("versions", r -> true).stream()
                        .max(Comparator.comparingLong(r -> r.optLong("version_code"))).orElseThrow(() -> new Refused("No version")),
                "title", "version_code", "version_name", "upgrade_alarm", "download_url", "release_date")));

        // Lists: rows filtered by the request's keys, newest first where paged by last_id
        list("sliders", "imagesSlider", q -> limit(rows("sliders", match(q, "type_id", "category_type_id")), q),
                "id", "blog_id", "title", "url", "image");
        list("categories", "categories", q -> rows("categories", match(q, "parent_id", "type_id")),
                "id", "parent_id", "type_id", "title", "image", "color");
        list("ads/random", "ads", q -> {
            List<JSONObject> ads = new ArrayList<>(rows("ads", match(q, "ad_type_id", "ad_place_id")));
            Collections.shuffle(ads);
            return limit(ads, q);
        }, "id", "title", "description", "image", "url");
        list("files/special", "specialFiles", q -> files(q, r -> r.optString("special").equals("1")), FILE);
        list("files/featured", "featuredFiles", q -> files(q, r -> r.optString("featured").equals("1")), FILE);
        list("files/latest", "allFiles", q -> files(q, r -> true), FILE);
        list("files/search", "searchFiles", q -> files(q, r -> true), FILE);
        list("files/mine", "allFiles", q -> files(q, r -> r.optString("user_id").equals(q.optString("user_id"))), FILE);
        list("files/by-category", "files", q -> files(q, r -> inCategory(r, q.optString("category_id"))), FILE);
        list("files/images", "images", q -> {
            String gallery = file(q.optString("id")).optString("images_gallery_id");
            return rows("gallery", r -> !gallery.equals("0") && r.optString("gallery_id").equals(gallery));
        }, "id", "image");
        list("posts", "posts", q -> page(rows("posts", r -> hasWord(r, q.optString("keywords"))), q), POST);
        list("posts/by-category", "posts", q -> page(rows("posts", r -> inCategory(r, q.optString("category_id"))), q), POST);
        list("comments", "comments", q -> page(rows("comments", match(q, "post_id", "reply_post_id", "category_type_id")), q),
                "id", "author_name", "comment", "created_at");
        list("reviews", "reviews", q -> page(rows("reviews", match(q, "content_id", "reply_content_id")), q),
                "id", "first_name", "last_name", "profile_image", "title", "description", "rating", "created_at");
        list("languages", "languages", q -> rows("languages", r -> true), "id", "title", "locale", "direction", "default");
        list("pages", "pages", q -> limit(rows("pages", match(q, "type", "locale")), q), "id", "title", "page_contents");

        // Details
        api.put("files/details", q -> {
            JSONObject file = file(q.optString("id"));
            file.put("views", String.valueOf(file.optLong("views") + 1));
            List<JSONObject> reviews = rows("reviews", r -> r.optString("content_id").equals(file.optString("id"))
                    && r.optString("reply_content_id").equals("0"));
            double average = reviews.stream().mapToDouble(r -> Double.parseDouble(r.optString("rating"))).average().orElse(0);
            return data("totalReviews", String.valueOf(reviews.size()))
                    .put("starsAverage", String.format(Locale.US, "%.1f", average))
                    .put("fileDetails", array(List.of(view(file, FILE_DETAILS))));
        });
        api.put("posts/details", q -> {
            JSONObject post = byId("posts", q.optString("id"));
            post.put("views", String.valueOf(post.optLong("views") + 1));
            int comments = rows("comments", r -> r.optString("post_id").equals(post.optString("id"))).size();
            return data("totalComments", String.valueOf(comments)).put("postDetails", array(List.of(view(post, POST_DETAILS))));
        });
        api.put("bookmarks/check", q -> data("is_bookmarked", bookmarks(q).isEmpty() ? "0" : "1"));

        // Writes
        api.put("login", q -> {
            JSONObject user = rows("users", r -> r.optString("email").equalsIgnoreCase(q.optString("email").trim()))
                    .stream().filter(r -> passwordMatches(r, q.optString("password"))).findFirst()
                    .orElseThrow(() -> new Refused("Wrong email or password."));
            user.put("last_login", now());
            return data("user", array(List.of(view(user, "id", "role_id"))));
        });
        api.put("register", q -> {
            String email = q.optString("email").trim();
            require(!q.optString("first_name").isBlank() && !q.optString("last_name").isBlank(), "Enter your name.");
            require(email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "Enter a valid email address.");
            require(rows("users", r -> r.optString("email").equalsIgnoreCase(email)).isEmpty(), "This email is already registered.");
            require(q.optString("password").length() >= 6, "The password must have at least 6 characters.");
            JSONObject user = insert("users", new JSONObject().put("email", email).put("password", hash(q.optString("password")))
                    .put("first_name", q.optString("first_name")).put("last_name", q.optString("last_name")).put("mobile", "")
                    .put("image", "avatar.png").put("onesignal_player_id", "").put("role_id", "1").put("status_id", "1")
                    .put("last_login", "0").put("locale", q.optString("locale", "en"))
                    .put("subscribe_to_newsletter", q.optString("subscribe_to_newsletter", "0")));
            insert("wallets", new JSONObject().put("user_id", user.optString("id")).put("currency_id", "1")
                    .put("title", "USD").put("credit", "0"));
            return data("user", array(List.of(view(user, "id"))));
        });
        api.put("user/update", q -> {
            JSONObject user = user(q.optString("id"));
            require(!q.optString("first_name").isBlank() && !q.optString("last_name").isBlank(), "Enter your name.");
            user.put("first_name", q.optString("first_name")).put("last_name", q.optString("last_name"))
                    .put("mobile", q.optString("mobile"));
            return data("message", "Your profile was updated.");
        });
        api.put("user/password", q -> {
            JSONObject user = user(q.optString("id"));
            require(passwordMatches(user, q.optString("old_password")), "The old password is wrong.");
            require(q.optString("new_password").equals(q.optString("confirm_new_password")), "The new passwords differ.");
            require(q.optString("new_password").length() >= 6, "The password must have at least 6 characters.");
            user.put("password", hash(q.optString("new_password")));
            return data("message", "Your password was changed.");
        });
        api.put("user/image", q -> {
            JSONObject user = user(q.optString("id"));
            String name = q.optString("new_image_name");
            require(name.matches("[A-Za-z0-9_-]+"), "Invalid image name.");
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(q.optString("coded_image"));
            } catch (IllegalArgumentException e) {
                throw new Refused("The image is not valid Base64.");
            }
            require(image.length > 0, "No image was sent.");
            if (user.optString("image").equals(q.optString("old_image_name"))) uploads.remove("profiles/" + user.optString("image"));
            uploads.put("profiles/" + name + ".jpeg", image);
            user.put("image", name + ".jpeg");
            return data("message", "Your image was changed.").put("image", name + ".jpeg");
        });
        api.put("user/delete", q -> {
            String id = user(q.optString("id")).optString("id");
            for (String table : new String[]{"wallets", "bookmarks", "reviews", "reports"}) {
                delete(table, r -> r.optString("user_id").equals(id));
            }
            delete("users", r -> r.optString("id").equals(id));
            return data("message", "Your account was deleted.");
        });
        api.put("comments/add", q -> {
            JSONObject post = byId("posts", q.optString("post_id"));
            require(post.optString("allow_comments").equals("1"), "Comments are closed.");
            require(!q.optString("author_name").isBlank() && !q.optString("author_email").isBlank()
                    && !q.optString("comment").isBlank(), "Enter your name, email and comment.");
            insert("comments", copy(q, "post_id", "reply_post_id", "category_type_id", "author_name", "author_email", "comment"));
            return data("message", "Your comment was added.");
        });
        api.put("reviews/add", q -> {
            user(q.optString("user_id"));
            require(file(q.optString("content_id")).optString("allow_reviews").equals("1"), "Reviews are closed.");
            double rating;
            try {
                rating = Double.parseDouble(q.optString("rating"));
            } catch (NumberFormatException e) {
                rating = 0;
            }
            require(rating >= 1 && rating <= 5, "Give a rating from 1 to 5.");
            require(!q.optString("title").isBlank() && !q.optString("description").isBlank(), "Enter a title and a review.");
            insert("reviews", copy(q, "user_id", "content_id", "reply_content_id", "title", "description", "rating"));
            return data("message", "Your review was added.");
        });
        api.put("bookmarks/add", q -> {
            if (bookmarks(q).isEmpty()) insert("bookmarks", copy(q, "user_id", "content_id"));
            return data("message", "Bookmarked.");
        });
        api.put("bookmarks/remove", q -> {
            delete("bookmarks", bookmarks(q)::contains);
            return data("message", "Bookmark removed.");
        });
        api.put("report-abuse", q -> {
            user(q.optString("user_id"));
            file(q.optString("content_id"));
            require(!q.optString("report_abuse").isBlank(), "Describe the abuse.");
            insert("reports", copy(q, "user_id", "content_id", "report_abuse"));
            return data("message", "Thank you, your report was sent.");
        });
    }

    private void list(String path, String key, Query query, String... keys) {
        api.put(path, q -> {
            JSONArray out = new JSONArray();
            for (JSONObject row : query.rows(q)) out.put(view(row, keys));
            return data(key, out);
        });
    }

    // ---- HTTP

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        boolean post = exchange.getRequestMethod().equals("POST");
        Endpoint endpoint = path.startsWith("api/") ? api.get(path.substring(4)) : null;
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            if (failing.containsKey(path)) {
                status = failing.get(path);
                body = json(new JSONObject().put("error", "Failing on purpose (failPath)"));
            } else if (endpoint != null && post) {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JSONObject reply;
                try {
                    reply = new JSONObject().put("data", endpoint.answer(text.isBlank() ? new JSONObject() : new JSONObject(text)));
                } catch (Refused refused) {
                    reply = new JSONObject().put("error", refused.getMessage());
                }
                body = json(reply);
            } else if (path.matches("plus/waterfall/[^/]+/[^/]+") && post) {
                JSONObject zone = find("waterfalls", path.substring(path.lastIndexOf('/') + 1));
                status = zone.has("waterfall") ? 200 : 404;
                body = json(zone.has("waterfall") ? new JSONObject().put("requestId", Long.toHexString(random.nextLong()))
                        .put("waterfall", zone.getJSONArray("waterfall")) : new JSONObject().put("error", "No waterfall for this zone"));
            } else if (path.matches("uploads/[\\w-]+/[^/]*") && !post) {
                String name = path.substring("uploads/".length());
                body = uploads.get(name);
                type = body != null ? "image/jpeg" : "image/png";
                if (body == null) body = png(name.startsWith("sliders/") ? 320 : 128, 128, colour(name));
            } else if (path.matches("downloads/[\\w.-]+\\.apk") && !post) {
                String slug = path.substring("downloads/".length(), path.length() - 4);
                for (JSONObject file : rows("files", r -> r.optString("title_slug").equals(slug))) {
                    file.put("downloads", String.valueOf(file.optLong("downloads") + 1));
                }
                type = "application/vnd.android.package-archive";
                body = apk(slug);
            } else {
                status = 404;
                body = json(new JSONObject().put("error", "No such endpoint: " + path));
            }
        } catch (JSONException | RuntimeException e) {
            status = e instanceof JSONException ? 400 : 500;
            body = ("{\"error\": " + JSONObject.quote(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static byte[] json(JSONObject object) {
        return object.toString().getBytes(StandardCharsets.UTF_8);
    }

    // ---- Data

    private List<JSONObject> rows(String table, Predicate<JSONObject> filter) {
        JSONArray array = db.optJSONArray(table);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject row = array.optJSONObject(i);
            if (row != null && filter.test(row)) rows.add(row);
        }
        return rows;
    }

    /** The row with this id, or an empty object. */
    private JSONObject find(String table, String id) {
        return rows(table, r -> r.optString("id").equals(id)).stream().findFirst().orElse(new JSONObject());
    }

    private JSONObject byId(String table, String id) {
        JSONObject row = find(table, id);
        require(row.length() > 0, "No such item in " + table + ": " + id);
        return row;
    }

    private JSONObject user(String id) {
        return byId("users", id);
    }

    private JSONObject file(String id) {
        return byId("files", id);
    }

    /** Rows whose columns equal the request's values, for each of these keys the request gives. */
    private static Predicate<JSONObject> match(JSONObject q, String... keys) {
        return row -> {
            for (String key : keys) {
                if (!q.isNull(key) && !row.optString(key).equals(q.optString(key))) return false;
            }
            return true;
        };
    }

    /** Files of the request's type (type_id "0" or none: any), structure and keyword, paged. */
    private List<JSONObject> files(JSONObject q, Predicate<JSONObject> filter) {
        String type = q.optString("type_id", "0");
        return page(rows("files", match(q, "structure_id").and(filter).and(r -> hasWord(r, q.optString("keyword")))
                .and(r -> type.equals("0") || type.equals(category(r).optString("type_id")))), q);
    }

    private static boolean hasWord(JSONObject row, String keyword) {
        return row.optString("title").toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT));
    }

    /** In the category or in one of its sub-categories. */
    private boolean inCategory(JSONObject row, String categoryId) {
        return row.optString("category_id").equals(categoryId) || category(row).optString("parent_id").equals(categoryId);
    }

    private JSONObject category(JSONObject row) {
        return find("categories", row.optString("category_id"));
    }

    /** The user's bookmarks of the file (both must exist). */
    private List<JSONObject> bookmarks(JSONObject q) {
        user(q.optString("user_id"));
        file(q.optString("content_id"));
        return rows("bookmarks", match(q, "user_id", "content_id"));
    }

    /** Newest first; last_id 0 is the first page, else the ids below it; at most limit rows. */
    private static List<JSONObject> page(List<JSONObject> rows, JSONObject q) {
        long lastId = q.optLong("last_id");
        return limit(rows.stream().filter(r -> lastId <= 0 || r.optLong("id") < lastId)
                .sorted(Comparator.comparingLong((JSONObject r) -> r.optLong("id")).reversed()).toList(), q);
    }

    private static List<JSONObject> limit(List<JSONObject> rows, JSONObject q) {
        return rows.subList(0, Math.min(rows.size(), Math.max(0, q.optInt("limit", 20))));
    }

    /** The row's value for each key, joined from other tables where the row has no such column. */
    private JSONObject view(JSONObject row, String... keys) throws JSONException {
        JSONObject out = new JSONObject();
        for (String key : keys) {
            String value = row.has(key) ? row.optString(key) : switch (key) {
                case "category_title" -> category(row).optString("title");
                case "category_type_title" -> find("category_types", category(row).optString("type_id")).optString("title");
                case "role_id", "first_name", "last_name" -> owner(row).optString(key, key.equals("role_id") ? "0" : "");
                case "profile_image" -> owner(row).optString("image");
                case "download_url" -> base + "downloads/" + row.optString("title_slug") + ".apk";
                default -> "";
            };
            out.put(key, HTML.contains(key) ? escape(value) : value);
        }
        return out;
    }

    private JSONObject owner(JSONObject row) {
        return find("users", row.optString("user_id"));
    }

    private JSONObject insert(String table, JSONObject row) throws JSONException {
        long id = rows(table, r -> true).stream().mapToLong(r -> r.optLong("id")).max().orElse(0) + 1;
        row.put("id", String.valueOf(id)).put("created_at", now());
        db.getJSONArray(table).put(row);
        return row;
    }

    private void delete(String table, Predicate<JSONObject> filter) {
        JSONArray array = db.optJSONArray(table);
        for (int i = array.length() - 1; i >= 0; i--) {
            if (filter.test(array.optJSONObject(i))) array.remove(i);
        }
    }

    private static JSONObject copy(JSONObject q, String... keys) throws JSONException {
        JSONObject row = new JSONObject();
        for (String key : keys) row.put(key, q.optString(key));
        return row;
    }

    private static JSONObject data(String key, Object value) throws JSONException {
        return new JSONObject().put(key, value);
    }

    private static JSONArray array(List<JSONObject> rows) {
        return new JSONArray(rows);
    }

    private static void require(boolean condition, String message) {
        if (!condition) throw new Refused(message);
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static String escape(String html) {
        return html.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- Passwords: "salt:hex(SHA-256(salt + password))"

    private String hash(String password) {
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        return hash(HexFormat.of().formatHex(salt), password);
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            return salt + ":" + HexFormat.of().formatHex(sha.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean passwordMatches(JSONObject user, String password) {
        String stored = user.optString("password");
        int colon = stored.indexOf(':');
        return colon > 0 && MessageDigest.isEqual(hash(stored.substring(0, colon), password).getBytes(StandardCharsets.UTF_8),
                stored.getBytes(StandardCharsets.UTF_8));
    }

    // ---- Served files

    /** A mid-tone colour from the name, so different images look different. */
    private static int colour(String name) {
        int h = name.hashCode();
        return (60 + (h & 0x7F)) << 16 | (60 + (h >> 8 & 0x7F)) << 8 | (60 + (h >> 16 & 0x7F));
    }

    /** A solid-colour RGB PNG: signature, IHDR, one zlib IDAT of unfiltered rows, IEND. */
    private static byte[] png(int width, int height, int rgb) {
        int stride = 1 + 3 * width;
        byte[] raw = new byte[height * stride];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * stride + 1 + 3 * x;
                raw[i] = (byte) (rgb >> 16);
                raw[i + 1] = (byte) (rgb >> 8);
                raw[i + 2] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) idat.write(buffer, 0, deflater.deflate(buffer));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(name);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Some bytes to download: not an installable package. */
    private static byte[] apk(String slug) {
        byte[] bytes = new byte[64 * 1024];
        new Random(slug.hashCode()).nextBytes(bytes);
        return bytes;
    }
}
