/*
 * Answers every page from the fixed lists in data.json rather than from live content: search is a
 * case-insensitive substring test, lists come in pages of five behind Base64 tokens, and each
 * stream link points back to a WAV tone on this same server.
 */
package server;

import static server.StubServer.map;
import static server.StubServer.strings;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import server.StubServer.Failure;
import server.StubServer.Reply;
import server.StubServer.Request;

/**
 * The video site the data scripts (src/main/assets/*.js) read, answering JSON from data.json: home
 * feed, search, playlists, channels, stream links, up next, lyrics, hashtags, podcasts; also the IP
 * lookup, the search suggestions (in the JSONP form SearchViewModel parses) and the media: streams
 * as WAV, thumbnails as PNG.
 */
final class Site {
    private static final int PAGE = 5;
    private final StubServer server;

    Site(StubServer server) {
        this.server = server;
        server.route("GET", "/feed/home", this::home);
        server.route("GET", "/results", this::search);
        server.route("GET", "/playlist", this::playlist);
        server.route("GET", "/channel/([^/]+)/(videos|playlists)", this::channel);
        server.route("POST", "/player", this::player);
        server.route("GET", "/next", this::next);
        server.route("GET", "/lyrics", this::lyrics);
        server.route("GET", "/hashtag/([^/]+)", this::hashtag);
        server.route("GET", "/podcasts", this::podcasts);
        server.route("GET", "/json", this::ip);
        server.route("GET", "/complete/search", this::suggestions);
        server.route("GET", "/media/([^/]+)-([^/-]+)\\.wav", this::media);
        server.route("GET", "/thumb/([^/]+)\\.png", r -> new Reply(200, "image/png", Media.png(r.groups[0])));
    }

    // --- items as the site lists them ---

    Map<String, Object> video(String base, Map<String, Object> v) {
        Map<String, Object> channel = server.find("channels", v.get("channel"));
        return map("kind", "video", "id", v.get("id"), "title", v.get("title"), "channelId", channel.get("id"),
                "channelTitle", channel.get("title"), "lengthSeconds", v.get("seconds"), "live", v.get("live"),
                "thumbnail", base + "thumb/" + v.get("id") + ".png");
    }

    private Map<String, Object> playlistItem(String base, Map<String, Object> p) {
        Map<String, Object> channel = server.find("channels", p.get("channel"));
        return map("kind", "playlist", "id", p.get("id"), "title", p.get("title"), "channelTitle", channel.get("title"),
                "description", p.get("description"), "videoCount", strings(p, "videos").size(),
                "published", p.get("published"), "thumbnail", base + "thumb/" + p.get("id") + ".png");
    }

    private Map<String, Object> channelItem(String base, Map<String, Object> c) {
        return map("kind", "channel", "id", c.get("id"), "title", c.get("title"), "description", c.get("description"),
                "published", c.get("published"), "thumbnail", base + "thumb/" + c.get("id") + ".png");
    }

    private List<Object> videos(String base, List<String> ids) {
        List<Object> items = new ArrayList<>();
        for (String id : ids) items.add(video(base, video(id)));
        return items;
    }

    private Map<String, Object> video(String id) {
        Map<String, Object> v = server.find("videos", id);
        if (v == null) throw new IllegalStateException("data.json names an unknown video " + id);
        return v;
    }

    // --- pages ---

    private Reply home(Request r) {
        List<Object> sections = new ArrayList<>();
        for (Map<String, Object> section : server.list("home")) {
            List<Object> items = new ArrayList<>();
            for (String id : strings(section, "playlists")) items.add(playlistItem(r.base, server.find("playlists", id)));
            sections.add(map("title", section.get("title"), "items", items));
        }
        return Reply.json(map("sections", sections));
    }

