/*
 * The minified build's name for foundation's LazyLayoutItemProvider and the letters it calls it
 * by: b the item count, c the key at an index, a the index of a key.
 */
package x

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

@OptIn(ExperimentalFoundationApi::class)
typealias v_2 = LazyLayoutItemProvider

@OptIn(ExperimentalFoundationApi::class)
fun v_2.b() = itemCount
@OptIn(ExperimentalFoundationApi::class)
fun v_2.c(index: Int) = getKey(index)
@OptIn(ExperimentalFoundationApi::class)
fun v_2.a(key: Any) = getIndex(key)
