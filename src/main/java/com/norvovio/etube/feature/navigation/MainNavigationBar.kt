/*
 * Builds the app's bottom bar: a banner ad stacked above a navigation bar with one item for each
 * BottomNav entry. The caller supplies isCurrentRoute to mark the active item and onClick to
 * navigate. Each click first goes through onNavItemClick, which asks the interstitial ad config to
 * show an ad before calling onClick.
 */
package com.norvovio.etube.feature.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.ads.BannerAdsView
import com.norvovio.etube.ads.admob.InterAdsConfig
import com.norvovio.etube.feature.theme.dark2
import com.norvovio.etube.feature.theme.greyscale500
import com.norvovio.etube.feature.theme.primary500

/**
 * Bottom navigation bar with a banner ad above it.
 *
 * Each [BottomNav] entry shows its selected or normal icon depending on [isCurrentRoute].
 * Clicking an entry shows an interstitial ad if one is ready and then calls [onClick].
 */
@Composable
fun MainNavigationBar(
    isShowBannerBottom: Boolean,
    isCurrentRoute: (BottomNav) -> Boolean,
    onClick: (BottomNav) -> Unit,
    modifier: Modifier,
) {
    // Column stacks its children from top to bottom, which places the banner above the bar. The
    // caller's modifier applies to the whole column.
    Column(modifier = modifier) {
        BannerAdsView(
            isShowBannerBottom = isShowBannerBottom,
        )
        // One number drives both the tonal elevation and the top corner radius. For example, 20
        // gives 20.dp of elevation and 20.dp rounded top corners, so changing it changes both.
        val elevation = 20
        NavigationBar(
            containerColor = dark2,
            tonalElevation = elevation.dp,
            modifier =
                Modifier
                    .clip(RoundedCornerShape(topStart = elevation.dp, topEnd = elevation.dp)),
        ) {
            // Items appear in the declaration order of BottomNav. For each item, isCurrentRoute is
            // called three times: once for the color, once for the selected flag and once for the
            // icon choice.
            BottomNav.entries.forEach { item ->
                val color = if (isCurrentRoute(item)) primary500 else greyscale500
                // The explicit tint and text color set here already follow the selected state. The
                // default colors below use the same two shades, and the indicator is transparent
                // so that no highlight pill is drawn.
                NavigationBarItem(
                    selected = isCurrentRoute(item),
                    onClick = remember(onClick, item) { { onNavItemClick(onClick, item) } },
                    icon = {
                        Icon(
                            modifier = Modifier.size(24.dp),
                                painter = painterResource(id = if (isCurrentRoute(item)) item.iconSelectId else item.iconId),
                            contentDescription = "",
                            tint = color,
                        )
                    },
                    label = {
                        Text(
                            text = stringResource(id = item.label),
                            color = color,
                            style = MaterialTheme.typography.titleSmall.copy(fontSize = 10.sp, textAlign = TextAlign.Center),
                        )
                    },
                    colors =
                        NavigationBarItemDefaults.colors(
                            selectedIconColor = primary500,
                            unselectedIconColor = greyscale500,
                            selectedTextColor = primary500,
                            unselectedTextColor = greyscale500,
                            indicatorColor = Color.Transparent,
                        ),
                )
            }
        }
    }
}

private fun onNavItemClick(onClick: (BottomNav) -> Unit, item: BottomNav) {
    // onClick is called right after showAdIfReady returns, without depending on any result from
    // it.
    InterAdsConfig.showAdIfReady()
    onClick(item)
}
