/*
 * Billing.priceOf, as the ad-space panel reads a product's price: BillingManager's store price.
 */
package app.billing

object Billing {
    fun priceOf(productId: String) = BillingManager.getProductPrice(productId)
}
