/*
 * Reformats an ISO zoned date-time string as dd/MM/yyyy. Empty input returns one fixed message,
 * and input that cannot be parsed returns another.
 */
package com.norvovio.etube.feature.utils.other

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

fun convertDate(inputDate: String): String {
    if(inputDate.isEmpty()) return "Invalid date"

    val inputFormatter = DateTimeFormatter.ISO_ZONED_DATE_TIME
    val outputFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    return try {
        // The value stays in its own zone and is not converted to local time, so the printed day
        // is the day at the input's offset.
        val zonedDateTime = ZonedDateTime.parse(inputDate, inputFormatter)
        zonedDateTime.format(outputFormatter)
    } catch (e: Exception) {
        "Invalid date format"
    }
}
