/*
 * Holds one shared composition local for the lifecycle owner, looked up by reflection when the
 * object is first initialized.
 */
package app.lifecycle

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

internal object LifecycleOwnerLocal {
    // Reuses the compose-ui local when it is present and not deprecated, else a local without a default owner
    @Suppress("UNCHECKED_CAST")
    val lifecycleOwnerLocal: ProvidableCompositionLocal<LifecycleOwner> = runCatching {
        // A failure to load the class or find the method is caught by runCatching, so getOrNull
        // gives null and the fallback local is built instead.
        val method = LifecycleOwner::class.java.classLoader!!
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            .getMethod("getLocalLifecycleOwner")
        // A getter marked Deprecated is skipped even though it exists.
        if (method.annotations.none { it is Deprecated }) {
            // The getter is static, so invoke gets a null receiver; a result of another type gives
            // null through as? and also leads to the fallback.
            method.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
        } else {
            null
        }
    }.getOrNull() ?: staticCompositionLocalOf<LifecycleOwner>(LifecycleOwnerFallback.Instance)
}
