/*
 * Reads an XML resource of entry elements, each holding key and value children, into a map from
 * keys to their string values.
 */
package com.norvovio.etube.service

import android.content.Context
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser

fun loadDefaultsFromXml(context: Context, xmlResId: Int): Map<String, Any> {
    val parser: XmlResourceParser = context.resources.getXml(xmlResId)
    val result = mutableMapOf<String, Any>()

    // Key and value persist across tags until a closing entry tag commits them, so their order
    // inside an entry does not matter.
    var key: String? = null
    var value: String? = null

    try {
    var eventType = parser.eventType
    while (eventType != XmlPullParser.END_DOCUMENT) {
        when (eventType) {
            XmlPullParser.START_TAG -> {
                when (parser.name) {
                    "key" -> key = parser.nextText()
                    "value" -> value = parser.nextText()
                }
            }
            XmlPullParser.END_TAG -> {
                // An entry missing either child is skipped, and a repeated key overwrites the
                // earlier value.
                if (parser.name == "entry" && key != null && value != null) {
                    result[key!!] = value!!
                    key = null
                    value = null
                }
            }
        }
        eventType = parser.next()
    }
    } finally {
        // The parser is closed even when reading throws.
        parser.close()
    }

    return result
}
