/*
 * A click that does nothing: a comment row's own click, beside its long press.
 */
package app.ui.common

class NoOpAction(@Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {}
}
