package com.norvovio.etube.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ipAddress is filled from the "countryCode" key and locale from "query".
 */
@Serializable
data class IPModel(
    @SerialName("countryCode")
    val ipAddress: String? = null,
    @SerialName("query")
    val locale: String? = null
)
