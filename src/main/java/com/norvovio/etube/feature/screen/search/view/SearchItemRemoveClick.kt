/*
 * Forwards the chosen history string to removeItemHistorySearch.
 */
package com.norvovio.etube.feature.screen.search.view

class SearchItemRemoveClick(
    private val removeItemHistorySearch: (String) -> Unit,
    private val item: String,
) : () -> Unit {
    override fun invoke() {
        removeItemHistorySearch.invoke(item)
    }
}
