/*
 * Forwards search-library reads, removals and saves to PreferencesManager, which stores the terms
 * as one JSON list and moves a re-saved term to its end.
 */
package com.norvovio.etube.core.data.local

import javax.inject.Inject

class HistorySearchLibraryImpl @Inject constructor(private val preferencesManager: PreferencesManager) {
    fun getSearchLibraryList(): List<String> {
        return preferencesManager.getSearchLibraryList()
    }

    fun removeSearchLibraryItem(item: String) {
        preferencesManager.removeSearchLibraryItem(item)
    }

    fun saveSearchLibraryItem(item: String) {
        preferencesManager.saveSearchLibraryItem(item)
    }
}
