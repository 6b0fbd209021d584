/*
 * Sealed events that add or remove one search history string.
 */
package com.norvovio.etube.feature.screen.search.event

sealed class SearchEvent {
    data class RemoveItemHistorySearch(val item: String) : SearchEvent()
    data class AddItemHistorySearch(val item: String) : SearchEvent()
}
