/*
 * Adapts a two-argument key function to a per-index one by passing index and items[index].
 */
package com.norvovio.etube.feature.screen.explore.view

import com.norvovio.etube.core.model.PlaylistModel

internal class ArtistItemKeyFunction(
    val key: (Int, Any?) -> Any,
    val items: List<PlaylistModel>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
