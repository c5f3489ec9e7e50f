/*
 * The name the profile labels use for storing and applying a layout node's compound key hash
 * (X.w_2.v).
 */
package composition

import androidx.compose.runtime.Composer

object KeyHashes {
    fun write(hash: Int, composer: Composer, value: Int, setter: Function2<Any?, Any?, Unit>) = X.w_2.v(hash, composer, value, setter)
}
