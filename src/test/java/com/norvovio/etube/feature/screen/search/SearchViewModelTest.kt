package com.norvovio.etube.feature.screen.search

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norvovio.etube.core.data.local.LoginSessionImpl
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.core.data.local.RecentSearchImpl
import com.norvovio.etube.core.data.local.search.HistorySearchImpl
import com.norvovio.etube.core.data.local.search.usecase.AddItemHistoryUseCase
import com.norvovio.etube.core.data.local.search.usecase.GetHistoryUseCase
import com.norvovio.etube.core.data.local.search.usecase.RemoveItemHistoryUseCase
import com.norvovio.etube.feature.screen.Loopback
import com.norvovio.etube.feature.screen.awaitMain
import com.norvovio.etube.feature.screen.search.event.SearchEvent
import com.norvovio.etube.feature.screen.search.viewmodels.SearchViewModel
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = PreferencesManager(context)
    private val history = HistorySearchImpl(prefs)
    private val model = SearchViewModel(
        GetHistoryUseCase(history), AddItemHistoryUseCase(history), RemoveItemHistoryUseCase(history),
        RecentSearchImpl(prefs), LoginSessionImpl(prefs), context
    )

    @Test fun searchHistoryKeepsAddedQueriesUntilRemoved() {
        model.onEvent(SearchEvent.AddItemHistorySearch("lofi"))
        model.onEvent(SearchEvent.AddItemHistorySearch("jazz"))
        model.onEvent(SearchEvent.RemoveItemHistorySearch("lofi"))
        awaitMain { model.searchHistory == listOf("jazz") }

        assertEquals(listOf("jazz"), model.searchHistory)
    }

    @Test fun suggestionsAreAskedOfTheConfiguredServerAndParsed() {
        val loopback = Loopback {
            200 to """google.sbox.p50 && google.sbox.p50(["lo",[["lofi",0,[512]],["lofi hip hop",0]],{"k":1,"q":"x"}])"""
        }
        try {
            val done = CountDownLatch(1)
            var suggestions = emptyList<String>()
            model.suggestionSearch("lo fi") { suggestions = it; done.countDown() }

            assertTrue(done.await(5, TimeUnit.SECONDS))
            assertEquals(listOf("lofi", "lofi hip hop"), suggestions)
            assertTrue(loopback.requests.single().first, loopback.requests.single().first.startsWith("/complete/search?client=youtube&"))
            assertTrue(model.listSuggests.isEmpty())
        } finally {
            loopback.stop()
        }
    }
}
