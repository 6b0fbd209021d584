package com.norvovio.etube.feature.screen.search.view

import kotlin.jvm.internal.Lambda

class VideoItemsContentType(private val items: List<Any?>) : Lambda<Any?>(1), (Int) -> Any? {
    // The items carry no content type.
    override fun invoke(index: Int): Any? {
        // Indexing still throws when the index is out of range.
        items[index]
        return null
    }
}
