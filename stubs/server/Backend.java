/*
 * Answers the v2 REST routes that the constructor registers on StubServer, and keeps its accounts,
 * tokens, reset codes, playlists and recorded searches in in-memory maps of this object, with one
 * counter, nextId, giving ids to users, playlists and list entries alike. Handlers find the caller
 * through the request's bearer token (user), throw Failure to answer with a status and a message,
 * and build their replies with StubServer's map, page and pagination helpers.
 */
package server;

import static server.StubServer.map;
import static server.StubServer.message;
import static server.StubServer.strings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import server.StubServer.Failure;
import server.StubServer.Reply;
import server.StubServer.Request;

/**
 * The app's backend REST API (paths under v2/): accounts with tokens it checks, and per user the
 * favourite videos, followed playlists and artists, watch history and own playlists; the charts,
 * popular artists, hashtags and search keywords come from data.json and from what users post.
 * Errors answer with a status and {"message"}.
 */
final class Backend {
    private static final long ACCESS_SECONDS = 3600;
    private static final long REFRESH_SECONDS = 30L * 24 * 3600;
    private static final long CODE_SECONDS = 300;
    private static final String UNAUTHENTICATED = "Unauthenticated.";

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;

    private static final class User {
        long id;
        String name;
        String email;
        String salt;
        String passwordHash;
        final Map<String, Map<String, Object>> favourites = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> follows = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> watched = new LinkedHashMap<>();
    }

    private static final class Token {
        final long userId;
        final long expires;
        final String pair; // the access token of a refresh token, or the refresh token of an access token

        Token(long userId, long expires, String pair) {
            this.userId = userId;
            this.expires = expires;
            this.pair = pair;
        }
    }

    private static final class Playlist {
        long id;
        long userId;
        String title;
        String created;
        String updated;
        final Map<String, Map<String, Object>> videos = new LinkedHashMap<>();
    }

    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final Map<String, Token> resetCodes = new HashMap<>();
    private final Map<Long, Playlist> playlists = new LinkedHashMap<>();
    private final Map<String, Long> videoIds = new HashMap<>();
    private final List<Map<String, Object>> searches = new ArrayList<>();

    Backend(StubServer server) {
        this.server = server;
        for (Map<String, Object> s : server.list("searches")) {
            searches.add(map("keyword", s.get("keyword"), "area_code", s.get("area_code"), "youtube_id", s.get("video")));
        }
        server.route("POST", "/v2/auth/register", this::register);
        server.route("POST", "/v2/auth/login", this::login);
        server.route("POST", "/v2/auth/login/google", this::loginGoogle);
        server.route("POST", "/v2/auth/refresh-token", this::refresh);
        server.route("POST", "/v2/auth/forgot-password", this::forgotPassword);
        server.route("POST", "/v2/auth/send-otp", this::checkCode);
        server.route("POST", "/v2/auth/email/reset-password", this::resetPassword);
        server.route("POST", "/v2/logout", this::logout);
        server.route("PUT", "/v2/user", this::editUser);
        server.route("DELETE", "/v2/user", this::deleteUser);
        server.route("PUT", "/v2/user/update-password", this::updatePassword);
        server.route("GET", "/v2/videos/most-keywords", this::mostKeywords);
        server.route("POST", "/v2/videos/search", this::recordSearch);
        server.route("GET", "/v2/videos/watch", r -> list(r, user(r).watched));
        server.route("POST", "/v2/videos/watch", this::watch);
        server.route("GET", "/v2/videos/favorite", r -> list(r, user(r).favourites));
        server.route("POST", "/v2/videos/favorite", this::favourite);
        server.route("GET", "/v2/videos/favorite/([^/]+)", r -> Reply.json(map("data", user(r).favourites.get(r.groups[0]))));
        server.route("DELETE", "/v2/videos/favorite/([^/]+)", r -> remove(user(r).favourites, r.groups[0], "The video is not in your favourites."));
        server.route("POST", "/v2/playlists/(favorite|follow)", this::follow);
        server.route("GET", "/v2/playlists/user/([^/]+)", r -> Reply.json(map("data", user(r).follows.get(r.groups[0]))));
        server.route("DELETE", "/v2/playlists/follow/([^/]+)", r -> remove(user(r).follows, r.groups[0], "You do not follow this playlist."));
        server.route("GET", "/v2/playlists/artists/popular", this::popularArtists);
        server.route("GET", "/v2/charts-country", this::charts);
        server.route("GET", "/v2/charts-country/videos/([^/]+)", this::chartVideos);
        server.route("GET", "/v2/hashtags/most", this::hashtags);
        server.route("GET", "/v2/my-playlist", this::myPlaylists);
        server.route("POST", "/v2/my-playlist", this::createPlaylist);
        server.route("POST", "/v2/my-playlist/videos", this::addToPlaylists);
        server.route("PUT", "/v2/playlist-users/([^/]+)", this::renamePlaylist);
        server.route("DELETE", "/v2/playlist-users/([^/]+)", r -> {
            playlists.remove(playlist(r, r.groups[0]).id);
            return Reply.json(message("The playlist has been deleted."));
        });
        server.route("GET", "/v2/playlist-users/videos/([^/]+)", this::playlistVideos);
        server.route("DELETE", "/v2/playlist-users/videos/([^/]+)/([^/]+)", r -> {
            Playlist p = playlist(r, r.groups[0]);
            Reply reply = remove(p.videos, r.groups[1], "The video is not in this playlist.");
            p.updated = now();
            return reply;
        });
        server.route("POST", "/v2/manifests/([^/]+)-([^/-]+)\\.m3u8", this::manifest);
    }

