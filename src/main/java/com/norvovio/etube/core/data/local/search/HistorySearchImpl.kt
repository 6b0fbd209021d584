/*
 * Implements HistorySearchInterface by forwarding each add, read and remove call directly to
 * PreferencesManager, so all search-history state lives there and nothing is cached or filtered
 * here.
 */
package com.norvovio.etube.core.data.local.search

import com.norvovio.etube.core.data.local.PreferencesManager
import javax.inject.Inject

class HistorySearchImpl @Inject constructor(private val preferencesManager: PreferencesManager):HistorySearchInterface {
    override fun addSearchItem(item:String){
        preferencesManager.saveSearchItem(item)
    }
    override fun getSearchHistory():List<String>{
        return preferencesManager.getSearchList()
    }

    override fun removeSearchHistory(item: String) {
        preferencesManager.removeSearchItem(item)
    }
}
