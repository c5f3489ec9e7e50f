/* The minified build's name for foundation's LazyLayoutItemContentFactory. */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "OPT_IN_USAGE_ERROR")

package x

typealias t_2 = androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
