/*
 * Shows a fixed-width, clickable artist card: an image loaded from a URL, a title below it and,
 * when there is subtitle text, a row with a play icon and two subtitle texts. The Column holds all
 * three parts and takes the click. The same maxLines value limits the title and the second
 * subtitle. The subtitle row is left out unless both subtitle strings are non-empty.
 */
package com.norvovio.etube.feature.screen.explore.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.greyscale400
import com.norvovio.etube.feature.utils.other.ImageFromUrl
import com.norvovio.etube.feature.utils.other.SizeScreen

/**
 * width is a Double that becomes dp, so the default is 0.45 times whatever
 * SizeScreen().screenWidth() returns, taken as dp.
 */
@Composable
fun ItemArtistsPopular(
    width: Double = SizeScreen().screenWidth() * .45,
    weight: Float = 1f,
    title: String,
    image: String,
    shape: RoundedCornerShape = CircleShape,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Center,
    subtitle: String = "",
    subtitle2: String = "",
    onClick: () -> Unit
) {
    // The clickable sits on the whole Column, so a tap on the image, title or subtitle row calls
    // the same onClick.
    Column(
        modifier = Modifier
            .width(width.dp)
            .clickable {
                onClick()
            }
    ) {
        // weight is used as the image's aspect ratio
        ImageFromUrl(shape = shape,
            url = image, modifier = Modifier.aspectRatio(weight)
        )
        Spacer(modifier = Modifier.height(10.dp))
        // fillMaxWidth gives textAlign (centred by default) the full card width to align within. A
        // long title is cut after maxLines lines and ends with an ellipsis.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = MaterialTheme.typography.titleMedium.copy(color = Color.White, fontSize = 14.sp)
        )
        // Both strings must be non-empty, or the whole row, icon included, is skipped. For
        // example, subtitle "12" with subtitle2 "" shows only the image and title.
        if (subtitle != "" && subtitle2 != "") {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A fixed 16dp icon with an empty content description.
                Image(
                    painter = painterResource(R.drawable.ic_details_play),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp)
                )
                // The spaces and bar separate this text from the icon and from subtitle2, so "12"
                // and "Pop" show as " 12 | Pop".
                Text(
                    text = " $subtitle | ",
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = greyscale400,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
                // Only this text is weighted, so it gets the width left over after the icon and
                // the first text. It is therefore the one that gets an ellipsis when the row is
                // too narrow.
                Text(
                    text = subtitle2,
                    modifier = Modifier.weight(1f), // Để chiếm phần còn lại của Row
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = greyscale400,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
            }
        }
    }
}
