/*
 * ItemKeyProvider(kind) is the key selector CallbackDispatcher(kind) under the name the referral
 * list calls it by (kind 23: a referral row's friend uid).
 */
package app.ui

fun ItemKeyProvider(kind: Int): (Any?) -> Any? = CallbackDispatcher(kind)

/** The creator list's key lambda (index -> keySelector(items[index])): app.grid.ReelKeys. */
fun ItemKeyProvider(kind: Int, keySelector: (Any?) -> Any?, items: List<*>) = app.grid.ReelKeys(kind, keySelector, items)

/** IndexedKeys(kind), the creator and contact lists' key selector, is CallbackDispatcher(kind). */
fun IndexedKeys(kind: Int): (Any?) -> Any? = CallbackDispatcher(kind)

/** The creator and category lists' content-type lambda. */
typealias ItemContentProvider = ItemContentFactory
