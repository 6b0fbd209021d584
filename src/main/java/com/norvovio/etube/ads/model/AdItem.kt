/*
 * Holds an id, a Boolean status and an Int time value.
 */
package com.norvovio.etube.ads.model

data class AdItem(val id: String, val status: Boolean, val time: Int)
