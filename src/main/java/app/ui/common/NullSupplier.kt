/*
 * Reusable no-argument function object that always returns null.
 */
package app.ui.common

internal object NullSupplier : () -> Nothing? {
    override fun invoke() = null
}
