/*
 * Sends the chosen suggestion string to onSearch.
 */
package com.norvovio.etube.feature.screen.search.view

class SearchSuggestionItemClick(
    private val onSearch: (String) -> Unit,
    private val item: String,
) : () -> Unit {
    override fun invoke() {
        onSearch.invoke(item)
    }
}
