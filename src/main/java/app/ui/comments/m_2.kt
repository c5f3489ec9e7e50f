/* The minified build's kotlin collections holder parked in this package: i0 is toList. */
package app.ui.comments

object m_2 {
    @JvmStatic fun i0(items: Iterable<*>) = items.toList()
}
