package com.norvovio.etube.ads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.applovin.mediation.MaxAdFormat
import com.norvovio.etube.ads.applovin.MaxAdViewComposable
import com.norvovio.etube.service.FirebaseRemoteConfigService

/**
 * The banner above the bottom navigation: a MAX banner for remote config adManager.banner. It
 * shows nothing when isShowBannerBottom is false or the banner is switched off in the config.
 */
@Composable
fun BannerAdsView(isShowBannerBottom: Boolean) {
    if (isShowBannerBottom) {
        // Read once per composition site; a config fetched later applies from the next one.
        val banner = remember { FirebaseRemoteConfigService.getInstance().getConfigAds()?.banner }
        if (banner != null && banner.status) {
            MaxAdViewComposable(adUnitId = banner.id, adFormat = MaxAdFormat.BANNER)
        }
    }
}
