/*
 * Embeds an AppLovin MaxAdView in Compose. It sizes the container from the ad format, then builds
 * the view once and starts its load. AndroidView hosts that same instance, and it is destroyed
 * when the composable leaves composition. The listener only writes each ad event to the log.
 */
package com.norvovio.etube.ads.applovin

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView

@Composable
fun MaxAdViewComposable(
    adUnitId: String,
    adFormat: MaxAdFormat
) {
    val context = LocalContext.current
    val shape = RectangleShape
    // Size the container according to the ad format
    val adaptiveModifier = if (adFormat == MaxAdFormat.BANNER) {
        Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(color = Color.Transparent, shape)
    } else if (adFormat == MaxAdFormat.LEADER) {
        Modifier
            .fillMaxWidth()
            .height(90.dp)
            .background(color = Color.Transparent, shape)
    } else if (adFormat == MaxAdFormat.MREC) {
        Modifier
            .width(300.dp)
            .height(250.dp)
            .background(color = Color.Transparent, shape)
    } else {
        Modifier.fillMaxWidth()
            .background(color = Color.Transparent, shape)
    }
    // remember has no keys, so a later change to adUnitId or adFormat does not rebuild the view,
    // although the modifier above still follows the new format.
    val view = remember {
        MaxAdView(adUnitId, adFormat, context).apply {
            setListener(object : MaxAdViewAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    Log.d("APPLOVIN-Banner", "Banner ad onAdLoaded")
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    Log.d("APPLOVIN-Banner", "Banner ad onAdDisplayed")
                }

                override fun onAdHidden(ad: MaxAd) {
                    Log.d("APPLOVIN-Banner", "Banner ad onAdHidden")
                }

                override fun onAdClicked(ad: MaxAd) {
                    Log.d("APPLOVIN-Banner", "Banner ad onAdClicked")
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    Log.d("APPLOVIN-Banner", "Banner ad onAdLoadFailed. Error: $error")
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    Log.d("APPLOVIN-Banner", "Banner ad onAdDisplayFailed. Error: $error")
                }

                override fun onAdExpanded(ad: MaxAd) {
                    Log.d("APPLOVIN-Banner", "Banner ad onAdExpanded")
                }

                override fun onAdCollapsed(ad: MaxAd) {
                    Log.d("APPLOVIN-Banner", "Banner ad onAdCollapsed")
                }
            })
            // The load starts as soon as the view is created, before AndroidView attaches it.
            loadAd()
        }
    }

    AndroidView(
        factory = { view },
        modifier = adaptiveModifier
    )

    // Quản lý vòng đời của MaxAdView
    DisposableEffect(view) {
        onDispose {
            // Runs when the composable leaves composition or the view key changes, releasing the
            // ad view's resources.
            view.destroy()
        }
    }
}
