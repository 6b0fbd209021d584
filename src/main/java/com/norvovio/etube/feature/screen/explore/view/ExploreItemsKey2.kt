package com.norvovio.etube.feature.screen.explore.view

import com.norvovio.etube.core.model.VideoModel

// handle logic for key of popular artists
class ExploreItemsKey2(
    private val key: (index: Int, item: VideoModel) -> Any,
    private val items: List<VideoModel>,
): (Int) -> Any {
    /**
     * Looks up the artist at index, so index must be below items.size or items[index] throws.
     */
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }

}
