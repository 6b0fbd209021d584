/*
 * Drives the Account tab and the profile screens from the app's launch through the AppTest
 * helpers, then checks both the text on screen and the requests the local server logged. Each
 * logged request is a string that starts with the method and path, followed by the query map and
 * the JSON body. Assertions match these strings by prefix or in full.
 */
package com.norvovio.etube.feature.screen.account

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextClearance
import com.norvovio.etube.testutil.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Account tab's header and the profile's jobs, from the app's start against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w380dp-h900dp")
class ProfileTest : AppTest() {


    @Test fun theTabShowsAGuestThenTheUserAndLogsOut() {
        launch()
        tap("Account")
        waitFor("Sign in")
        // As a guest, the tab offers Sign in and has no Log out.
        compose.onNodeWithText("Log out").assertDoesNotExist()

        register()
        logIn()
        tap("Account")
        waitFor("ann@example.com")
        tap("Log out")

        waitFor("Sign in")
        waitForNo("Log out")
        waitForNo("ann@example.com")
        // The logout must actually reach the server, not just clear the screen.
        assertTrue(server.received().any { it.startsWith("POST /v2/logout ") })
    }

    @Test fun editingTheNameSendsItAndTheHeaderShowsIt() {
        openProfile()
        tap("Edit profile")
        // Clears the first field with its Clear Text icon, so the typed text becomes the whole
        // name.
        click(compose.onAllNodes(hasContentDescription("Clear Text"))[0])
        type(0, "Bea")
        tap("Save")

        waitFor("Change password")
        // The full string shows an empty query and a body that holds only the new name.
        assertTrue(server.received().contains("PUT /v2/user {} {\"name\":\"Bea\"}"))
        back()
        waitFor("Bea")
        // A single node carries both texts, so the new name and the e-mail appear together in the
        // header.
        compose.onNode(hasText("Bea") and hasText("ann@example.com")).assertExists()
    }

    @Test fun aWrongOldPasswordShowsTheServersMessageThenTheRightOneChangesIt() {
        openProfile()
        tap("Change password")
        type(0, "wrong-old")
        type(1, "newsecret1")
        type(2, "newsecret1")
        tap("Save")
        waitFor("The old password is incorrect.")

        // Clears only the old-password field; the two new-password fields keep their text for the
        // second try.
        compose.onAllNodes(hasSetTextAction())[0].performTextClearance()
        type(0, "secret123")
        tap("Save")
        waitFor("Password reset successfully.")
        waitFor("Delete account")
        // There are two update-password calls, the refused one and then the accepted one, and the
        // last carries the right old password with the new one.
        assertEquals(2, server.received().count { it.startsWith("PUT /v2/user/update-password ") })
        assertTrue(server.received().last { it.startsWith("PUT /v2/user/update-password ") }
            .endsWith("{\"old_password\":\"secret123\",\"new_password\":\"newsecret1\"}"))
    }

    @Test fun deletingTheAccountSignsOut() {
        openProfile()
        tap("Delete account")
        tap("Delete")

        waitFor("Sign in")
        waitFor("Delete account success")
        waitForNo("Log out")
        // Deleting must send DELETE /v2/user as well as return the tab to the guest state.
        assertTrue(server.received().any { it.startsWith("DELETE /v2/user ") })
    }

    /** Launches, logs Ann in and opens her profile from the Account tab's header. */
    private fun openProfile() {
        launch()
        register()
        logIn()
        tap("Account")
        tap("ann@example.com")
        waitFor("Edit profile")
    }

    /** The screen's back arrow, its first clickable node. */
    private fun back() = click(compose.onAllNodes(hasClickAction())[0])
}
