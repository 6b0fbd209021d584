/*
 * Adapts a key function of index and item into one of index alone.
 */
package com.norvovio.etube.feature.screen.search.view

class ItemKeyLambda(private val key: (Int, Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
	override fun invoke(index: Int): Any? {
		// The item is read with items[index], so an out-of-range index throws.
		return this.key.invoke(index, items[index])
	}
}
