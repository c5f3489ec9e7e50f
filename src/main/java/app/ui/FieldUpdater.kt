/*
 * Clamps edited text for one of four draft fields chosen by kind, writes it to state, then reads
 * it back and passes it to saveDraftField under storageKey with that field's name.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState

/** Stores edited text in one ad draft field and persists it under the given key. */
class FieldUpdater(
    private val state: MutableState<String>,
    private val context: Context,
    private val storageKey: String,
    private val kind: Int,
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        when (kind) {
            0 -> {
                val value = it.take(24)
                state.setValue(value)
                saveSponsorDraft(context, storageKey, "brand", state.getValue() as String)
            }
            1 -> {
                // The cut to 70 characters happens before each newline turns into a space, so
                // newlines count toward the limit.
                val value = it.take(70).replace("\n", " ")
                state.setValue(value)
                saveSponsorDraft(context, storageKey, "text", state.getValue() as String)
            }
            2 -> {
                val value = it.trim()
                state.setValue(value)
                saveSponsorDraft(context, storageKey, "link", state.getValue() as String)
            }
            else -> {
                // Keep at most two digits
                val digits = StringBuilder()
                for (i in 0 until it.length) {
                    val ch = it[i]
                    if (ch.isDigit()) {
                        digits.append(ch)
                    }
                }
                val value = digits.toString().take(2)
                state.setValue(value)
                saveSponsorDraft(context, storageKey, "days", state.getValue() as String)
            }
        }
    }

}

/** The state's value, under the accessor names the fields call. */
private fun <T> MutableState<T>.setValue(value: T) { this.value = value }
private fun <T> MutableState<T>.getValue(): T = value
