/*
 * Default-value factory for a composition local: it never returns and fails when no lifecycle
 * owner was provided.
 */
package app.lifecycle

internal class LifecycleOwnerFallback : () -> Nothing {
    override fun invoke(): Nothing {
        error("CompositionLocal LocalLifecycleOwner not present")
    }

    companion object {
        /**
         * A single shared instance is passed as the default, so every local built with it fails
         * with the same message.
         */
        val Instance: LifecycleOwnerFallback = LifecycleOwnerFallback()
    }
}
