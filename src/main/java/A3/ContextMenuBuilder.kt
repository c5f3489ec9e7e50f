/*
 * The minified build's merged class that stands for a context menu's builder block.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package A3

typealias C_2 = androidx.compose.foundation.contextmenu.ContextMenuScope.() -> Unit
