/*
 * Invoked like a function, it passes the given term to HistorySearchInterface.removeSearchHistory
 * unchanged; nothing checks whether the term exists first.
 */
package com.norvovio.etube.core.data.local.search.usecase

import com.norvovio.etube.core.data.local.search.HistorySearchInterface
import javax.inject.Inject

class RemoveItemHistoryUseCase @Inject constructor(private val historySearchInterface: HistorySearchInterface) {
    operator fun invoke(item:String){
        return historySearchInterface.removeSearchHistory(item)
    }
}
