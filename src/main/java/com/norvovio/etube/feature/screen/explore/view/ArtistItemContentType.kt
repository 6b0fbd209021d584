/*
 * Maps a list index to a content type for artist items; an out-of-range index throws rather than
 * returning null.
 */
package com.norvovio.etube.feature.screen.explore.view

import com.norvovio.etube.core.model.PlaylistModel

internal class ArtistItemContentType(
    val items: List<PlaylistModel>
) : Function1<Int, Any?> {
    // Artist items carry no content type.
    override fun invoke(index: Int): Any? {
        val `item`: PlaylistModel = items[index]
        return null
    }
}
