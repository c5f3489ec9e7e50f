/*
 * A short toast, for the profile jobs that report their outcome.
 */
@file:JvmName("EditProfileKt")
@file:JvmMultifileClass

package app.profile.ui

import android.content.Context
import android.widget.Toast

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/** The same toast, as an extension of the context. */
@JvmName("showToastOn")
fun Context.showToast(message: String) = showToast(this, message)
