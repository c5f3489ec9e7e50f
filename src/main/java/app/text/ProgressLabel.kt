/*
 * A progress line: the prefix, the number and the suffix ("Adding watermark… 40%").
 */
package app.text

fun progressLabel(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
