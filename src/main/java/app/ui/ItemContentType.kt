/*
 * Content-type lambda of a lazy list or grid: every item of the list is of one type, so none is
 * named (null).
 */
package app.ui

class ItemContentType(private val kind: Int, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
