/*
 * The minified build's name for androidx.collection's MutableScatterMap and the letters it calls
 * it by: e its size, a() clear, b(key) contains, e(key) get, i(key, value) set.
 */
package l

import androidx.collection.MutableScatterMap

typealias z_2 = MutableScatterMap<Any?, Any?>

val MutableScatterMap<Any?, Any?>.e: Int get() = size
fun MutableScatterMap<Any?, Any?>.a() = clear()
fun MutableScatterMap<Any?, Any?>.b(key: Any?) = containsKey(key)
fun MutableScatterMap<Any?, Any?>.e(key: Any?) = get(key)
fun MutableScatterMap<Any?, Any?>.i(key: Any?, value: Any?) = set(key, value)
