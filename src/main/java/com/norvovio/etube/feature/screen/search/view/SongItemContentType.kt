/*
 * Maps a song index to a content type; invoke always returns null, so all indices share one type,
 * and an out-of-range index still throws.
 */
package com.norvovio.etube.feature.screen.search.view

import com.norvovio.etube.core.model.VideoModel
import kotlin.jvm.internal.Lambda

class SongItemContentType(items: List<VideoModel>) : (Int) -> Any?, Lambda<Any?>(1) {
    private val items = items
    override fun invoke(p1: Int): Any? {
        // All items share the default content type.
        val item = items[p1]
        return null
    }
}
