/*
 * The click handlers of the creator and contact rows (SponsorRowContent). RowClickHandler kind 0
 * opens a creator's page (profile/<uid>, as the creators list does), kind 1 opens WhatsApp on a
 * chat with the contact, the invite text filled in. ItemClickHandler kind 1 is ActionCallback's
 * (the row's Sponsor sets the creator the sponsor dialog shows); kind 5 ticks or unticks the
 * contact's phone in the selection, as CheckedChangeHandler does from the checkbox.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.navigation.NavController
import app.contacts.Contact
import com.valnolia.app.data.UserProfile

class RowClickHandler(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (first as NavController).navigate("profile/${(second as UserProfile).uid}")
            else -> {
                val context = first as Context
                val phone = (second as Contact).phone.filter { it.isDigit() }
                val chat = Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$phone?text=" + Uri.encode(third as String)))
                try {
                    context.startActivity(chat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: Exception) {
                    Toast.makeText(context, "WhatsApp not found", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}

fun ItemClickHandler(kind: Int, second: Any?, first: Any?): () -> Unit =
    if (kind != 5) ActionCallback(kind, second, first)
    else { { app.selection.CheckedChangeHandler(kind, second, first)(((first as Contact).phone) !in (second as Collection<*>)) } }
