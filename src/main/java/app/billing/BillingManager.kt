/*
 * Wraps Google Play Billing in one shared object that connects a client on demand, caches product
 * details, launches purchases and re-verifies owned purchases. Almost every entry point first
 * calls connectBillingClient, which reuses a ready client or builds one and waits up to eight
 * seconds for setup. The client, the product cache and the retry flag are mutable state shared by
 * all calls. launchPurchaseFlow publishes a CompletableDeferred in pendingPurchase before starting
 * the Play flow and suspends on it, so the purchase only finishes when something completes that
 * deferred. A failed launch tears the client down once, clears the cache and rebuilds without user
 * choice billing before trying again.
 */
package app.billing

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.firebase.FirebaseApp
import com.valnolia.app.data.RECHARGE_PACKS
import com.valnolia.app.data.Repo
import kotlinx.coroutines.launch
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

object BillingManager {
    /**
     * Null until the first connect, and reset to null whenever a connection fails or a launch
     * retry tears it down; connectBillingClient rebuilds it lazily.
     */
    private var billingClient: BillingClient? = null

    // Cleared after a failed launch; the client is then rebuilt without user choice billing
    private var retryAllowed = true

    // Outcome of the billing flow currently in progress
    var pendingPurchase: CompletableDeferred<PurchaseOutcome>? = null
    /**
     * Set together with pendingPurchase when a flow starts, but unlike it never cleared here.
     */
    var pendingProductId: String = ""

    // Cached product details by product id
    private val productCache = mutableMapOf<String, ProductDetails>()

