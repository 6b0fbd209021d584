// A playlist of the video site, a page at a time. init(playlistId, token): the first page, or with
// a token (from the page before; playlistId is then "") the next. parsePlaylist returns
// {data: {videos: {<n>: video}, token}}, token "" on the last page.
var SITE = "https://www.video.example";

function init(playlistId, token) {
    var query = token ? "token=" + encodeURIComponent(token) : "list=" + encodeURIComponent(playlistId);
    return get("parsePlaylist", SITE + "/playlist?" + query);
}

function parsePlaylist(response, request) {
    var page = read(response);
    if (page === null) return null;
    return { data: { videos: page.items.map(video), token: page.next } };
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
