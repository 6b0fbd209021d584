/*
 * Serializable keyword and text count; missing fields decode as null.
 */
package com.norvovio.etube.core.model

import kotlinx.serialization.Serializable

@Serializable
data class KeywordModel(
    val keyword: String? = null,
    val count: String? = null
)
