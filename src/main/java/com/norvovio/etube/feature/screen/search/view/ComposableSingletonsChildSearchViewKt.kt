/*
 * Keeps three composable item bodies for a lazy list: a top-video heading, a loading placeholder
 * and a not-found view. Because each is a field of a singleton object, each lambda is created once
 * and the same instance can be reused wherever an item slot takes one.
 */
package com.norvovio.etube.feature.screen.search.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import com.norvovio.etube.R
import com.norvovio.etube.core.shimmer.ShimmerSongs
import com.norvovio.etube.feature.utils.component.NotFound

object ComposableSingletonsChildSearchViewKt {
    /*lambda-1*/
    internal val lambda_1: @Composable (LazyItemScope.() -> Unit) =
        {
            var str: String = stringResource(R.string.TOP_VIDEO)

            var textStyle =
                MaterialTheme.typography.titleLarge.copy(
                    color = Color.White,
                    fontSize = 20.sp
                )

            Text(
                text = str,
                modifier = Modifier.wrapContentSize().padding(start = 20.dp, top = 20.dp, bottom = 20.dp),
                style = textStyle
            )
        }
    /*lambda-2*/
    internal val lambda_2: @Composable (LazyItemScope.() -> Unit) =
        {
            ShimmerSongs(
                6,
                true
            )
        }
    /*lambda-3*/
    internal val lambda_3: @Composable (LazyItemScope.() -> Unit) =
        {
            NotFound(
                modifier = Modifier.fillMaxSize(),
            )
        }
}
