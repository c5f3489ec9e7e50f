/*
 * More of the minified build's names for Kotlin's collection functions: m_2 sortedWith (d0) and
 * first (Q), n_2 lastIndex (y), l_2 asList (T), w_2.a the empty set.
 */
package n5

object m_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun d0(items: Iterable<*>, comparator: Comparator<*>): List<Any?> =
        (items as Iterable<Any?>).sortedWith(comparator as Comparator<Any?>)
    @JvmStatic fun Q(list: List<*>): Any? = list.first()
}

object n_2 {
    @JvmStatic fun y(list: List<*>): Int = list.lastIndex
}

object l_2 {
    @JvmStatic fun T(items: Array<*>): List<Any?> = items.asList()
}

object w_2 {
    @JvmField val a: Set<Any?> = emptySet()
}
