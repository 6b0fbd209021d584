/*
 * Gives an (Int) -> Any? over a flat video list that returns null for every index.
 */
package com.norvovio.etube.feature.screen.explore.view

import com.norvovio.etube.core.model.VideoModel

class ExploreItemsNull2(
    private val items: List<VideoModel>,
): (Int) -> Any? {
    override fun invoke(index: Int) : Any? {
        val contentType = items[index]
        return null
    }
}