    // --- accounts ---

    private Reply register(Request r) throws Failure {
        String name = r.text("name");
        String email = r.text("email").toLowerCase(Locale.ROOT);
        String password = r.text("password");
        if (name.isEmpty()) throw new Failure(422, "The name field is required.");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Failure(422, "The email must be a valid email address.");
        if (byEmail(email) != null) throw new Failure(422, "The email has already been taken.");
        checkPassword(password);
        User user = new User();
        user.id = nextId++;
        user.name = name;
        user.email = email;
        setPassword(user, password);
        users.put(user.id, user);
        return Reply.json(map("message", "Your account has been created.", "data", session(user)));
    }

    private Reply login(Request r) throws Failure {
        String email = (r.body.containsKey("username") ? r.text("username") : r.text("email")).toLowerCase(Locale.ROOT);
        User user = byEmail(email);
        if (user == null || !hash(user.salt, r.text("password")).equals(user.passwordHash)) {
            throw new Failure(422, "These credentials do not match our records.");
        }
        return Reply.json(map("message", "Logged in.", "data", session(user)));
    }

    /**
     * Sign-in with a Google ID token: the account is the token's email (made on first sign-in). The
     * stand-in reads the token's claims but cannot check Google's signature here.
     */
    @SuppressWarnings("unchecked")
    private Reply loginGoogle(Request r) throws Failure {
        Map<String, Object> claims;
        try {
            // Only the token's middle (payload) segment is base64url-decoded and parsed. A Google
            // ID token verifier also checks the signature against Google's public keys and checks
            // the audience and issuer claims. This code checks none of these, so any well-formed
            // token whose payload has an email claim signs in, or creates, that account.
            String payload = r.text("token").split("\\.")[1];
            claims = (Map<String, Object>) StubServer.JSON.fromJson(new String(Base64.getUrlDecoder().decode(payload), StandardCharsets.UTF_8), Object.class);
        } catch (RuntimeException e) {
            throw new Failure(422, "The Google token is invalid.");
        }
        Object email = claims.get("email");
        Object exp = claims.get("exp");
        if (!(email instanceof String) || exp instanceof Long && (Long) exp < server.now()) {
            throw new Failure(422, "The Google token is invalid.");
        }
        User user = byEmail(((String) email).toLowerCase(Locale.ROOT));
        if (user == null) {
            user = new User();
            user.id = nextId++;
            user.email = ((String) email).toLowerCase(Locale.ROOT);
            user.name = claims.get("name") instanceof String ? (String) claims.get("name") : user.email;
            setPassword(user, token());
            users.put(user.id, user);
        }
        return Reply.json(map("message", "Logged in.", "data", session(user)));
    }

