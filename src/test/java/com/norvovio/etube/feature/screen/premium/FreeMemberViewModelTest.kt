/*
 * Configures RevenueCat with a test key in a Robolectric app that has no billing service, then
 * asks the view model for the purchase status. The answer arrives asynchronously on the main
 * looper, so the test pumps that looper until an error message appears or 30 seconds pass. It then
 * checks that the purchase flag and the isPurchased() call both still report a free user.
 */
package com.norvovio.etube.feature.screen.premium

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norvovio.etube.core.data.local.LoginSessionImpl
import com.norvovio.etube.core.data.local.PreferencesManager
import com.norvovio.etube.feature.screen.premium.viewmodels.FreeMemberViewModel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FreeMemberViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val viewModel = FreeMemberViewModel(LoginSessionImpl(PreferencesManager(app)), app)

    @Test fun withNoBillingServiceTheUserStaysFree() {
        // The INTERNET permission is granted to the shadow application before the SDK is
        // configured.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        Purchases.configure(PurchasesConfiguration.Builder(app, "goog_test_key").build())

        viewModel.checkPurchaseStatus()
        // RevenueCat answers on the main thread once its request has failed.
        val end = System.currentTimeMillis() + 30_000
        // Each round idles the main looper so the SDK's callback can run, then sleeps 50 ms.
        while (viewModel.errorMessage.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        assertTrue("the check ends in an error", viewModel.errorMessage.isNotEmpty())
        // The property and the function are each checked, so both must stay false after the
        // failure.
        assertFalse(viewModel.isPurchased)
        assertFalse(viewModel.isPurchased())
    }
}
