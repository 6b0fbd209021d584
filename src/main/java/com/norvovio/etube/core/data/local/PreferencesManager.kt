/*
 * Stores app settings and small lists in one private SharedPreferences file, with Gson turning the
 * user and the search lists into JSON strings. List updates read the whole stored list, change a
 * copy in memory and write the full JSON back, so each save or remove is a read-modify-write of
 * one key. Readers fall back to a default (false, 0, null, an empty list or the device language)
 * when a key is missing or its JSON fails to parse. The login, search-library and recent-search
 * wrappers all delegate here, so they share this one store.
 */
package com.norvovio.etube.core.data.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.norvovio.etube.core.model.PlaylistModel
import com.norvovio.etube.core.model.UserModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject

class PreferencesManager @Inject constructor(@ApplicationContext context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    /** getBooleanSplash(), getIntRewind() and getStringLanguage() for the callers that read them as properties. */
    @get:JvmName("booleanSplash")
    val booleanSplash: Boolean get() = getBooleanSplash()

    @get:JvmName("intRewind")
    val intRewind: Int get() = getIntRewind()

    @get:JvmName("stringLanguage")
    val stringLanguage: String get() = getStringLanguage()

    /**
     * Collects the removals in one editor and applies them together; the splash-shown flag
     * survives, so after clearing getIntRewind() returns 0 and getLoginSession() returns null but
     * getBooleanSplash() keeps its value.
     */
    fun clearAllData() {
        val editor = sharedPreferences.edit()
        for (key in sharedPreferences.all.keys) {
            if (key != SPLASH_SCREEN) {
                editor.remove(key)
            }
        }
        editor.apply()
    }

    fun getBooleanPlayer(): Boolean {
        return sharedPreferences.getBoolean(PLAYER, false)
    }

    fun getBooleanSplash(): Boolean {
        return sharedPreferences.getBoolean(SPLASH_SCREEN, false)
    }

    fun getIntRewind(): Int {
        return sharedPreferences.getInt(REWIND, 0)
    }

    fun getLoginSession(): UserModel? {
        val json = sharedPreferences.getString(KEY_USER_LIST, null)
        // No stored user means no session; a stored string that Gson cannot parse is also reported
        // as null below rather than thrown.
        json ?: return null

        return try {
            gson.fromJson(json, UserModel::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    fun getRecentSearchList(): List<PlaylistModel> {
        val json = sharedPreferences.getString(KEY_RECENT_SEARCH_LIST, null)
        json ?: return emptyList()

        return try {
            // The TypeToken keeps the element type at runtime, so Gson builds PlaylistModel
            // objects instead of generic maps.
            val type = object : TypeToken<List<PlaylistModel>>() {}.type
            gson.fromJson<List<PlaylistModel>>(json, type)
        } catch (e: JsonSyntaxException) {
            emptyList()
        }
    }

    fun getSearchLibraryList(): List<String> {
        val json = sharedPreferences.getString(KEY_SEARCH_LIBRARY_LIST, null)
        json ?: return emptyList()

        return try {
            val type = object : TypeToken<List<String>>() {}.type
            gson.fromJson<List<String>>(json, type)
        } catch (e: JsonSyntaxException) {
            emptyList()
        }
    }

    fun getSearchList(): List<String> {
        val json = sharedPreferences.getString(KEY_SEARCH_LIST, null)
        json ?: return emptyList()
        return try {
            val type = object : TypeToken<List<String>>() {}.type
            gson.fromJson<List<String>>(json, type)
        } catch (e: JsonSyntaxException) {
            emptyList()
        }
    }

    /**
     * Falls back to the device locale's language code, lowercased, when none was saved; that
     * fallback is not written back, so it follows later locale changes.
     */
    fun getStringLanguage(): String {
        var str = sharedPreferences.getString(LANGUAGE, null)
        if (str == null) {
            str = Locale.getDefault().language.toLowerCase(Locale.ROOT)
        }
        return str
    }

    fun removeLoginSession() {
        sharedPreferences.edit().remove(KEY_USER_LIST).apply()
    }

    /**
     * Removes only the first element equal to the argument by equals, whereas saving matches on
     * youtubeID.
     */
    fun removeRecentSearchItem(playlistModel: PlaylistModel) {
        val aMutableList: MutableList<PlaylistModel> = ArrayList(getRecentSearchList())
        aMutableList.remove(playlistModel)
        val json = gson.toJson(aMutableList)
        saveString(KEY_RECENT_SEARCH_LIST, json)
    }

    fun removeSearchItem(item: String) {
        val aMutableList: MutableList<String> = ArrayList(getSearchList())
        aMutableList.remove(item)
        val json = gson.toJson(aMutableList)
        saveString(KEY_SEARCH_LIST, json)
    }

    fun removeSearchLibraryItem(item: String) {
        val aMutableList: MutableList<String> = ArrayList(getSearchLibraryList())
        aMutableList.remove(item)
        val json = gson.toJson(aMutableList)
        saveString(KEY_SEARCH_LIBRARY_LIST, json)
    }

    fun saveBooleanPlayer(value: Boolean) {
        sharedPreferences.edit().putBoolean(PLAYER, value).apply()
    }

    fun saveBooleanSplash(value: Boolean) {
        sharedPreferences.edit().putBoolean(SPLASH_SCREEN, value).apply()
    }

    fun saveIntRewind(value: Int) {
        sharedPreferences.edit().putInt(REWIND, value).apply()
    }

    /**
     * Drops the previous user entry before writing the new JSON, so the stored session is replaced
     * whole.
     */
    fun saveLoginSession(signEntity: UserModel) {
        removeLoginSession()
        val json = gson.toJson(signEntity)
        saveString(KEY_USER_LIST, json)
    }

    fun saveRecentSearchItem(playlistModel: PlaylistModel) {
        val aMutableList: MutableList<PlaylistModel> = ArrayList(getRecentSearchList())
        // Matching on youtubeID rather than equals lets a re-saved playlist replace its older copy
        // and move to the end as the newest.
        aMutableList.removeAll {
            it.youtubeID == playlistModel.youtubeID
        }
        // Example: with 20 stored and a new youtubeID, the list reaches 21 and index 0, the
        // oldest, is dropped; re-saving an existing youtubeID keeps the size at 20 and trims
        // nothing.
        aMutableList.add(playlistModel)
        // Keep at most the 20 newest entries
        if (aMutableList.size > 20) aMutableList.removeAt(0)
        val json = gson.toJson(aMutableList)
        saveString(KEY_RECENT_SEARCH_LIST, json)
    }

    /**
     * Same move-to-end rule as the library list, with no size cap: saving "a" into ["a", "b"]
     * gives ["b", "a"].
     */
    fun saveSearchItem(item: String) {
        val aMutableList: MutableList<String> = ArrayList(getSearchList())
        aMutableList.removeAll { it.equals(item) }
        aMutableList.add(item)
        val json = gson.toJson(aMutableList)
        saveString(KEY_SEARCH_LIST, json)
    }

    fun saveSearchLibraryItem(item: String) {
        val aMutableList: MutableList<String> = ArrayList(getSearchLibraryList())
        aMutableList.removeAll { it.equals(item) }
        aMutableList.add(item)
        val json = gson.toJson(aMutableList)
        saveString(KEY_SEARCH_LIBRARY_LIST, json)
    }

    fun saveStringLanguage(value: String) {
        sharedPreferences.edit().putString(LANGUAGE, value).apply()
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a read
     * right after a save sees the new value.
     */
    private fun saveString(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    companion object {
        private const val KEY_SEARCH_LIBRARY_LIST = "search_library_list"
        private const val KEY_USER_LIST = "user_list"
        private const val KEY_SEARCH_LIST = "search_list"
        private const val KEY_RECENT_SEARCH_LIST = "recent_search_list"
        private const val LANGUAGE = "LANGUAGE"
        private const val PLAYER = "PLAYER"
        private const val PREF_NAME = "scanner"
        private const val REWIND = "REWIND"
        private const val SPLASH_SCREEN = "PREFS_KEY_SPLASH_SCREEN_SHOWN"
    }
}