    private Reply refresh(Request r) throws Failure {
        Token old = refreshTokens.remove(r.text("refresh_token"));
        if (old == null || old.expires < server.now() || !users.containsKey(old.userId)) {
            throw new Failure(401, "The refresh token is invalid.");
        }
        accessTokens.remove(old.pair);
        Map<String, Object> data = session(users.get(old.userId));
        data.remove("user");
        return Reply.json(map("data", data));
    }

    private Reply forgotPassword(Request r) throws Failure {
        User user = byEmail(r.text("email").toLowerCase(Locale.ROOT));
        if (user == null) throw new Failure(422, "We can't find a user with that email address.");
        String code;
        do {
            code = String.format("%06d", random.nextInt(1_000_000));
        } while (resetCodes.containsKey(code));
        resetCodes.put(code, new Token(user.id, server.now() + CODE_SECONDS, null));
        server.mail(user.email, "Your password reset code is " + code);
        return Reply.json(message("We have emailed your password reset code."));
    }

    private Reply checkCode(Request r) throws Failure {
        code(r);
        return Reply.json(message("The code is valid."));
    }

    private Reply resetPassword(Request r) throws Failure {
        Token code = code(r);
        String password = r.text("password");
        checkPassword(password);
        if (!password.equals(r.text("password_confirmation"))) throw new Failure(422, "The password confirmation does not match.");
        resetCodes.remove(r.text("verify_code"));
        User user = users.get(code.userId);
        setPassword(user, password);
        signOut(user.id);
        return Reply.json(message("Your password has been reset."));
    }

    private Reply logout(Request r) throws Failure {
        user(r);
        Token token = accessTokens.remove(bearer(r));
        refreshTokens.remove(token.pair);
        return Reply.json(message("You have been logged out."));
    }

    private Reply editUser(Request r) throws Failure {
        User user = user(r);
        if (r.text("name").isEmpty()) throw new Failure(422, "The name field is required.");
        user.name = r.text("name");
        return Reply.json(map("message", "Your profile has been updated.", "data", userJson(user)));
    }

    private Reply deleteUser(Request r) throws Failure {
        User user = user(r);
        signOut(user.id);
        users.remove(user.id);
        playlists.values().removeIf(p -> p.userId == user.id);
        return Reply.json(message("Your account has been deleted."));
    }

    private Reply updatePassword(Request r) throws Failure {
        User user = user(r);
        if (!hash(user.salt, r.text("old_password")).equals(user.passwordHash)) {
            throw new Failure(422, "The old password is incorrect.");
        }
        checkPassword(r.text("new_password"));
        setPassword(user, r.text("new_password"));
        return Reply.json(message("Your password has been changed."));
    }

    // --- videos ---

    /** The keywords most searched in area_code, with the videos most chosen from them. */
    private Reply mostKeywords(Request r) {
        String area = r.query.getOrDefault("area_code", "");
        Map<String, Integer> keywords = new LinkedHashMap<>();
        Map<String, Integer> chosen = new LinkedHashMap<>();
        Map<String, Map<String, Object>> videos = new HashMap<>();
        for (Map<String, Object> s : searches) {
            if (!area.isEmpty() && !area.equals(s.get("area_code"))) continue;
            keywords.merge(((String) s.get("keyword")).toLowerCase(Locale.ROOT), 1, Integer::sum);
            String id = (String) s.get("youtube_id");
            if (id == null || id.isEmpty()) continue;
            chosen.merge(id, 1, Integer::sum);
            Map<String, Object> fields = s.get("youtube") != null ? asMap(s.get("youtube")) : catalogueVideo(r.base, id);
            if (fields != null) videos.put(id, fields);
        }
        int page = r.number("page", 1);
        int perPage = r.number("per_page", 10);
        List<Object> keywordList = new ArrayList<>();
        for (String k : ranked(keywords)) keywordList.add(map("keyword", k, "count", keywords.get(k)));
        List<Object> videoList = new ArrayList<>();
        for (String id : ranked(chosen)) {
            Map<String, Object> v = videos.get(id);
            if (v == null) continue;
            videoList.add(map("id", videoId(id), "title", v.get("title"), "youtube_id", id, "duration", v.get("duration"),
                    "short_description", "", "description", v.get("description"), "image", v.get("image")));
        }
        return Reply.json(map("data", map("keywords", StubServer.page(keywordList, page, perPage),
                "videos", StubServer.page(videoList, 1, perPage)), "pagination", StubServer.pagination(keywordList.size(), page, perPage)));
    }

