/*
 * Holds the premium screen's purchase state as Compose snapshot state and drives the Purchases SDK
 * from it. The public calls fetchOfferings, purchase, restore, checkPurchaseStatus and logout
 * start SDK requests. Their callbacks hand the view model to static handlers in the companion, and
 * those handlers write the state fields through the setters. The latest CustomerInfo is cached
 * privately, and the entitlement looked up in it under a decoded id feeds the purchased flag and
 * the date and product getters. purchase needs offerings to be fetched first, since it picks a
 * package from the current offering by index.
 */
package com.norvovio.etube.feature.screen.premium.viewmodels

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.restorePurchasesWith
import com.revenuecat.purchases.models.StoreTransaction
import com.norvovio.etube.StringDecoder
import com.norvovio.etube.core.data.local.LoginSessionImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import np.dcc.protect.EntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class FreeMemberViewModel @Inject constructor(
    private val loginSessionImpl: LoginSessionImpl,
    @ApplicationContext val context: Context
) : ViewModel() {

    /**
     * Starts true and changes only through setLoading or the isLoading setter, so it stays true
     * until a caller clears it.
     */
    private val isLoadingState = mutableStateOf(true)
    // Written as a property by some callers; the set-functions below keep their JVM names.
    @set:JvmName("isLoadingAssign")
    var isLoading: Boolean
        get() = isLoadingState.value
        set(value) { isLoadingState.value = value }

    /**
     * Works as an in-progress flag for a purchase: it is set true when purchase starts and back to
     * false on a purchase error or on a completed purchase that grants the active entitlement.
     */
    private val isLoadingSuccessState = mutableStateOf(false)
    val isLoadingSuccess: Boolean
        get() = isLoadingSuccessState.value

    /**
     * Null until fetchOfferings succeeds; a purchase by index returns without effect while it is
     * null.
     */
    private val offeringsState = mutableStateOf<Offerings?>(null)
    val offerings: Offerings?
        get() = offeringsState.value

    /**
     * Each failing SDK call overwrites it, and no success path here clears it.
     */
    private val errorMessageState = mutableStateOf("")
    val errorMessage: String
        get() = errorMessageState.value

    /**
     * Set from the entitlement check after checkPurchaseStatus and restore, and cleared by logout;
     * a completed purchase does not set it here.
     */
    private val isPurchasedState = mutableStateOf(false)
    val isPurchased: Boolean
        get() = isPurchasedState.value

    // Some callers read the flag in call form.
    @JvmName("isPurchasedCall")
    fun isPurchased(): Boolean = isPurchased

    /**
     * Set true only after a purchase completes with the entitlement active; callers reset it
     * through setDisplayingDialog.
     */
    private val displayingDialogState = mutableStateOf(false)
    val displayingDialog: Boolean
        get() = displayingDialogState.value

    private val isResetState = mutableStateOf(false)
    // Written as a property by some callers; the set-functions below keep their JVM names.
    @set:JvmName("isResetAssign")
    var isReset: Boolean
        get() = isResetState.value
        set(value) { isResetState.value = value }

    /**
     * Holds an Int that callers set; this class never reads or changes it on its own.
     */
    private val isLoadingAdsState = mutableStateOf(0)
    // Written as a property by some callers; the set-functions below keep their JVM names.
    @set:JvmName("isLoadingAdsAssign")
    var isLoadingAds: Int
        get() = isLoadingAdsState.value
        set(value) { isLoadingAdsState.value = value }

    /**
     * Private cache of the last CustomerInfo from a status check, a restore or a purchase with an
     * active entitlement; every entitlement getter reads it, and logout sets it to null.
     */
    private var customerInfoState = mutableStateOf<CustomerInfo?>(null)
    private var customerInfo: CustomerInfo?
        get() = customerInfoState.value
        set(value) {
            customerInfoState.value = value
        }

    fun getLoginSessionImpl() = loginSessionImpl

    fun setReset(reset: Boolean) {
        isResetState.value = reset
    }

    fun setPurchased(purchased: Boolean) {
        isPurchasedState.value = purchased
    }

    fun setOfferings(offerings: Offerings) {
        offeringsState.value = offerings
    }

    fun setErrorMessage(message: String) {
        errorMessageState.value = message
    }

    fun setDisplayingDialog(displayingDialog: Boolean) {
        displayingDialogState.value = displayingDialog
    }

    fun setLoadingSuccess(loadingSuccess: Boolean) {
        isLoadingSuccessState.value = loadingSuccess
    }

    fun setLoading(loading: Boolean) {
        isLoadingState.value = loading
    }

    fun setLoadingAds(loadingAds: Int) {
        isLoadingAdsState.value = loadingAds
    }

    /**
     * The result arrives asynchronously through the companion handlers, so offerings stays null
     * until the success callback runs.
     */
    fun fetchOfferings() {
        Purchases.sharedInstance.getOfferingsWith(
            onError = { onFetchOfferingsError(this, it) },
            onSuccess = { onOfferingsFetched(this, it) }
        )
    }

    // Null without an active entitlement or date: the caller puts its own text in their place.
    fun formattedDueDate(): String? = formatDate(activeEntitlement()?.expirationDate)

    /**
     * Uses the same format as formattedDueDate, taken from the active entitlement's first purchase
     * date; it is null when there is no active entitlement.
     */
    fun originalPurchaseDate(): String? = formatDate(activeEntitlement()?.originalPurchaseDate)

    /**
     * Product id of the active entitlement, or null when no info is cached or the entitlement is
     * absent or inactive.
     */
    fun getNamePackage(): String? = activeEntitlement()?.productIdentifier

    fun purchase(context: Context, packageIndex: Int) {
        // getOrNull turns a negative or out-of-range index into a silent no-op: with two packages,
        // index 2 returns here without touching the loading flag.
        val pkg = offerings?.current?.availablePackages?.getOrNull(packageIndex) ?: return
        purchase(context, pkg)
    }

    // A billing error or an unreachable store leaves the user unpaid.
    fun checkPurchaseStatus() {
        // The success path stores the info before setting the flag, so the getters read the same
        // info that decided it. On error only the message is set, and isPurchased keeps its prior
        // value.
        Purchases.sharedInstance.getCustomerInfoWith(
            onError = { onCheckPurchaseError(this, it) },
            onSuccess = {
                onCustomerInfoUpdated(this, it)
                setPurchased(isEntitled(it))
            }
        )
    }

    /**
     * The context is cast to Activity for the purchase flow, so it must be an Activity or the cast
     * throws. The in-progress flag is set before the request starts.
     */
    private fun purchase(thisActivity: Context, pkg: Package) {
        setLoadingSuccess(true)
        Purchases.sharedInstance.purchaseWith(
            PurchaseParams.Builder(thisActivity as Activity, pkg).build(),
            onError = { error, userCancelled -> onPurchaseError(this, error, userCancelled) },
            onSuccess = { storeTransaction, customerInfo -> onPurchaseCompleted(this, storeTransaction, customerInfo) }
        )
    }

    /**
     * On success the restored info is stored and isPurchased is recomputed from its entitlement;
     * on error only the message is set.
     */
    fun restore() {
        Purchases.sharedInstance.restorePurchasesWith(
            onError = { onRestoreError(this, it) },
            onSuccess = { onRestoreSuccess(this, it) }
        )
    }

    /**
     * Clears the cached info as well, so formattedDueDate, originalPurchaseDate and getNamePackage
     * return null afterwards; the loading, dialog and offerings state stay as they are.
     */
    fun logout() {
        Purchases.sharedInstance.logOut()
        customerInfo = null
        setPurchased(false)
    }

    /**
     * Null when no info is cached, the entitlement id is missing from it, or the entitlement is
     * inactive, so an expired entitlement yields no dates.
     */
    private fun activeEntitlement() = customerInfo?.entitlements?.get(entitlementId())?.takeIf { it.isActive }

    // The date goes into a route segment, so it must hold no slash.
    private fun formatDate(date: Date?): String? =
        date?.let { SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(it) }

    /**
     * The handlers are static and take the view model as selfImpl; each SDK callback passes the
     * view model in, and the handler only writes state through setters or the customerInfo
     * property.
     */
    companion object {
        @JvmStatic
        private fun onOfferingsFetched(selfImpl: FreeMemberViewModel, offerings: Offerings) {
            selfImpl.setOfferings(offerings)
        }

        @JvmStatic
        private fun onCheckPurchaseError(selfImpl: FreeMemberViewModel, error: PurchasesError) {
            selfImpl.setErrorMessage(
                error.message
            )
        }

        @JvmStatic
        private fun onCustomerInfoUpdated(selfImpl: FreeMemberViewModel, customerInfo: CustomerInfo) {
            selfImpl.customerInfo = customerInfo
        }

        @JvmStatic
        private fun onFetchOfferingsError(selfImpl: FreeMemberViewModel, error: PurchasesError) {
            // Falls back to decoded text from the table when the error has no message, then prints
            // a decoded prefix followed by the stored message to standard output.
            selfImpl.setErrorMessage(
                (error.message ?: StringCodec.fromShorts(encodedStrings, 45, 24, 1187))
            )
            System.out.println(
                (StringCodec.fromShorts(encodedStrings, 69, 26, 2873) + selfImpl.errorMessage)
            )
        }

        @JvmStatic
        private fun onPurchaseError(selfImpl: FreeMemberViewModel, error: PurchasesError, userCancelled: Boolean) {
            // Clears the in-progress flag set when the purchase began.
            selfImpl.setErrorMessage(
                error.message
            )
            selfImpl.setLoadingSuccess(
                loadingSuccess = false
            )
        }

        @JvmStatic
        private fun onPurchaseCompleted(selfImpl: FreeMemberViewModel, storeTransaction: StoreTransaction?, customerInfo: CustomerInfo) {
            // Looks up the entitlement with the same table arguments as entitlementId(); when the
            // entitlement is missing or inactive, nothing is changed here.
            val entitlementInfo = customerInfo.entitlements[StringDecoder.decodeChars(encodedStrings, 187, 7, 1248)]
            if (entitlementInfo != null && entitlementInfo.isActive) {
                selfImpl.customerInfo = customerInfo
                selfImpl.setLoadingSuccess(
                    loadingSuccess = false
                )
                selfImpl.setDisplayingDialog(
                    displayingDialog = true
                )
            }
        }

        // The hidden entitlement id that a paid customer holds.
        @JvmStatic
        private fun entitlementId(): String = StringDecoder.decodeChars(encodedStrings, 187, 7, 1248)

        /**
         * True only when the entitlement exists and is active; a missing entry gives null, which
         * is not equal to true.
         */
        @JvmStatic
        private fun isEntitled(customerInfo: CustomerInfo): Boolean =
            customerInfo.entitlements[entitlementId()]?.isActive == true

        @JvmStatic
        private fun onRestoreSuccess(selfImpl: FreeMemberViewModel, customerInfo: CustomerInfo) {
            // Replaces the cached info even when nothing is entitled, in which case the getters
            // then return null.
            selfImpl.customerInfo = customerInfo
            selfImpl.setPurchased(isEntitled(customerInfo))
        }

        @JvmStatic
        private fun onRestoreError(selfImpl: FreeMemberViewModel, error: PurchasesError) {
            selfImpl.setErrorMessage(error.message)
        }

        // Registers the native implementations before the string table is set up.
        init {
            EntryPoint.stub(19)
        }

        // Encoded string table read by the string decoders.
        private val encodedStrings = shortArrayOf(
            1281, 1282, 1290, 1284, 1283, 1342, 1288, 1310, 1310, 1284, 1282, 1283, 1316, 1280, 1309, 1281, 2409, 2405, 2404, 2430, 2415, 2418, 2430, 2790, 2801, 2801, 2796, 2801, 1183, 1161,
            1167, 1160, 1171, 1169, 1177, 1166, 1205, 1170, 1178, 1171, 2747, 2732, 2732, 2737, 2732, 1254, 1233, 1233, 1228, 1233, 1155, 1221, 1222, 1239, 1216, 1227, 1226, 1229, 1220, 1155,
            1228, 1221, 1221, 1222, 1233, 1226, 1229, 1220, 1232, 2940, 2891, 2891, 2902, 2891, 2841, 2911, 2908, 2893, 2906, 2897, 2896, 2903, 2910, 2841, 2902, 2911, 2911, 2908, 2891, 2896,
            2903, 2910, 2890, 2819, 2841, 2007, 2014, 2014, 2013, 1994, 2001, 2006, 2015, 1995, 2914, 2937, 2912, 2912, 2860, 2927, 2925, 2914, 2914, 2915, 2936, 2860, 2926, 2921, 2860, 2927,
            2925, 2943, 2936, 2860, 2936, 2915, 2860, 2914, 2915, 2914, 2849, 2914, 2937, 2912, 2912, 2860, 2936, 2933, 2940, 2921, 2860, 2925, 2914, 2920, 2942, 2915, 2917, 2920, 2850, 2925,
            2940, 2940, 2850, 2893, 2927, 2936, 2917, 2938, 2917, 2936, 2933, 635, 638, 633, 616, 611, 618, 632, 622, 632, 590, 633, 633, 612, 633, 1034, 1052, 1050, 1053, 1030, 1028, 1036,
            1051, 1056, 1031, 1039, 1030, 1200, 1170, 1157, 1165, 1161, 1173, 1165, 577, 598, 598, 587, 598, 2919, 2929, 2935, 2928, 2923, 2921, 2913, 2934, 2893, 2922, 2914, 2923, 1875, 1905,
            1894, 1902, 1898, 1910, 1902, 2176, 2210, 2229, 2237, 2233, 2213, 2237, 2288, 2497, 2099, 2288, 2232, 5743, 2212, 2288, 2232, 5745, 2238, 585, 619, 636, 628, 624, 620, 628, 569,
            634, 747, 631, 569, 625, 7352, 631, 1704, 1674, 1693, 1685, 1681, 1677, 1685, 1272, 1272, 1272, 1272, 1173, 1233, 1177, 1173, 1228, 1228, 1228, 1228, 1330, 1296, 1287, 1295, 1291,
            1303, 1295, 1913, 1883, 1868, 1860, 1856, 1884, 1860, 2435, 2435, 2435, 2435, 2542, 2474, 2530, 2542, 2487, 2487, 2487, 2487, 969, 965, 964, 990, 975, 978, 990, 2128, 2079, 2057,
            2072, 2113, 2131, 2130
        )
    }
}
