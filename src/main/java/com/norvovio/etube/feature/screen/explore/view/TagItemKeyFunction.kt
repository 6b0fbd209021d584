/*
 * Turns an (index, item) key function into a per-index key for hashtag items.
 */
package com.norvovio.etube.feature.screen.explore.view

internal class TagItemKeyFunction(
    val key: (Int, Any?) -> Any,
    val items: List<String>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
