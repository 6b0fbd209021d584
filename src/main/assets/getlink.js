// The stream links of a video on the video site. init(videoId, client) posts to the player
// endpoint; parsePlayer returns {data: {keywords: {<n>: keyword}, links: {audio: url,
// quality: {<label>: url}, Auto: url}}}.
var SITE = "https://www.video.example";

function init(videoId, client) {
    return { "function": "parsePlayer",
             data: { method: "POST", url: SITE + "/player", headers: { "Content-Type": "application/json" },
                     data: JSON.stringify({ videoId: videoId }) } };
}

function parsePlayer(response, request) {
    var player = read(response);
    if (player === null) return null;
    var quality = {};
    player.formats.forEach(function (format) {
        quality[format.quality] = format.url;
    });
    return { data: { keywords: player.keywords, links: { audio: player.audio.url, quality: quality, Auto: player.adaptive } } };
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
