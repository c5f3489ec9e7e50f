/*
 * Adapts billing client list callbacks to a suspended coroutine.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import java.util.AbstractCollection
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes [cont] with the list delivered by a billing client query. */
class ListCallback(private val cont: CancellableContinuation<Collection<*>?>) : ProductDetailsResponseListener, PurchasesResponseListener {
    /**
     * Only the first delivery resumes the coroutine, and the result argument is never inspected,
     * so an error still resumes with the list.
     */
    fun a(result: p3.d_2, products: d5.i_2) {
        if (cont.isActive) cont.resume(products.b as AbstractCollection<*>)
    }

    fun b(result: p3.d_2, purchases: List<*>) {
        if (cont.isActive) cont.resume(purchases)
    }

    /** The queries' listeners: the product details reach a in their result holder, purchases b. */
    override fun onProductDetailsResponse(result: BillingResult, list: List<ProductDetails>) = a(result, d5.i_2(list))
    override fun onQueryPurchasesResponse(result: BillingResult, list: List<Purchase>) = b(result, list)
}
