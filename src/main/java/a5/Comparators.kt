/*
 * The minified build's comparator wrapper around the comments sheet's top-level order: the
 * standard library's null-ordering wrapper (nulls first), which leaves the order of comments, never
 * null, to the wrapped comparator.
 */
package a5

@Suppress("UNCHECKED_CAST")
fun p0_2(comparator: Comparator<*>, id: Int): Comparator<Any?> = nullsFirst(comparator as Comparator<Any>)
