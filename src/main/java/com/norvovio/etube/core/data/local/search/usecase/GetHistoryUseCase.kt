package com.norvovio.etube.core.data.local.search.usecase

import com.norvovio.etube.core.data.local.search.HistorySearchInterface

/**
 * Returns whatever list the interface yields, in its order, unchanged.
 */
class GetHistoryUseCase(private val historySearchInterface: HistorySearchInterface) {
    operator fun invoke():List<String>{
        return historySearchInterface.getSearchHistory()
    }
}
