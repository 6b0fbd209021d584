/*
 * Content-type lambda that returns null for every index.
 */
package com.norvovio.etube.feature.screen.search.view

class ItemContentTypeLambda(private val items: List<*>) : (Int) -> Any? {
	override fun invoke(index: Int): Any? {
		// This read throws for an out-of-range index before null is returned.
		items[index]
		return null
	}
}
