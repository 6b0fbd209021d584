// The lyrics of a song on the video site. init(videoId, name) returns {data: "<lyrics>"}, or
// nothing (null) when the site has none.
var SITE = "https://www.video.example";

function init(videoId, name) {
    return get("parseLyrics", SITE + "/lyrics?v=" + encodeURIComponent(videoId) + "&q=" + encodeURIComponent(name));
}

function parseLyrics(response, request) {
    var found = read(response);
    if (found === null) return null;
    return { data: found.lyrics };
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