    /** Records a search (keyword, the video chosen from it, area_code); a signed-in user is optional. */
    private Reply recordSearch(Request r) throws Failure {
        String keyword = r.text("keyword");
        if (keyword.isEmpty()) throw new Failure(422, "The keyword field is required.");
        Map<String, Object> youtube = asMap(r.body.get("youtube"));
        String id = youtube == null ? "" : String.valueOf(youtube.getOrDefault("youtube_id", ""));
        String area = r.text("area_code").isEmpty() ? "VN" : r.text("area_code");
        searches.add(map("keyword", keyword, "area_code", area, "youtube_id", id, "youtube", youtube));
        return Reply.json(map("message", "The search has been saved.", "data", map("keyword", keyword, "area_code", area)));
    }

    private Reply watch(Request r) throws Failure {
        User user = user(r);
        Map<String, Object> entry = entry(r, user);
        entry.put("hashtags", r.body.get("hashtags") instanceof List ? r.body.get("hashtags") : new ArrayList<>());
        user.watched.remove(entry.get("youtube_id"));
        user.watched.put((String) entry.get("youtube_id"), entry);
        return Reply.json(map("message", "Saved to your history.", "data", entry));
    }

    private Reply favourite(Request r) throws Failure {
        User user = user(r);
        String id = r.text("youtube_id");
        if (!user.favourites.containsKey(id)) {
            Map<String, Object> entry = entry(r, user);
            entry.put("type", number(r.text("type")));
            user.favourites.put(id, entry);
        }
        return Reply.json(map("message", "Added to your favourites.", "data", user.favourites.get(id)));
    }

    /** Favourite (an album) or follow (an artist): both are kept per user, keyed by youtube_id. */
    private Reply follow(Request r) throws Failure {
        User user = user(r);
        String id = r.text("youtube_id");
        if (id.isEmpty()) throw new Failure(422, "The youtube id field is required.");
        if (!user.follows.containsKey(id)) {
            String now = now();
            user.follows.put(id, map("id", nextId++, "title", r.text("title"), "youtube_id", id, "user_id", user.id,
                    "short_description", "", "description", r.text("description"), "type", number(r.text("type")),
                    "kind", r.groups[0], "area_codes", "", "all_countries", 1, "image", r.text("image"),
                    "created_at", now, "updated_at", now));
        }
        return Reply.json(map("message", "Saved to your library.", "data", user.follows.get(id)));
    }

    private Reply manifest(Request r) throws Failure {
        user(r);
        Map<String, Object> v = server.find("videos", r.groups[0]);
        String quality = r.groups[1];
        if (v == null || !strings(v, "qualities").contains(quality)) throw new Failure(404, "Stream not found.");
        String path = "media/" + v.get("id") + "-" + quality + ".wav";
        if (!r.text("data").endsWith("/" + path)) throw new Failure(422, "The link is not a stream of this video.");
        return Reply.json(map("url", r.base + path));
    }

    // --- catalogue ---

