/*
 * Holds one AdItem per ad format plus one PartnerAdItem.
 */
package com.norvovio.etube.ads.model

data class AdConfig(
    val banner: AdItem,
    val native: AdItem,
    val open: AdItem,
    val interstitial: AdItem,
    val partner: PartnerAdItem,
)
