/*
 * Writes a caught error to the log, for click handlers that go on after it.
 */
package app.util

import android.util.Log

object KotlinUtils {
    fun logError(error: Throwable) {
        Log.e("KotlinUtils", error.message, error)
    }
}
