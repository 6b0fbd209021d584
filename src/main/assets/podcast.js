// The podcasts of the video site: init() returns {data: {videos: {<n>: video}}}.
var SITE = "https://www.video.example";

function init() {
    return get("parsePodcasts", SITE + "/podcasts");
}

function parsePodcasts(response, request) {
    var page = read(response);
    if (page === null) return null;
    return { data: { videos: page.items.map(video) } };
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
