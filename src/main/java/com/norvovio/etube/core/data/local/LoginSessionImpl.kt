/*
 * Wraps PreferencesManager for the signed-in user and the rewind value, passing each call through
 * unchanged; the properties re-read storage on every access, so they reflect the latest save.
 */
package com.norvovio.etube.core.data.local

import com.norvovio.etube.core.model.UserModel
import javax.inject.Inject

class LoginSessionImpl @Inject constructor(private val preferencesManager: PreferencesManager) {
    /** getLoginSession() and getIntRewind() for the callers that read them as properties. */
    @get:JvmName("loginSession")
    val loginSession: UserModel? get() = getLoginSession()

    @get:JvmName("intRewind")
    val intRewind: Int get() = getIntRewind()

    /**
     * Wipes every stored key except the splash-shown flag, including the search lists and
     * language, not just the session.
     */
    fun clearAllData() {
        preferencesManager.clearAllData()
    }

    fun getIntRewind(): Int {
        return preferencesManager.getIntRewind()
    }

    fun getLoginSession(): UserModel? {
        return preferencesManager.getLoginSession()
    }

    fun removeLoginSession() {
        preferencesManager.removeLoginSession()
    }

    fun saveIntRewind(value: Int) {
        preferencesManager.saveIntRewind(value)
    }

    fun saveLoginSession(user: UserModel) {
        preferencesManager.saveLoginSession(user)
    }
}
