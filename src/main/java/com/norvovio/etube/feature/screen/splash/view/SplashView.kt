/*
 * Runs a three-page onboarding. page is a 1-based counter that selects a picture and title from
 * splashPages, drives CircleIndicator and sets the button label. Each button tap goes through
 * splashAction, which advances the counter until the last page. On the last page it records that
 * onboarding was seen, checks for a saved login session and navigates away, removing this screen
 * from the back stack. AnimatedContent slides between pages whenever page changes.
 */
package com.norvovio.etube.feature.screen.splash.view

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.norvovio.etube.R
import com.norvovio.etube.core.data.local.LoginSessionImpl
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.feature.screen.splash.component.CircleIndicator
import com.norvovio.etube.feature.theme.dark1
import com.norvovio.etube.feature.theme.primary500

// The three onboarding pages: picture and title, numbered 1..3 as CircleIndicator counts them.
private val splashPages = listOf(
    R.drawable.img_splash_1 to R.string.USER_FRIENDLY_MP3_PLAYER,
    R.drawable.img_spalsh_2 to R.string.LISTEN_TO_BEST_AUDIO,
    R.drawable.img_splash_3 to R.string.BETTER_AUDIO_EXPERIENCE
)

// The next page slides in from the right while the current one leaves to the left.
private fun enterOffset(fullWidth: Int) = fullWidth

private fun exitOffset(fullWidth: Int) = -fullWidth

/**
 * The same transform serves every change of page. Since page only grows, each step reads as a move
 * forward.
 */
private fun splashTransition(scope: AnimatedContentTransitionScope<Int>): ContentTransform =
    slideInHorizontally(initialOffsetX = ::enterOffset) togetherWith slideOutHorizontally(targetOffsetX = ::exitOffset)

/**
 * Onboarding shown once, on the first launch. "Next" moves through the pages; "Get started" on
 * the last one saves the splash flag and leaves for "login", or "main" when a session exists.
 */
@Composable
fun SplashScreen(navControllerEtube: NavController) {
    val context = LocalContext.current
    // Starts at 1 because both splashPages[current - 1] and the size comparison assume 1-based
    // pages. remember keeps the value through recompositions, but it starts again at 1 if the
    // activity is recreated.
    var page by remember { mutableIntStateOf(1) }

    fun splashAction() {
        // With three pages, taps on pages 1 and 2 only advance the counter. The tap on page 3
        // fails this test and finishes onboarding.
        if (page < splashPages.size) {
            page++
        } else {
            val preferencesManager = PreferencesManager(context)
            // The splash flag is written before the route is chosen and navigation starts.
            preferencesManager.saveBooleanSplash(true)
            // The route depends only on whether getLoginSession returns a value: any non-null
            // session goes to "main", and null goes to "login".
            val route = if (LoginSessionImpl(preferencesManager).getLoginSession() != null) "main" else "login"
            navControllerEtube.navigate(route) {
                // Because "splash" itself is removed (inclusive), Back from the next screen does
                // not return to onboarding.
                popUpTo("splash") { inclusive = true }
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(dark1)
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives the changing page all the height left over by the indicator, spacer and
        // button, which stay at the bottom.
        AnimatedContent(
            targetState = page,
            transitionSpec = { splashTransition(this) },
            modifier = Modifier.weight(1f),
            label = "splash"
        ) { current ->
            val (image, title) = splashPages[current - 1]
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(image),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(30.dp))
                Text(
                    stringResource(title),
                    style = MaterialTheme.typography.titleLarge.copy(color = Color.White, fontSize = 24.sp),
                    textAlign = TextAlign.Center
                )
            }
        }
        CircleIndicator(selectedPage = page)
        Spacer(modifier = Modifier.height(30.dp))
        Button(
            onClick = { splashAction() },
            modifier = Modifier
                .fillMaxWidth()
                .height(58.dp),
            shape = RoundedCornerShape(100),
            colors = ButtonDefaults.buttonColors(containerColor = primary500)
        ) {
            // Uses the same test as splashAction, so the label reads GET_STARTED exactly on the
            // tap that leaves the screen.
            Text(
                stringResource(if (page < splashPages.size) R.string.NEXT else R.string.GET_STARTED),
                style = MaterialTheme.typography.titleMedium.copy(color = Color.White)
            )
        }
    }
}
