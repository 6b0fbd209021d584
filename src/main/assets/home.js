// Home sections of the video site. init(hl, gl) asks for the home feed; parseHome returns
// {data: {<n>: {title, playlist: {<n>: {playlistId, title, count, content, thumbnail, type: 1}}}}}.
var SITE = "https://www.video.example";

function init(hl, gl) {
    return get("parseHome", SITE + "/feed/home?hl=" + encodeURIComponent(hl) + "&gl=" + encodeURIComponent(gl));
}

function parseHome(response, request) {
    var feed = read(response);
    if (feed === null) return null;
    var sections = feed.sections.map(function (section) {
        return {
            title: section.title,
            playlist: section.items.map(function (item) {
                return { playlistId: item.id, title: item.title, count: String(item.videoCount),
                         content: item.channelTitle, thumbnail: item.thumbnail, type: 1 };
            })
        };
    });
    return { data: sections };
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
