package com.norvovio.etube.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The login session: the "data" object of the login, Google-login and register replies. Stored
 * with Gson by PreferencesManager, decoded with kotlinx from the replies' snake_case keys.
 */
@Serializable
data class UserModel(
    @SerialName("token_type")
    val tokenType: String? = null,
    @SerialName("access_token")
    val accessToken: String? = null,
    @SerialName("refresh_token")
    val refreshToken: String? = null,
    @SerialName("expires_in")
    val expiresIn: Long = 0L,
    val user: User? = null,
) {
    @Serializable
    data class User(
        val id: Long? = null,
        val name: String? = null,
        val email: String? = null,
        @SerialName("avatar_url")
        val avatarURL: String? = null,
    )
}
