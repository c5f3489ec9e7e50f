/* Kotlin's toList as UiHelpers calls it (m_2.i0). */
package app.ui.comments

object m_2 {
    @JvmStatic fun i0(items: Iterable<*>) = items.toList()
}
