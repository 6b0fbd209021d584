// Search on the video site. init(keyword, type, token): type "0" all, "1" videos, "2" albums,
// "3" lives, "4" artists; a token (from the page before) continues that search. parseResults
// returns {data: {videos: {<n>: item}, token}} with items of type 0 (video), 2 (live), 1 (album)
// or 4 (artist).
var SITE = "https://www.video.example";
var TYPES = { "0": "all", "1": "video", "2": "playlist", "3": "live", "4": "channel" };

function init(keyword, type, token) {
    var query = token ? "token=" + encodeURIComponent(token)
                      : "q=" + encodeURIComponent(keyword) + "&type=" + (TYPES[type] || "all");
    return get("parseResults", SITE + "/results?" + query);
}

function parseResults(response, request) {
    var page = read(response);
    if (page === null) return null;
    var items = page.items.map(function (item) {
        if (item.kind === "playlist") {
            return { type: 1, playlistId: item.id, title: item.title, count: String(item.videoCount),
                     description: item.description, thumbnail: item.thumbnail,
                     createdAt: item.published, updatedAt: item.published };
        }
        if (item.kind === "channel") {
            return { type: 4, channelId: item.id, title: item.title, content: item.description,
                     thumbnail: item.thumbnail, createdAt: item.published, updatedAt: item.published };
        }
        return video(item);
    });
    return { data: { videos: items, token: page.next } };
}

function video(item) {
    return { type: item.live ? 2 : 0, title: item.title, videoId: item.id, time: item.live ? "" : time(item.lengthSeconds),
             channelId: item.channelId, content: item.channelTitle, thumbnail: item.thumbnail, liveVideo: item.live };
}

// Seconds as m:ss, or h:mm:ss from an hour up.
function time(seconds) {
    var h = Math.floor(seconds / 3600), m = Math.floor(seconds % 3600 / 60), s = seconds % 60;
    var ss = (s < 10 ? "0" : "") + s;
    return h > 0 ? h + ":" + (m < 10 ? "0" : "") + m + ":" + ss : m + ":" + ss;
}

function get(next, url) {
    return { "function": next, data: { method: "GET", url: url, headers: { "Accept": "application/json" }, data: "" } };
}

// The response as JSON, or null when the request failed (the host hands over "Error: ...").
function read(response) {
    if (response.indexOf("Error:") === 0) return null;
    try {
        return JSON.parse(response);
    } catch (e) {
        return null;
    }
}
