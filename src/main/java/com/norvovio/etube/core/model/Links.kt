/*
 * Serializable name and link pair; missing fields decode as null.
 */
package com.norvovio.etube.core.model

import kotlinx.serialization.Serializable

@Serializable
data class Links(
    val name: String? = null,
    val link: String? = null,

)
