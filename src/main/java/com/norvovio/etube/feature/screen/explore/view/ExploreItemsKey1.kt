/*
 * Turns a two-argument key function into a plain (Int) -> Any by looking up the inner video list
 * at that index and passing both on.
 */
package com.norvovio.etube.feature.screen.explore.view

import com.norvovio.etube.core.model.VideoModel

// handle logic for key of chart pages
class ExploreItemsKey1 (
    private val key: (index: Int, item: List<VideoModel>) -> Any,
    private val items: List<List<VideoModel>>,
): (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
