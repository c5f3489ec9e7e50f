/* The minified build's name for androidx.core's FontsContractCompat.FontInfo (c weight, d italic). */
package e1

typealias e_2 = androidx.core.provider.FontsContractCompat.FontInfo

val androidx.core.provider.FontsContractCompat.FontInfo.c: Int get() = weight
val androidx.core.provider.FontsContractCompat.FontInfo.d: Boolean get() = isItalic
