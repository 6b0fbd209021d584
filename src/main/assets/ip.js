// The country and address of this device from an IP lookup: init(hl, gl) returns
// {countryCode, query}, or nothing (null) when the lookup fails.
var LOOKUP = "https://ip.video.example/json";

function init(hl, gl) {
    return get("parseLookup", LOOKUP);
}

function parseLookup(response, request) {
    var found = read(response);
    if (found === null) return null;
    return { countryCode: found.countryCode, query: found.query };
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
