/*
 * Forwards a tapped search string to the onSearch callback.
 */
package com.norvovio.etube.feature.screen.search.view

class SearchItemClick(
    private val onSearch: (String) -> Unit,
    private val item: String,
) : () -> Unit {
    override fun invoke() {
        onSearch.invoke(item)
    }
}
