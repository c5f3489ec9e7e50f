/*
 * Writes the sign-in forms' loading flag.
 */
package app.auth

import androidx.compose.runtime.MutableState

fun setLoading(loading: MutableState<Boolean>, value: Boolean) {
    loading.value = value
}
