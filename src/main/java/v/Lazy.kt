/*
 * The minified build's name for a lazy list item's scope, as the row contents declare it.
 */
package v

typealias b_2 = androidx.compose.foundation.lazy.LazyItemScope
