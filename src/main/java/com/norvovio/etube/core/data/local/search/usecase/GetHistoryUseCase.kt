/*
 * Invoked like a function, it returns the search-history list exactly as
 * HistorySearchInterface.getSearchHistory supplies it, without sorting or filtering.
 */
package com.norvovio.etube.core.data.local.search.usecase

import com.norvovio.etube.core.data.local.search.HistorySearchInterface
import javax.inject.Inject

class GetHistoryUseCase @Inject constructor(private val historySearchInterface: HistorySearchInterface) {
    operator fun invoke():List<String>{
        return historySearchInterface.getSearchHistory()
    }
}
