/*
 * The minified build's name for compose-runtime's MutableVector, and its constructor as R8 left
 * it: a backing array, with the vector starting empty.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package P

import androidx.compose.runtime.collection.MutableVector

typealias d_2<T> = MutableVector<T>

fun <T> d_2(content: Array<T?>) = MutableVector(content, 0)
