/*
 * Builds the search screen's top bar by wiring TextFieldSearch to flags and query text held on
 * SearchViewModel. SearchBarSearch turns the view model and the event callback into the plain
 * lambdas that SearchBarContent takes. History additions are sent as
 * SearchEvent.AddItemHistorySearch, suggestion results replace listSuggests, and searches call
 * getDataSearch with an empty third argument. Typing marks the field focused. Submitting while
 * connected records the query, calls the API and drops focus, while submitting offline only shows
 * a toast.
 */
package com.norvovio.etube.feature.screen.search.component

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norvovio.etube.R
import com.norvovio.etube.core.internet.NetworkState
import com.norvovio.etube.feature.screen.search.event.SearchEvent
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel
import com.norvovio.etube.feature.theme.Primary500
import com.norvovio.etube.feature.utils.component.TextFieldSearch

@Composable
fun SearchBarContent(
    searchViewModel: SearchViewModel,
    addItemHistorySearch: (keyword: String) -> Unit,
    chooseType: Int,
    onSuggest: (String) -> Unit,
    callApi: (String, String) -> Unit,
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // These values are read at composition time; the callbacks below read searchViewModel fields
    // directly so they see the values current when they fire.
    val active = searchViewModel.isActive
    val txtQuery = searchViewModel.txtQuery

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextFieldSearch(
            visible = true,
            onFocused = {
                searchViewModel.isFocused = it
                if (!searchViewModel.isActive) {
                    searchViewModel.isActive = it
                }
            },
            isActive = active,
            txtQuery = txtQuery,
            onActive = { searchViewModel.isActive = it },
            onQuery = {
                searchViewModel.txtQuery = it
                if (!searchViewModel.isFocused) {
                    // Typing after a submit, which set isFocused to false, marks the field focused
                    // again.
                    searchViewModel.isFocused = true
                }
            },
            onSearch = {
                if (NetworkState.isConnected()) {
                    searchViewModel.clearLoadMore()
                    addItemHistorySearch(searchViewModel.txtQuery)
                    // The type code goes out as its decimal string, so a chooseType of 2 is sent
                    // as "2".
                    callApi(searchViewModel.txtQuery, chooseType.toString())
                    searchViewModel.isFocused = false
                    keyboardController?.hide()
                } else {
                    // Offline, only the toast is shown; focus, keyboard and history stay as they
                    // were, and no request is made.
                    Toast.makeText(
                        context,
                        R.string.NO_INTERNET_CONNECTION,
                        Toast.LENGTH_SHORT
                    ).show()
                }

            },
            onChange = { onSuggest(it) },
            modifier = Modifier.weight(1f)
        )
        // The action box is shown only while the field is not active, and it reads the live flag
        // rather than the active value captured above.
        if (!searchViewModel.isActive) {
            Spacer(modifier = Modifier.width(12.dp))
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .background(Primary500.copy(alpha = 0.6f), RoundedCornerShape(20.dp)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_search_record),
                    contentDescription = "",
                    modifier = Modifier.size(28.dp),
                    tint = Color.White.copy(alpha = 0.4f)
                )
            }
        }
        // This trailing 20dp gap is always present, whether or not the box is shown.
        Spacer(modifier = Modifier.width(20.dp))
    }

}

@Composable
fun SearchBarSearch(
    onEvent: (SearchEvent) -> Unit,
    searchViewModel: SearchViewModel,
    ) {
    val chooseType = searchViewModel.chooseTypeSearch
    SearchBarContent(
        searchViewModel = searchViewModel,
        addItemHistorySearch = { onEvent(SearchEvent.AddItemHistorySearch(it)) },
        chooseType = chooseType,
        onSuggest = {
                searchViewModel.suggestionSearch(it) { list ->
                    searchViewModel.listSuggests.clear()
                    // Clearing and refilling the same list replaces its contents in place, so an
                    // empty result leaves no suggestions at all.
                    searchViewModel.listSuggests.addAll(list)
                }
        },
        callApi = { q, type -> searchViewModel.getDataSearch(q, type, "") },
    )
}