    private Reply popularArtists(Request r) {
        String area = r.query.getOrDefault("area_code", "");
        String search = r.query.getOrDefault("search", "").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> c : server.list("channels")) {
            if (!area.isEmpty() && !strings(c, "area_codes").contains(area)) continue;
            if (!((String) c.get("title")).toLowerCase(Locale.ROOT).contains(search)) continue;
            found.add(c);
        }
        found.sort((a, b) -> followers(b.get("id")) - followers(a.get("id")));
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> c : found) {
            items.add(map("id", server.list("channels").indexOf(c) + 1, "title", c.get("title"), "youtube_id", c.get("id"),
                    "image", map("url", r.base + "thumb/" + c.get("id") + ".png"), "description", c.get("description"),
                    "type", 4, "followers", followers(c.get("id")), "created_at", c.get("published"), "updated_at", c.get("published")));
        }
        return paged(r, items, 20);
    }

    private Reply charts(Request r) {
        String area = r.query.getOrDefault("area_code", "");
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> chart : server.list("charts")) {
            if (!area.isEmpty() && !area.equals(chart.get("area_code"))) continue;
            items.add(map("id", chart.get("id"), "charts_country_id", chart.get("id"), "title", chart.get("title"),
                    "area_code", chart.get("area_code"), "count", strings(chart, "videos").size(),
                    "image", map("url", r.base + "thumb/chart" + chart.get("id") + ".png"),
                    "created_at", chart.get("published"), "updated_at", chart.get("published")));
        }
        return paged(r, items, 20);
    }

    private Reply chartVideos(Request r) throws Failure {
        Map<String, Object> chart = server.find("charts", r.groups[0]);
        if (chart == null) throw new Failure(404, "Chart not found.");
        List<Object> items = new ArrayList<>();
        int rank = 1;
        for (String id : strings(chart, "videos")) {
            items.add(map("id", rank, "rank", rank++, "video", videoJson(catalogueVideo(r.base, id))));
        }
        return paged(r, items, 20);
    }

    /** Hashtags by use: the catalogue's keywords and those of every video users watched. */
    private Reply hashtags(Request r) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> v : server.list("videos")) {
            for (String k : strings(v, "keywords")) counts.merge(k.toLowerCase(Locale.ROOT), 1, Integer::sum);
        }
        for (User user : users.values()) {
            for (Map<String, Object> entry : user.watched.values()) {
                for (Object k : (List<?>) entry.get("hashtags")) counts.merge(String.valueOf(k).toLowerCase(Locale.ROOT), 1, Integer::sum);
            }
        }
        List<Object> items = new ArrayList<>();
        int id = 1;
        for (String k : ranked(counts)) items.add(map("id", id++, "title", k, "count", counts.get(k)));
        int page = r.number("page", 1);
        int perPage = r.number("per_page", 10);
        return Reply.json(map("data", map("items", StubServer.page(items, page, perPage),
                "pagination", StubServer.pagination(items.size(), page, perPage))));
    }

    // --- own playlists ---

    /** The user's playlists, and (unless type is 1) the albums and artists they follow; keyword filters titles. */
    private Reply myPlaylists(Request r) throws Failure {
        User user = user(r);
        String keyword = r.query.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
        boolean onlyPlaylists = "1".equals(r.query.get("type"));
        int page = r.number("page", 1);
        int perPage = r.number("per_page", 20);
        List<Object> own = new ArrayList<>();
        for (Playlist p : playlists.values()) {
            if (p.userId == user.id && p.title.toLowerCase(Locale.ROOT).contains(keyword)) own.add(playlistJson(p));
        }
        List<Object> albums = new ArrayList<>();
        List<Object> artists = new ArrayList<>();
        if (!onlyPlaylists) {
            for (Map<String, Object> f : user.follows.values()) {
                if (!((String) f.get("title")).toLowerCase(Locale.ROOT).contains(keyword)) continue;
                ("favorite".equals(f.get("kind")) ? albums : artists).add(f);
            }
        }
        return Reply.json(map("data", map("playlists", StubServer.page(own, page, perPage),
                "albums", StubServer.page(albums, page, perPage), "artists", StubServer.page(artists, page, perPage))));
    }

    private Reply createPlaylist(Request r) throws Failure {
        User user = user(r);
        if (r.text("title").isEmpty()) throw new Failure(422, "The title field is required.");
        Playlist p = new Playlist();
        p.id = nextId++;
        p.userId = user.id;
        p.title = r.text("title");
        p.created = p.updated = now();
        playlists.put(p.id, p);
        return Reply.json(map("message", "The playlist has been created.", "data", playlistJson(p)));
    }

    private Reply renamePlaylist(Request r) throws Failure {
        Playlist p = playlist(r, r.groups[0]);
        if (r.text("title").isEmpty()) throw new Failure(422, "The title field is required.");
        p.title = r.text("title");
        p.updated = now();
        return Reply.json(map("message", "The playlist has been updated.", "data", playlistJson(p)));
    }

    /** Adds body.video to every playlist of body.playlistId (the user's own). */
    private Reply addToPlaylists(Request r) throws Failure {
        User user = user(r);
        Map<String, Object> video = asMap(r.body.get("video"));
        String id = video == null ? "" : String.valueOf(video.getOrDefault("youtube_id", "")).trim();
        if (id.isEmpty() || id.equals("null")) throw new Failure(422, "The video youtube id field is required.");
        Object ids = r.body.get("playlistId");
        if (!(ids instanceof List) || ((List<?>) ids).isEmpty()) throw new Failure(422, "The playlist id field is required.");
        List<Playlist> targets = new ArrayList<>();
        for (Object pid : (List<?>) ids) targets.add(playlist(r, String.valueOf(pid)));
        List<Object> data = new ArrayList<>();
        for (Playlist p : targets) {
            if (!p.videos.containsKey(id)) {
                Map<String, Object> entry = map("id", nextId++, "youtube_id", id, "title", video.get("title"),
                        "description", video.get("description"), "image", video.get("image"), "duration", video.get("duration"),
                        "created_at", now());
                p.videos.put(id, entry);
                p.updated = now();
            }
            data.add(playlistJson(p));
        }
        return Reply.json(map("message", "The video has been added.", "data", data));
    }

    private Reply playlistVideos(Request r) throws Failure {
        Playlist p = playlist(r, r.groups[0]);
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> v : p.videos.values()) items.add(map("id", v.get("id"), "playlist_id", p.id, "video", videoJson(v)));
        return Reply.json(map("data", items));
    }

    // --- helpers ---

    /** The signed-in user of the request's bearer token; 401 when it is missing, unknown or expired. */
    private User user(Request r) throws Failure {
        Token token = accessTokens.get(bearer(r));
        if (token == null || token.expires < server.now() || !users.containsKey(token.userId)) {
            throw new Failure(401, UNAUTHENTICATED);
        }
        return users.get(token.userId);
    }

    private static String bearer(Request r) {
        String header = r.authorization == null ? "" : r.authorization.trim();
        return header.contains(" ") ? header.substring(header.lastIndexOf(' ') + 1) : header;
    }

    private Playlist playlist(Request r, String id) throws Failure {
        User user = user(r);
        Playlist p = null;
        try {
            p = playlists.get(Long.parseLong(id));
        } catch (NumberFormatException ignored) {
            // not an id of this server
        }
        if (p == null || p.userId != user.id) throw new Failure(404, "Playlist not found.");
        return p;
    }

    private Token code(Request r) throws Failure {
        Token code = resetCodes.get(r.text("verify_code"));
        if (code == null || code.expires < server.now() || !users.containsKey(code.userId)) {
            throw new Failure(422, "The verification code is invalid or has expired.");
        }
        return code;
    }

    private User byEmail(String email) {
        for (User user : users.values()) {
            if (user.email.equals(email)) return user;
        }
        return null;
    }

    private static void checkPassword(String password) throws Failure {
        if (password.length() < 6) throw new Failure(422, "The password must be at least 6 characters.");
    }

    private void setPassword(User user, String password) {
        user.salt = token();
        user.passwordHash = hash(user.salt, password);
    }

    private static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** New tokens for the user, in the keys of the app's UserModel. */
    private Map<String, Object> session(User user) {
        String access = token();
        String refresh = token();
        accessTokens.put(access, new Token(user.id, server.now() + ACCESS_SECONDS, refresh));
        refreshTokens.put(refresh, new Token(user.id, server.now() + REFRESH_SECONDS, access));
        return map("token_type", "Bearer", "access_token", access, "refresh_token", refresh,
                "expires_in", ACCESS_SECONDS, "user", userJson(user));
    }

    private void signOut(long userId) {
        accessTokens.values().removeIf(t -> t.userId == userId);
        refreshTokens.values().removeIf(t -> t.userId == userId);
    }

    private static Map<String, Object> userJson(User user) {
        return map("id", user.id, "name", user.name, "email", user.email, "avatar_url", null);
    }

    /** A per-user record of the video in the request body (youtube_id, title, description, image, duration). */
    private Map<String, Object> entry(Request r, User user) throws Failure {
        String id = r.text("youtube_id");
        if (id.isEmpty()) throw new Failure(422, "The youtube id field is required.");
        Map<String, Object> video = map("youtube_id", id, "title", r.text("title"), "description", r.text("description"),
                "image", r.text("image"), "duration", number(r.text("duration")));
        return map("id", nextId++, "user_id", user.id, "youtube_id", id, "created_at", now(), "video", videoJson(video));
    }

    /** A video as the API lists it; the image is an object with its url. */
    private Map<String, Object> videoJson(Map<String, Object> v) {
        String id = (String) v.get("youtube_id");
        return map("id", videoId(id), "title", v.get("title"), "youtube_id", id, "short_description", "",
                "description", v.get("description"), "duration", v.get("duration"), "image", map("url", v.get("image")));
    }

    private Map<String, Object> catalogueVideo(String base, String id) {
        Map<String, Object> v = server.find("videos", id);
        if (v == null) return null;
        return map("youtube_id", id, "title", v.get("title"), "description", v.get("description"),
                "image", base + "thumb/" + id + ".png", "duration", v.get("seconds"));
    }

    private Map<String, Object> playlistJson(Playlist p) {
        Object image = p.videos.isEmpty() ? "" : p.videos.values().iterator().next().get("image");
        return map("id", p.id, "title", p.title, "youtube_id", null, "user_id", p.userId, "count", p.videos.size(),
                "short_description", "", "description", "", "type", 1, "area_codes", "", "all_countries", 1,
                "image", image, "created_at", p.created, "updated_at", p.updated);
    }

    private long videoId(String youtubeId) {
        return videoIds.computeIfAbsent(youtubeId, k -> (long) videoIds.size() + 1);
    }

    private int followers(Object channelId) {
        int n = 0;
        for (User user : users.values()) if (user.follows.containsKey(String.valueOf(channelId))) n++;
        return n;
    }

    /** Newest first, one page, with the pagination block. */
    private static Reply list(Request r, Map<String, Map<String, Object>> entries) {
        List<Object> items = new ArrayList<>(entries.values());
        Collections.reverse(items);
        String search = r.query.getOrDefault("search", "").toLowerCase(Locale.ROOT);
        items.removeIf(e -> !String.valueOf(asMap(asMap(e).get("video")).get("title")).toLowerCase(Locale.ROOT).contains(search));
        return paged(r, items, 20);
    }

    private static Reply paged(Request r, List<Object> items, int defaultPerPage) {
        int page = r.number("page", 1);
        int perPage = r.number("per_page", defaultPerPage);
        return Reply.json(map("data", StubServer.page(items, page, perPage), "pagination", StubServer.pagination(items.size(), page, perPage)));
    }

    private static Reply remove(Map<String, Map<String, Object>> entries, String key, String missing) throws Failure {
        if (entries.remove(key) == null) throw new Failure(404, missing);
        return Reply.json(message("Removed."));
    }

    private static List<String> ranked(Map<String, Integer> counts) {
        List<String> keys = new ArrayList<>(counts.keySet());
        keys.sort((a, b) -> counts.get(b) - counts.get(a));
        return keys;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : null;
    }

    private static Object number(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return text;
        }
    }

    private String now() {
        return Instant.ofEpochSecond(server.now()).toString();
    }
}
