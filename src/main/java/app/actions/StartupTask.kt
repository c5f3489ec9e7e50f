/*
 * Runs the startup steps for money setup and billing in a fixed order.
 */
package app.actions

import app.billing.BillingManager
import com.valnolia.app.MainActivity
import com.valnolia.app.data.Money

class StartupTask(
    private val activity: MainActivity
) {

    suspend fun run() {
        // Each step's failure is ignored so the following steps still run.
        runCatching { Money.init(activity) }
        // Money.init has already run by now; for installs from outside the Play Store, both
        // billing steps are skipped.
        if (!BillingManager.isInstalledFromPlayStore(activity)) {
            return
        }
        runCatching { BillingManager.loadProductDetails(activity) }
        // Runs even if loading product details failed.
        runCatching { BillingManager.verifyPurchases(activity) }
    }
}
