/*
 * A short toast, for the profile jobs that report their outcome.
 */
package app.profile.ui

import android.content.Context
import android.widget.Toast

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