    /**
     * Uses getInstallSourceInfo on API 30 (R) and above and the deprecated getInstallerPackageName
     * below it; any exception, such as a missing package, yields false.
     */
    fun isInstalledFromPlayStore(ctx: Context): Boolean = try {
        val installer =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R)
                ctx.packageManager.getInstallSourceInfo(ctx.packageName).installingPackageName
            else @Suppress("DEPRECATION")
            ctx.packageManager.getInstallerPackageName(ctx.packageName)
        // True only when the installer is exactly the Play Store package, so sideloaded installs
        // (null installer) give false.
        installer == "com.android.vending"
    } catch (_: Throwable) {
        false
    }

    /**
     * Turns the callback API into a suspend call; the BillingResult is ignored and only the
     * returned list is used.
     */
    suspend fun queryProductDetails(
        client: BillingClient,
        productType: String,
        productIds: List<String>
    ): List<ProductDetails> = suspendCancellableCoroutine<Collection<*>?> { cont ->
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productIds.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(productType)
                    .build()
            })
            .build()
        client.queryProductDetailsAsync(params, ListCallback(cont))
    } as List<ProductDetails>

    /**
     * Example: a pack of 100 credits maps to "credits_100", which is how loadProductDetails builds
     * its in-app ids.
     */
    fun creditsProductId(credits: Int) = "credits_$credits"

    /** Formatted price like "$0.99" for a given product ID, or null if not loaded. */
    fun getProductPrice(productId: String): String? {
        // Null until loadProductDetails has filled the cache.
        val details = productCache[productId] ?: return null
        // In-app product
        details.oneTimePurchaseOfferDetails?.formattedPrice?.let { return it }
        // Subscription — last pricing phase of the first offer
        return details.subscriptionOfferDetails
            ?.firstOrNull()
            ?.pricingPhases
            ?.pricingPhaseList
            ?.lastOrNull()
            ?.formattedPrice
    }

    /**
     * Returns the awaited PurchaseOutcome or a FailedPayment, making at most two launch attempts.
     */
    suspend fun launchPurchaseFlow(activity: Activity, productId: String): PurchaseOutcome {
        val uid = Repo.myUid ?: return FailedPayment("Not signed in")

        repeat(2) { attempt ->
            if (!connectBillingClient(activity)) return FailedPayment("Google Play billing isn't available")
            val details = loadProductDetails(activity)
            // Also reached when loading returned an empty map, since any missing id gives this
            // message.
            val product = details[productId] ?: return FailedPayment("This item isn't available in your country yet")
            // Only subscriptions carry offer tokens, so one-time products leave this null and set
            // no token.
            val offerToken = product.subscriptionOfferDetails?.firstOrNull()?.offerToken
            val productParams = ProductDetailsParams.newBuilder().setProductDetails(product)
            if (offerToken != null) productParams.setOfferToken(offerToken)
            val flow = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productParams.build()))
                .setObfuscatedAccountId(uid)
            val deferred = CompletableDeferred<PurchaseOutcome>()
            // Published before launching so whatever handles the purchase update can complete it.
            pendingPurchase = deferred
            pendingProductId = productId
            val r = billingClient!!.launchBillingFlow(activity, flow.build())
            if (r.responseCode == BillingClient.BillingResponseCode.OK) {
                // Suspends with no timeout until the deferred is completed elsewhere.
                val result = deferred.await()
                pendingPurchase = null
                return result
            }
            pendingPurchase = null
            // Retries only on the first attempt and only once per process, because retryAllowed
            // never becomes true again.
            if (attempt == 0 && retryAllowed) {
                retryAllowed = false
                try {
                    billingClient?.endConnection()
                } catch (_: Throwable) {
                }
                billingClient = null
                // Cleared so the second attempt reloads details through the rebuilt client.
                productCache.clear()
                // The result is not checked here; the next iteration calls connectBillingClient
                // again and fails early if it is still down.
                connectBillingClient(activity)
            } else {
                // Example: a blank debug message with response code 3 becomes "Google Play error
                // 3".
                return FailedPayment(r.debugMessage.ifBlank { "Google Play error ${r.responseCode}" })
            }
        }
        return FailedPayment("Google Play billing isn't available")
    }

    /** Country code of the Play billing account, or null if unavailable. */
    suspend fun fetchBillingCountry(context: Context): String? {
        if (!connectBillingClient(context)) return null
        val client = billingClient ?: return null
        // A timeout after five seconds or a null config both give null.
        return withTimeoutOrNull(5000L) {
            suspendCancellableCoroutine<String?> { cont ->
                client.getBillingConfigAsync(GetBillingConfigParams.newBuilder().build()) { _, config ->
                    cont.resume(config?.countryCode)
                }
            }
        }
    }

    suspend fun loadProductDetails(context: Context): Map<String, ProductDetails> {
        // A non-empty cache is returned as is, even if one of the two queries came back empty.
        if (productCache.isNotEmpty()) return productCache
        if (!connectBillingClient(context)) return emptyMap()
        val client = billingClient ?: return emptyMap()
        val packIds = RECHARGE_PACKS.map { creditsProductId(it) }
        for (details in queryProductDetails(client, BillingClient.ProductType.INAPP, packIds)) {
            productCache[details.productId] = details
        }
        // Queried separately because each product list is built with a single product type.
        for (details in queryProductDetails(client, BillingClient.ProductType.SUBS, listOf("verified_monthly"))) {
            productCache[details.productId] = details
        }
        return productCache
    }

    suspend fun connectBillingClient(context: Context): Boolean {
        // Fast path: a ready client is reused without reconnecting.
        if (billingClient?.isReady == true) return true
        // Reuses a client that is not ready, or builds a new one; user choice billing is enabled
        // only while retryAllowed is still true.
        val client = billingClient ?: BillingClient.newBuilder(context.applicationContext)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .setListener(PurchasesUpdateHandler())
            .apply { if (retryAllowed) enableUserChoiceBilling(UserChoiceHandler()) }
            .build()
            .also { billingClient = it }
        // A timeout after eight seconds counts as a failed connection.
        val connected = withTimeoutOrNull(8000L) {
            ConnectWaiter(client).await()
        } ?: false
        // The failed client is discarded so the next call builds a fresh one.
        if (!connected) {
            try {
                client.endConnection()
            } catch (_: Throwable) {
            }
            billingClient = null
        }
        return connected
    }

    /**
     * Re-queries existing purchases and sends each purchased one to the server for verification.
     * Returns how many verifications succeeded.
     */
    suspend fun verifyPurchases(context: Context): Int {
        // Installs not from the Play Store skip verification and return 0.
        if (!isInstalledFromPlayStore(context)) return 0
        if (!connectBillingClient(context)) return 0
        val client = billingClient ?: return 0
        var verified = 0
        // In-app products are processed first, then subscriptions, with one query each.
        for (productType in listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)) {
            val purchases = suspendCancellableCoroutine<Collection<*>?> { cont ->
                client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), ListCallback(cont))
            } as List<Purchase>
            for (purchase in purchases) {
                // Pending and unspecified purchases are skipped.
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
                if (BillingClient.ProductType.SUBS == productType && !purchase.isAcknowledged) {
                    // no client-side acknowledgement
                }
                // Only the first product id of each purchase is sent; a failed verification is
                // swallowed and not counted.
                runCatching { Repo.verifyPlayPurchase(purchase.products.first(), purchase.purchaseToken); verified++ }
            }
        }
        return verified
    }

    /** Loads the store products (as loadProductDetails) so getProductPrice has prices to give. */
    suspend fun refreshProducts() {
        loadProductDetails(FirebaseApp.getInstance().applicationContext)
    }

    /**
     * launchPurchaseFlow started from a click, in the activity's scope. A Play purchase is sent to
     * the backend for verification, which credits the wallet; [onResult] gets the outcome.
     */
    fun launchPurchaseFlow(activity: ComponentActivity, productId: String, onResult: ((PurchaseOutcome) -> Unit)?) {
        activity.lifecycleScope.launch {
            val outcome = launchPurchaseFlow(activity, productId)
            if (outcome is PlayPurchase) {
                runCatching { Repo.verifyPlayPurchase(outcome.productId, outcome.purchase.purchaseToken) }
            }
            onResult?.invoke(outcome)
        }
    }
}
