/*
 * Exercises PreferencesManager and the RecentSearchImpl and LoginSessionImpl wrappers over it, on
 * Robolectric's storage: the recent-search cap and de-duplication, the separation of the library,
 * recent and plain search lists, and which values survive clearAllData.
 */
package com.norvovio.etube.core.data.local

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.model.UserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesManagerTest {
    private val prefs = PreferencesManager(ApplicationProvider.getApplicationContext())

    @Test fun recentSearchIsCappedAtTwentyWithoutDuplicatesNewestLast() {
        val recent = RecentSearchImpl(prefs)
        (1..22).forEach { recent.saveRecentSearch(PlaylistModel(youtubeID = "id$it", title = "t$it")) }
        // A repeat of an entry that is still kept: it must appear once, at the end.
        recent.saveRecentSearch(PlaylistModel(youtubeID = "id10", title = "again"))

        val ids = recent.getRecentSearch().map { it.youtubeID }
        assertEquals(20, ids.size)
        assertEquals(ids.distinct(), ids)
        assertEquals("id10", ids.last())
        // Trace: 22 saves keep id3 to id22, which is 20 items. Re-saving id10 removes its old
        // place and appends it, so the size stays 20 and id3 is still first.
        assertEquals("the two oldest are dropped", "id3", ids.first())
    }

    @Test fun recentSearchAndLibrarySearchKeepTheirOwnLists() {
        prefs.saveSearchLibraryItem("rock")
        prefs.saveRecentSearchItem(PlaylistModel(youtubeID = "v1"))
        prefs.saveSearchLibraryItem("jazz")

        assertEquals(listOf("rock", "jazz"), prefs.getSearchLibraryList())
        assertEquals(listOf("v1"), prefs.getRecentSearchList().map { it.youtubeID })
    }

    @Test fun searchHistoryMovesARepeatToTheEnd() {
        // Re-saving "a" removes its earlier entry, so the list is b then a rather than a, b, a.
        listOf("a", "b", "a").forEach(prefs::saveSearchItem)
        assertEquals(listOf("b", "a"), prefs.getSearchList())
        prefs.removeSearchItem("b")
        assertEquals(listOf("a"), prefs.getSearchList())
    }

    @Test fun logoutKeepsOnlyTheSplashFlag() {
        val session = LoginSessionImpl(prefs)
        session.saveLoginSession(UserModel(accessToken = "a", user = UserModel.User(id = 1, name = "N")))
        prefs.saveBooleanSplash(true)
        session.saveIntRewind(10)
        assertEquals("N", session.getLoginSession()?.user?.name)

        // The login session and the rewind step are expected gone, while the flag set with
        // saveBooleanSplash must survive.
        session.clearAllData()

        assertNull(session.getLoginSession())
        // getIntRewind gives 0 once cleared, even though 10 was saved.
        assertEquals(0, session.getIntRewind())
        assertTrue(prefs.getBooleanSplash())
    }
}
