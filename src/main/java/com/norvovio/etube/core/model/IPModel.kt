package com.norvovio.etube.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * countryCode is filled from the "countryCode" key and ipAddress from "query" (the address the
 * lookup was made for).
 */
@Serializable
data class IPModel(
    @SerialName("countryCode")
    val countryCode: String? = null,
    @SerialName("query")
    val ipAddress: String? = null
)
