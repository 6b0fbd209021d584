/*
 * Renders one search suggestion row: the string at index goes to ItemSearchSuggest with a
 * SearchSuggestionItemClick that captures onSearch and that string.
 */
package com.norvovio.etube.feature.screen.search.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norvovio.etube.feature.screen.search.component.ItemSearchSuggest

@Composable
fun LazyItemScope.SearchSuggestItemContent(
    index: Int,
    items: List<String>,
    onSearch: (String) -> Unit,
) {
    val item = items[index]
    // The handler is remembered until either onSearch or the suggestion text changes.
    val clickAble = remember(onSearch, item) {
        SearchSuggestionItemClick(onSearch, item)
    }
    ItemSearchSuggest(item = item, onClick = clickAble)
}
