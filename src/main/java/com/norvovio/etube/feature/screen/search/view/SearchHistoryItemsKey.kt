package com.norvovio.etube.feature.screen.search.view

import kotlin.jvm.internal.Lambda

// Builds the list key of an entry from its index and item.
class SearchHistoryItemsKey(private val key: (Int, Any?) -> Any, private val items: List<Any?>) :
    Lambda<Any>(1), (Int) -> Any {
    override fun invoke(index: Int): Any {
        // An out-of-range index throws before the key function is called.
        return key.invoke(index, items[index])
    }
}
