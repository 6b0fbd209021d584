/*
 * Adapts a key function that takes an index and its song into a one-argument function of the index
 * alone.
 */
package com.norvovio.etube.feature.screen.details.view

import com.norvovio.etube.core.model.VideoModel

internal class SearchDetailViewKtKeyLambda constructor(
    private val key: (Int, VideoModel) -> Any,
    private val items: List<VideoModel>
) : Function1<Int, Any> {
    override fun invoke(p1: Int): Any {
        // For p1 = 2 this returns key(2, items[2]); an index outside items makes get throw
        // IndexOutOfBoundsException.
        return this.key(p1, this.items.get(p1))
    }
}
