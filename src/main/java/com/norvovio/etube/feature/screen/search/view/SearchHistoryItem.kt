/*
 * Renders one search history entry of a lazy list by index, casting it to a String and passing it
 * to ItemSearchHistory with a search handler and a remove handler built around that string.
 */
package com.norvovio.etube.feature.screen.search.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norvovio.etube.feature.screen.search.component.ItemSearchHistory
import kotlin.jvm.internal.Lambda

class SearchHistoryItem(
    private val items: List<Any?>,
    private val onSearch: (String) -> Unit,
    private val removeItemHistorySearch: (String) -> Unit,
) : Lambda<Unit>(4) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if the index is out of range or the entry is not a String.
        val item = items[index] as String
        // Each handler is remembered against its callback and the item, so it is rebuilt only when
        // either one changes.
        ItemSearchHistory(item, remember(onSearch, item) {
            SearchItemClick(
                onSearch,
                item
            )
        }, remember(removeItemHistorySearch, item) {
            SearchItemRemoveClick(
                removeItemHistorySearch,
                item
            )
        })
    }
}
