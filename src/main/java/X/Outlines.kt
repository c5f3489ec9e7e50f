/*
 * The minified build's outlined code and names from compose-runtime's snapshots, as Kotlin callers
 * call them: w_2.i remembers the
 * coroutine scope holder of rememberCoroutineScope; s_2 is a SnapshotStateList.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package X

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import kotlinx.coroutines.CoroutineScope

typealias s_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>

object w_2 {
    fun i(scope: CoroutineScope, composer: Composer): CompositionScopedCoroutineScopeCanceller {
        val holder = CompositionScopedCoroutineScopeCanceller(scope)
        composer.updateRememberedValue(holder)
        return holder
    }

    /** A message with a number appended. */
    fun k(number: Int, message: String) = message + number
}

