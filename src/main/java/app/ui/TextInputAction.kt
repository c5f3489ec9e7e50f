/*
 * Each instance is bound by its fixed kind to one input or list, and routes every value it
 * receives through a branch of one when. Most branches take new text, clean it up and write it
 * into the shared state. Cleanups include keeping digits, trimming, capping the length, or
 * lowercasing and whitelisting characters for handles. Other branches fill a lazy list with the
 * categories, store a Boolean, or hand the value to a function held in the state. One branch
 * registers an auth listener and returns an AuthListenerDisposable built from it. Every other
 * branch returns Unit.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.common.AuthListenerDisposable
import app.nav.AuthUidListener
import com.valnolia.app.data.CATEGORIES
import com.valnolia.app.data.Repo

/** Writes edited input into [state]; [kind] selects how the value is sanitized or what is built. */
class TextInputAction(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> state.value = value as String
            1 -> {
                // A single header item comes first, then one row per entry of CATEGORIES, each row
                // rendered with the same state.
                val scope = value as LazyListScope
                scope.item(content = composableLambdaInstance(741417515, true, ScreenItemsLambda(state, 0)) as @Composable LazyItemScope.() -> Unit)
                val data = CATEGORIES
                scope.items(data.size, null, ItemContentType(0, data), composableLambdaInstance(-632812321, true, FilterChipItem(data, state, 0)) as @Composable LazyItemScope.(Int) -> Unit)
            }
            2 -> {
                val text = value as String
                // Non-digits are dropped before the cap, so "a1b2c3d4e5f6" becomes "12345".
                state.value = text.filter { it.isDigit() }.take(5)
            }
            3 -> state.value = (value as String).trim()
            4 -> state.value = (value as String).filter { it.isDigit() }
            5 -> state.value = (value as String).take(300)
            6 -> {
                val listener = AuthUidListener(state)
                // The listener is added on every run of the effect; the returned object wraps that
                // same listener instance.
                Repo.auth.addAuthStateListener(listener)
                return AuthListenerDisposable(listener, 6)
            }
            7 -> state.value = (value as String).take(40)
            8 -> {
                val text = value as String
                // Lowercasing happens before filtering, so "John.Doe-99!" becomes "john.doe99",
                // and the 24-character cap applies only to what survives.
                state.value = text.lowercase().filter { it.isLetterOrDigit() || it == '_' || it == '.' }.take(24)
            }
            9 -> state.value = (value as String).filter { it.isDigit() }.take(10)
            10 -> state.value = (value as String).filter { it.isDigit() }.take(6)
            11 -> state.value = value as String
            12 -> state.value = (value as String).take(1000)
            13 -> state.value = (value as String).filter { it.isDigit() }.take(6)
            14 -> state.value = value as Boolean
            15 -> state.value = (value as String).take(300)
            // Here the state holds a callback rather than a value; the input is forwarded to it,
            // and the callback's result is discarded.
            16 -> (state.value as (Any?) -> Any?).invoke(value)
            // The incoming value is ignored; only the stored no-argument function is called.
            17 -> (state.value as () -> Any?).invoke()
            18 -> state.value = (value as String).take(300)
            19 -> state.value = value as Boolean
            20 -> state.value = value as String
            21 -> state.value = (value as String).take(160)
            22 -> state.value = (value as String).trim()
            23 -> {
                val text = value as String
                state.value = text.lowercase().filter { it.isLetterOrDigit() || it == '_' || it == '.' }.take(24)
            }
            24 -> state.value = (value as String).take(30)
            25 -> state.value = (value as String).trim()
            else -> state.value = (value as String).filter { it.isDigit() }.take(6)
        }
        // The caller receives Unit from every branch except the auth one, which returned early.
        return Unit
    }
}
