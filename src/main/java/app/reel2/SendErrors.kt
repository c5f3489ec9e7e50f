/*
 * The toast text for a message or reel that could not be sent: a refusal names the recipient.
 */
package app.reel2

import com.google.firebase.firestore.FirebaseFirestoreException

/**
 * Firestore's permission-denied code gets a message naming the recipient, or "This user" when the
 * name is blank. Every other error shows its raw message.
 */
fun describeSendError(name: String, e: Exception): String {
    val code = (e as? FirebaseFirestoreException)?.code
    return if (code == FirebaseFirestoreException.Code.PERMISSION_DENIED) {
        "${name.ifBlank { "This user" }} isn't accepting messages from you"
    } else {
        "Couldn't send: ${e.message}"
    }
}
