/*
 * ItemKeyProvider(kind) is the key selector CallbackDispatcher(kind) under the name the referral
 * list calls it by (kind 23: a referral row's friend uid).
 */
package app.ui

fun ItemKeyProvider(kind: Int): (Any?) -> Any? = CallbackDispatcher(kind)
