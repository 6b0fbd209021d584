/*
 * Invoked like a function, it passes the search term unchanged to
 * HistorySearchInterface.addSearchItem; no validation or trimming happens here.
 */
package com.norvovio.etube.core.data.local.search.usecase

import com.norvovio.etube.core.data.local.search.HistorySearchInterface
import javax.inject.Inject

class AddItemHistoryUseCase @Inject constructor(private val historySearchInterface: HistorySearchInterface) {
    operator fun invoke(item:String){
        return historySearchInterface.addSearchItem(item)
    }
}
