/*
 * Matches a pair whose first element, cast to Number, equals targetId; non-numbers throw
 * ClassCastException.
 */
package app.reel2

class IdMatchPredicate(
  private val targetId: Long,
  private val kind: Int
) : (Pair<*, *>) -> Boolean {
  override fun invoke(value: Pair<*, *>): Boolean {
    return when (kind) {
      0 -> (value.first as Number).toLong() == targetId
      else -> (value.first as Number).toLong() == targetId
    }
  }
}