    /** q and type (all, video, live, playlist, channel), or the token of the page before. */
    private Reply search(Request r) throws Failure {
        String q = r.query.getOrDefault("q", "");
        String type = r.query.getOrDefault("type", "all");
        int offset = 0;
        String token = r.query.getOrDefault("token", "");
        if (!token.isEmpty()) {
            String[] parts = unpack(token);
            q = parts[0];
            type = parts[1];
            offset = Integer.parseInt(parts[2]);
        }
        String needle = q.toLowerCase(Locale.ROOT);
        List<Object> found = new ArrayList<>();
        if (type.equals("all") || type.equals("video") || type.equals("live")) {
            for (Map<String, Object> v : server.list("videos")) {
                boolean live = Boolean.TRUE.equals(v.get("live"));
                if (type.equals("video") && live || type.equals("live") && !live) continue;
                String channel = (String) server.find("channels", v.get("channel")).get("title");
                if (matches(needle, (String) v.get("title"), channel, String.join(" ", strings(v, "keywords")))) {
                    found.add(video(r.base, v));
                }
            }
        }
        if (type.equals("all") || type.equals("playlist")) {
            for (Map<String, Object> p : server.list("playlists")) {
                if (matches(needle, (String) p.get("title"), (String) server.find("channels", p.get("channel")).get("title"))) {
                    found.add(playlistItem(r.base, p));
                }
            }
        }
        if (type.equals("all") || type.equals("channel")) {
            for (Map<String, Object> c : server.list("channels")) {
                if (matches(needle, (String) c.get("title"))) found.add(channelItem(r.base, c));
            }
        }
        String next = offset + PAGE < found.size() ? pack(q, type, String.valueOf(offset + PAGE)) : "";
        return Reply.json(map("items", StubServer.page(found, offset / PAGE + 1, PAGE), "next", next));
    }

    /** list (a playlist id), or the token of the page before. */
    private Reply playlist(Request r) throws Failure {
        String id = r.query.getOrDefault("list", "");
        int offset = 0;
        String token = r.query.getOrDefault("token", "");
        if (!token.isEmpty()) {
            String[] parts = unpack(token);
            id = parts[0];
            offset = Integer.parseInt(parts[2]);
        }
        Map<String, Object> p = server.find("playlists", id);
        if (p == null) throw new Failure(404, "Playlist not found.");
        List<String> ids = strings(p, "videos");
        String next = offset + PAGE < ids.size() ? pack(id, "playlist", String.valueOf(offset + PAGE)) : "";
        return Reply.json(map("id", id, "title", p.get("title"),
                "items", videos(r.base, StubServer.page(ids, offset / PAGE + 1, PAGE)), "next", next));
    }

    private Reply channel(Request r) throws Failure {
        Map<String, Object> c = server.find("channels", r.groups[0]);
        if (c == null) throw new Failure(404, "Channel not found.");
        List<Object> items = new ArrayList<>();
        if (r.groups[1].equals("videos")) {
            for (Map<String, Object> v : server.list("videos")) {
                if (c.get("id").equals(v.get("channel"))) items.add(video(r.base, v));
            }
        } else {
            for (Map<String, Object> p : server.list("playlists")) {
                if (c.get("id").equals(p.get("channel"))) items.add(playlistItem(r.base, p));
            }
        }
        return Reply.json(map("channel", channelItem(r.base, c), "items", items));
    }

    /** The streams of a video (body {"videoId"}): one per quality, audio only, and adaptive. */
    private Reply player(Request r) throws Failure {
        Map<String, Object> v = server.find("videos", r.text("videoId"));
        if (v == null) throw new Failure(404, "Video unavailable.");
        String media = r.base + "media/" + v.get("id") + "-";
        List<Object> formats = new ArrayList<>();
        // Each quality's link is only another WAV tone, whose pitch follows the video id and
        // quality together, so choosing a quality changes the sound rather than any picture or bit
        // rate.
        for (String quality : strings(v, "qualities")) formats.add(map("quality", quality, "url", media + quality + ".wav"));
        return Reply.json(map("videoId", v.get("id"), "keywords", v.get("keywords"), "formats", formats,
                "audio", map("url", media + "audio.wav"), "adaptive", media + "auto.wav"));
    }

