/*
 * State for a keyword search: nullable status flags, an optional error message, and keyword
 * results that start empty.
 */
package com.norvovio.etube.feature.screen.search.state

import com.norvovio.etube.core.model.KeywordModel

data class ChildSearchKeywordUiState(
    val loading: Boolean? = false,
    var success: Boolean? = false,
    var empty: Boolean? = false,
    var errorMessage: String? = null,
    var listKeywords: List<KeywordModel> = emptyList()
)
