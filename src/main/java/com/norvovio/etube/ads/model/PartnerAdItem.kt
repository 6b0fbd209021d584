/*
 * Pairs a Boolean status with a url, compared by value.
 */
package com.norvovio.etube.ads.model

data class PartnerAdItem(val status: Boolean, val url: String)
