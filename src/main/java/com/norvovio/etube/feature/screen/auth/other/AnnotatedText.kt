package com.norvovio.etube.feature.screen.auth.other

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.norvovio.etube.R
import com.norvovio.etube.feature.theme.Greyscale500
import com.norvovio.etube.feature.theme.Primary500

/**
 * The sign-up policy line: "Tap to agree to the <Terms and conditions> and <Privacy policy>". The two links carry
 * "URL" annotations "TermsAndConditions" and "PrivacyPolicy", which the sign-up screen opens on tap.
 */
@Composable
fun getAnnotatedText(): AnnotatedString {
    val tapToAgree = stringResource(R.string.TAP_TO_AGREE)
    val terms = stringResource(R.string.TERMS_AND_CONDITIONS)
    val and = stringResource(R.string.AND)
    val privacy = stringResource(R.string.PRIVACY_POLICY)
    return buildAnnotatedString {
        withStyle(SpanStyle(color = Greyscale500)) { append("$tapToAgree ") }
        pushStringAnnotation(tag = "URL", annotation = "TermsAndConditions")
        withStyle(SpanStyle(color = Primary500)) { append(terms) }
        pop()
        withStyle(SpanStyle(color = Greyscale500)) { append(" $and ") }
        pushStringAnnotation(tag = "URL", annotation = "PrivacyPolicy")
        withStyle(SpanStyle(color = Primary500)) { append(privacy) }
        pop()
    }
}
