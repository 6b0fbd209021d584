/*
 * Adapts a two-argument key function to an index-only one by fetching the playlist at that index
 * and passing both.
 */
package com.norvovio.etube.feature.screen.search.view

import com.norvovio.etube.core.model.PlaylistModel
import kotlin.jvm.internal.Lambda

class PlaylistItemKey(key: (Int, PlaylistModel) -> Any, items: List<PlaylistModel>) : (Int) -> Any, Lambda<Any>(1) {
    private val key = key
    private val items = items
    override fun invoke(p1: Int): Any {
        return key.invoke(p1, items[p1])
    }
}
