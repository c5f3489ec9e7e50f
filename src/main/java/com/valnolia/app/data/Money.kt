/*
 * Formats prices as rupees in India, or as an approximate conversion into the local currency
 * elsewhere. Country and exchange rates are held in Compose state, so any UI that reads them
 * redraws when init updates them. Until init finishes, the country stays IN and the rate map is
 * empty, so every amount shows in rupees. init first restores the cached country, then tries Play
 * billing, the SIM or network, and the locale, and loads rates last.
 */
package com.valnolia.app.data

import android.content.Context
import android.telephony.TelephonyManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.billing.BillingManager
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import kotlinx.coroutines.tasks.await
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Localised price display. In India amounts are shown in rupees; elsewhere they are shown as an approximate
 * conversion into the local currency using exchange rates from Firestore. The country comes from the Play
 * billing connection, then the SIM / network, then the default locale.
 */
object Money {
    var country by mutableStateOf("IN")
        private set
    private var rates by mutableStateOf<Map<String, Double>>(emptyMap())

    /** India pays rupees exactly; everyone else sees a conversion. */
    fun isIndia() = country == "IN"

    /** Show an amount given in paise. */
    fun showPaise(paise: Long): String = show(paise / 100.0)

    fun show(rupees: Long): String = show(rupees.toDouble())

    fun show(rupees: Double): String {
        val cur = currency()
        val rate = rates[cur.currencyCode]
        // A missing rate for the currency also falls back to rupees, so a country without a
        // Firestore entry never shows a wrong figure.
        return if (isIndia() || cur.currencyCode == "INR" || rate == null) "\u20B9${trim(rupees)}"
        else "\u2248 " + NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
            // With a rate of 0.012, 500 rupees converts to 6.0 and keeps two decimals, while 5000
            // rupees converts to 60 and shows no decimals.
            currency = cur; maximumFractionDigits = if (rupees * rate < 10) 2 else 0
        }.format(rupees * rate)
    }

    /**
     * An unknown country code throws inside runCatching, which falls back to INR.
     */
    private fun currency(): Currency = runCatching { Currency.getInstance(Locale("", country)) }
        .getOrDefault(Currency.getInstance("INR"))

    // Country of the carrier: the SIM's ISO code first, then the network's.
    private fun simCountry(context: Context): String? = runCatching {
        val tm = context.getSystemService(TelephonyManager::class.java)
        // Requiring exactly two letters skips the empty strings returned when there is no SIM or
        // network.
        tm.simCountryIso.takeIf { it.length == 2 } ?: tm.networkCountryIso.takeIf { it.length == 2 }
    }.getOrNull()

    /**
     * 250.0 becomes "250" and 2.5 becomes "2.50"; Locale.US keeps the decimal separator a dot.
     */
    private fun trim(v: Double) = if (v % 1.0 == 0.0) v.toLong().toString() else "%.2f".format(Locale.US, v)

    /** "🪙 100 (≈ …)" outside India, "🪙 100" in it. */
    fun creditsWithValue(coins: Long): String =
        if (isIndia()) "\uD83E\uDE99 $coins" else "\uD83E\uDE99 $coins (${show(coins)})"

    /** Resolve country from network/store (cached for next launch) + exchange rates from Firestore. */
    suspend fun init(context: Context) {
        val prefs = context.getSharedPreferences("valnolia", Context.MODE_PRIVATE)
        // The cached country applies immediately, so prices stay localised even if every lookup
        // below fails.
        prefs.getString("country", null)?.let { country = it }
        val detected = (if (BillingManager.isInstalledFromPlayStore(context))
            BillingManager.fetchBillingCountry(context) else null)
            ?: simCountry(context)
            ?: Locale.getDefault().country.takeIf { it.length == 2 }
        // ISO codes from the SIM and network can be lowercase, so the value is uppercased before
        // it is compared with "IN".
        detected?.let { country = it.uppercase(); prefs.edit().putString("country", country).apply() }
        runCatching {
            @Suppress("UNCHECKED_CAST")
            val fetched = Firebase.firestore.document("config/fx").get().await().get("rates") as? Map<String, Any>
            // A non-numeric rate throws inside runCatching, as does a failed fetch, and either way
            // the previous rates are kept.
            rates = fetched?.mapValues { (it.value as Number).toDouble() } ?: emptyMap()
        }
    }
}
