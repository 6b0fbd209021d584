/*
 * Converts colon-separated durations to a count of seconds and back. It also formats millisecond
 * positions as clock strings.
 */
package com.norvovio.etube.feature.utils.other

fun convertToSeconds(timeString: String): Int {
    if (timeString.isEmpty()) return 0
    // A non-numeric part makes toInt throw. For example, "1:02:03" becomes 1*3600 + 2*60 + 3 =
    // 3723.
    val parts = timeString.split(":").map { it.toInt() }
    when (parts.size) {
        1 -> return parts[0] // SS format
        2 -> return parts[0] * 60 + parts[1] // MM:SS format
        3 -> return parts[0] * 3600 + parts[1] * 60 + parts[2] // HH:MM:SS format
    }
    // Four or more parts fall through to here and give 0.
    return 0
}

fun convertToTimeString(second: String): String {
    // Input that already has a colon, or is "0" or empty, is returned unchanged.
    if (second.contains(":") || second == "0" || second == "") {
        return second
    }

    val totalSeconds = second.toIntOrNull() ?: return "Invalid input"

    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60

    // For example, "3723" gives "1:02:03" and "75" gives "1:15".
    return if (hours > 0) {
        "%d:%02d:%02d".format(hours, minutes, seconds)
    } else {
        "%d:%02d".format(minutes, seconds)
    }
}

fun toTime(ms: Long): String {
    val totalSeconds = (ms / 1000)
    val h = (totalSeconds / 3600).toInt()
    val m = ((totalSeconds % 3600) / 60).toInt()
    val s = (totalSeconds % 60).toInt()
    // For example, 3723000 ms gives "01:02:03", 75000 gives "01:15", and 5000 gives "00:05".
    return if (totalSeconds < 60) "00:%02d".format(s) else if (h > 0) "%02d:%02d:%02d".format(
        h,
        m,
        s
    ) else "%02d:%02d".format(m, s)
}
