package com.norvovio.etube.feature.screen.account

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norvovio.etube.feature.screen.account.view.FAQView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FAQViewTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun aQuestionOpensToItsAnswerAndTheArrowGoesBack() {
        var backs = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { FAQView(onBack = { backs++ }) }

        compose.onNodeWithText("Currently eTube only has the English language").assertDoesNotExist()
        compose.onNodeWithText("How to change the language of eTube?").performClick()
        compose.onNodeWithText("Currently eTube only has the English language").assertIsDisplayed()

        compose.onNodeWithText("FAQ").assertIsDisplayed()
        // The back arrow is the first clickable node, ahead of the questions.
        compose.onAllNodes(hasClickAction())[0].performClick()
        assertEquals(1, backs)
    }
}
