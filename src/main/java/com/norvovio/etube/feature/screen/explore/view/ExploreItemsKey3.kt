package com.norvovio.etube.feature.screen.explore.view

import com.norvovio.etube.core.model.VideoModel

// handle logic for key of widescreen popular items
class ExploreItemsKey3(
    private val key: (index: Int, item: VideoModel) -> Any,
    private val items: List<VideoModel>,
): (Int) -> Any {
    /**
     * Looks up the video at index, so index must be below items.size or items[index] throws.
     */
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }

}
