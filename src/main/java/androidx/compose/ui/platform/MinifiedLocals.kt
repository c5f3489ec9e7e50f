/*
 * The name Kotlin callers of the minified build use for compose-ui's Android composition locals:
 * b is LocalContext.
 */
package androidx.compose.ui.platform

typealias AndroidCompositionLocals_androidKt = MinifiedAndroidLocals

object MinifiedAndroidLocals {
    @JvmField val b = LocalContext
}
