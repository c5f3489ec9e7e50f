/*
 * Key lambda of a lazy list or grid: the key of the item at an index is keySelector applied to
 * that item.
 */
package app.grid

class ReelKeys(private val kind: Int, private val keySelector: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keySelector(items[index])!!
}