    /** Up next: the other videos of the channel, then those sharing a keyword. */
    private Reply next(Request r) throws Failure {
        Map<String, Object> v = server.find("videos", r.query.getOrDefault("v", ""));
        if (v == null) throw new Failure(404, "Video unavailable.");
        Set<String> ids = new LinkedHashSet<>();
        for (Map<String, Object> other : server.list("videos")) {
            if (other.get("channel").equals(v.get("channel"))) ids.add((String) other.get("id"));
        }
        for (Map<String, Object> other : server.list("videos")) {
            for (String keyword : strings(v, "keywords")) {
                if (strings(other, "keywords").contains(keyword)) ids.add((String) other.get("id"));
            }
        }
        ids.remove(v.get("id"));
        return Reply.json(map("items", videos(r.base, new ArrayList<>(ids))));
    }

    /** The lyrics of the video v, or of the song whose title is q. */
    private Reply lyrics(Request r) throws Failure {
        String name = r.query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        for (Map<String, Object> v : server.list("videos")) {
            boolean same = v.get("id").equals(r.query.get("v"))
                    || !name.isEmpty() && name.equals(((String) v.get("title")).toLowerCase(Locale.ROOT));
            if (same && v.get("lyrics") != null) return Reply.json(map("title", v.get("title"), "lyrics", v.get("lyrics")));
        }
        throw new Failure(404, "No lyrics found.");
    }

    private Reply hashtag(Request r) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> v : server.list("videos")) {
            for (String keyword : strings(v, "keywords")) {
                if (keyword.equalsIgnoreCase(r.groups[0])) ids.add((String) v.get("id"));
            }
        }
        return Reply.json(map("hashtag", r.groups[0], "items", videos(r.base, ids)));
    }

    private Reply podcasts(Request r) {
        Map<String, Object> p = server.find("playlists", server.data.get("podcasts"));
        return Reply.json(map("items", videos(r.base, strings(p, "videos"))));
    }

    /** The IP lookup: the caller's address and a country code (the stand-in has no address table). */
    private Reply ip(Request r) {
        return Reply.json(map("status", "success", "countryCode", server.data.get("ip_country"), "query", r.remote));
    }

    /** Up to ten titles, channel names and keywords holding q, as callback(["q",[["s",0],...],{}]). */
    private Reply suggestions(Request r) {
        String q = r.query.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        Set<String> found = new LinkedHashSet<>();
        if (!q.isEmpty()) {
            List<String> words = new ArrayList<>();
            for (Map<String, Object> v : server.list("videos")) {
                words.add((String) v.get("title"));
                words.addAll(strings(v, "keywords"));
            }
            for (Map<String, Object> c : server.list("channels")) words.add((String) c.get("title"));
            for (String word : words) {
                String lower = word.toLowerCase(Locale.ROOT);
                if (lower.contains(q) && found.size() < 10) found.add(lower);
            }
        }
        List<Object> pairs = new ArrayList<>();
        for (String s : found) pairs.add(List.of(s, 0));
        String callback = r.query.getOrDefault("callback", "callback");
        String text = callback + "(" + StubServer.JSON.toJson(List.of(q, pairs, map("k", 1))) + ")";
        return new Reply(200, "text/javascript; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private Reply media(Request r) throws Failure {
        Map<String, Object> v = server.find("videos", r.groups[0]);
        String quality = r.groups[1];
        if (v == null || !(quality.equals("audio") || quality.equals("auto") || strings(v, "qualities").contains(quality))) {
            throw new Failure(404, "Stream not found.");
        }
        // A song's audio ends within a second; a video stream lasts long enough to seek in.
        return new Reply(200, "audio/wav", Media.wav(r.groups[0] + "-" + quality, quality.equals("audio") ? 1 : 30));
    }

    // --- helpers ---

    private static boolean matches(String needle, String... texts) {
        for (String text : texts) {
            if (text.toLowerCase(Locale.ROOT).contains(needle)) return true;
        }
        return false;
    }

    /** Continuation tokens: what to list and from where, as opaque text. */
    private static String pack(String what, String type, String offset) {
        String text = what + "\n" + type + "\n" + offset;
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String[] unpack(String token) throws Failure {
        try {
            String[] parts = new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8).split("\n", -1);
            Integer.parseInt(parts[2]);
            return parts;
        } catch (RuntimeException e) {
            throw new Failure(400, "Bad continuation token.");
        }
    }
}
