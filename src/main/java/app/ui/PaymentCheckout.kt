/*
 * Charges the user for a credit plan and, only when that purchase returns without throwing, books
 * a sponsorship request for the given profile. statusState acts as a busy marker. Every purchase
 * failure clears it, it shows a booking message while the request runs, and it is cleared again
 * once the request ends.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.billing.PaymentException
import app.billing.PaymentFlow
import app.sponsor.finishSponsorRequest
import com.valnolia.app.MainActivity
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

suspend fun runPaymentCheckout(
    activity: MainActivity,
    credits: Int,
    context: Context,
    statusState: MutableState<String?>,
    scope: CoroutineScope,
    creatorUid: String,
    days: Int,
    profile: UserProfile,
    onSuccess: () -> Unit,
    brandState: MutableState<String>,
    textState: MutableState<String>,
    linkState: MutableState<String>,
    logoState: MutableState<String>
) {
    try {
        PaymentFlow.purchaseCredits(activity, credits)
    } catch (e: PaymentException) {
        statusState.value = null
        return
    } catch (e: Exception) {
        statusState.value = null
        Toast.makeText(context, e.message ?: "Couldn't complete payment", Toast.LENGTH_LONG).show()
        return
    }
    // The booking is launched as a separate coroutine on scope, so this function returns without
    // waiting for the request.
    statusState.value = "Booking…"
    scope.launch {
        try {
            Repo.requestSponsorship(
                creatorUid,
                days,
                brandState.value.trim(),
                textState.value.trim(),
                linkState.value,
                logoState.value
            )
            finishSponsorRequest(context, creatorUid)

            Toast.makeText(context,"Request sent to ${profile.name} 🎉",Toast.LENGTH_SHORT).show(); onSuccess()
        } catch (t: Exception) {
            Toast.makeText(context, t.message ?: "Error", Toast.LENGTH_LONG).show()
        }
        // This runs after both success and failure, so the status never stays on the booking
        // message.
        statusState.value = null
    }
}

/** The job BookingAction launches when credits are short: [runPaymentCheckout] on the launching scope. */
class PaymentCheckout(
    private val activity: MainActivity, private val credits: Int, private val context: Context,
    private val statusState: MutableState<String?>, private val scope: CoroutineScope, private val creatorUid: String,
    private val days: Int, private val profile: UserProfile, private val onSuccess: () -> Unit,
    private val brandState: MutableState<String>, private val textState: MutableState<String>,
    private val linkState: MutableState<String>, private val logoState: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launched: CoroutineScope) = runPaymentCheckout(activity, credits, context, statusState, scope,
        creatorUid, days, profile, onSuccess, brandState, textState, linkState, logoState)
}

/**
 * The job BookingAction launches when the credits cover the days: requests the sponsorship, clears
 * the creator's draft and says so, or shows the backend's refusal; the status clears either way.
 */
class SponsorshipRequest(
    private val creatorUid: String, private val days: Int, private val context: Context, private val profile: UserProfile,
    private val onSuccess: () -> Unit, private val brandState: MutableState<String>, private val textState: MutableState<String>,
    private val linkState: MutableState<String>, private val logoState: MutableState<String>,
    private val statusState: MutableState<String?>, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launched: CoroutineScope) {
        try {
            Repo.requestSponsorship(creatorUid, days, brandState.value.trim(), textState.value.trim(), linkState.value, logoState.value)
            finishSponsorRequest(context, creatorUid)
            Toast.makeText(context, "Request sent to ${profile.name} 🎉", Toast.LENGTH_SHORT).show(); onSuccess()
        } catch (t: Exception) {
            Toast.makeText(context, t.message ?: "Error", Toast.LENGTH_LONG).show()
        }
        statusState.value = null
    }
}
