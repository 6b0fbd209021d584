package com.norvovio.etube.feature.screen.explore.view

internal class TagItemContentType(
    val items: List<String>
) : Function1<Int, Any?> {
    // Hashtag items carry no content type.
    override fun invoke(index: Int): Any? {
        // An index outside items throws here, even though null is returned.
        val `item`: String = items[index]
        return null
    }
}
