/*
 * Shows the title block of the player screen: a like icon, the video title and subtitle, then a
 * divider. When a login session exists, a keyed effect asks the view model to check the like state
 * for the current video id. The icon then reads likeSongUiSate: it shows a ReloadButton while
 * loading, otherwise a filled or outline icon depending on success. A tap hands the current liked
 * flag to onClick and leaves the action to the caller.
 */
package com.norvovio.etube.feature.screen.player.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.R
import com.norvovio.etube.core.model.VideoModel
import com.norvovio.etube.feature.screen.player.viewmodels.PlayerViewModel
import com.norvovio.etube.feature.theme.Dark3
import com.norvovio.etube.feature.theme.Greyscale300
import com.norvovio.etube.feature.utils.component.ReloadButton
import androidx.compose.ui.graphics.Color

@Composable
fun TitlePlayer(
    playerViewModel: PlayerViewModel,
    videoModel: VideoModel,
    onClick: (isLike: Boolean) -> Unit,
    modifier: Modifier
) {

    // The effect is keyed on videoId, so the check runs again only when the video changes, not on
    // every recomposition. The session is read during composition, so the effect is added whenever
    // a session is present on a later recomposition.
    if (playerViewModel.loginSessionImpl.loginSession != null) LaunchedEffect(key1 = videoModel.videoId) {
        // A null videoId skips the check, and likeSongUiSate keeps whatever state it already held.
        if (videoModel.videoId != null) {
            playerViewModel.getCheckLikeSongApi(videoModel.videoId)
        }
    }

    Column(
        modifier = modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The block has 20dp above the row, 20dp below it, and 10dp after the divider.
        Spacer(modifier = Modifier.height(20.dp))

        // Row: like icon, title, content
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (playerViewModel.loginSessionImpl.loginSession == null) {
                Image(
                    painter = painterResource(id = R.drawable.ic_my_library),
                    contentDescription = "",
                    modifier = Modifier
                        .size(32.dp)
                        .clickable {
                            // Without a session the tap never reaches onClick. It only sets
                            // isSignInAsGuess on the view model.
                            playerViewModel.isSignInAsGuess = true
                        }
                )
            } else {
                val like = playerViewModel.likeSongUiSate
                // Both flags are compared with == true, so null counts as false. A null loading
                // shows the icon, and a null success shows the outline icon.
                if (like.loading == true) ReloadButton(modifier = Modifier.size(25.dp))
                else {
                    val idDrawable = if (like.success == true)
                        R.drawable.ic_select_my_library
                    else R.drawable.ic_my_library
                    Image(
                        painter = painterResource(id = idDrawable),
                        contentDescription = "",
                        modifier = Modifier
                            .size(30.dp)
                            .clickable {
                                // The flag passed is the state at the moment of the tap. For
                                // example, it is true when the song is currently liked.
                                onClick(like.success == true)
                            }
                    )
                }
            }

            Spacer(modifier = Modifier.width(15.dp))
            Column(
                modifier = Modifier
            ) {
                // Missing values fall back to fixed placeholder text. Each line is cut to one line
                // with an ellipsis, so long titles never push the row taller.
                Text(
                    text = videoModel.title ?: "No title",
                    color = Color.White,
                    style = MaterialTheme.typography.titleLarge.copy(
                        fontSize = 18.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(Modifier.height(10.dp))
                Text(
                    text = videoModel.content ?: "No subtitle",
                    color = Greyscale300,
                    style = MaterialTheme.typography.titleMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        Spacer(modifier = Modifier.height(20.dp))
        // The 1dp divider in Dark3 separates this block from the content below it.
        HorizontalDivider(
            thickness = 1.dp,
            color = Dark3
        )
        Spacer(modifier = Modifier.height(10.dp))
    }
}
