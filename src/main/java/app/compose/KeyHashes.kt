/*
 * Stores and applies a layout node's compound key hash, as the compiled-form layouts do once the
 * hash differs from the remembered one.
 */
package app.compose

import androidx.compose.runtime.Composer

object KeyHashes {
    fun write(hash: Int, composer: Composer, value: Int, setter: Function2<Any?, Any?, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }
}
