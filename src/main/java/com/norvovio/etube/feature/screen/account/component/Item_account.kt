/*
 * Draws one row of the account screen: a white icon from a drawable resource, a title, and a
 * trailing arrow or switch chosen by the style number. Taps anywhere on the row go to onClick, and
 * the Row's children appear left to right in the order written.
 */
package com.norvovio.etube.feature.screen.account.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norvovio.etube.feature.theme.greyscale400
import com.norvovio.etube.feature.theme.primary500

// style 2 adds a supplement text, style 3 shows a switch in place of the trailing icon
@Composable
fun ItemAccount(
    style:Int=1,
    icon: Int,
    title:String,
    supplement:String="",
    onClick :() -> Unit
) {
    // The click modifier sits on the full-width Row, so the whole width, not only the icon or
    // text, is the tap target.
    Row(modifier = Modifier.fillMaxWidth(1f)
        .clickable {
            onClick()
        }
        , verticalAlignment = Alignment.CenterVertically) {
        // The icon argument is a drawable resource id, and the white tint replaces the drawable's
        // own colors.
        Icon( painter = painterResource(icon), contentDescription = "", modifier = Modifier.size(28.dp)
            , tint = Color.White
        )
        Spacer(Modifier.width(15.dp))
        Text(text = title, style = MaterialTheme.typography.titleMedium, color = Color.White)
        // The weighted spacer takes all leftover width, which pushes the supplement and the
        // trailing element to the right edge.
        Spacer(Modifier.weight(1f))
        // The supplement is drawn only for style 2, so any text passed with another style is never
        // shown.
        if(style == 2){
            Text(text = supplement, style = MaterialTheme.typography.titleMedium, color = greyscale400)
            Spacer(Modifier.width(15.dp))
        }
        if(style == 3){
            Switch(
                checked = false,
                onCheckedChange = {
                },
                enabled = false,
                modifier = Modifier.height(20.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = primary500,
                    checkedBorderColor = Color.Transparent,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = greyscale400,
                    uncheckedBorderColor = Color.Transparent
                )
            )
        }else{
            // Every style other than 3 gets this arrow, including 1, 2 and values such as 0 or 4.
            Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
                , contentDescription = ""
                , modifier = Modifier.size(32.dp),tint = Color.White)
        }
    }
}
