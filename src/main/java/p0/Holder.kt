/*
 * The minified build's merged holder of sp sizes and rememberLauncherForActivityResult, as Kotlin
 * callers call them, the verified-badge (F), lock (A) and new-message (x) icons, and Coil's size
 * multiplier (k). C returns the TextUnit packed into a long, as the minified build passes it. d is
 * the NavHost PaddedContent calls: it draws the graph MainNavGraph was built for in its modifier.
 */
package p0

import app.compose.runComposable
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Verified
import androidx.compose.runtime.Composer

object c_2 {
    @Suppress("UNUSED_PARAMETER")
    @androidx.compose.runtime.Composable
    fun d(nav: androidx.navigation.NavController, modifier: androidx.compose.ui.Modifier, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, g: Any?, graph: app.ui.MainNavGraph) {
        val (host, me, activity) = graph.host!!
        androidx.compose.foundation.layout.Box(modifier) { graph(host, me, activity) }
    }

    /** n.sp: the float's bits with the Sp unit type above them. */
    @JvmStatic fun C(value: Int): Long = (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL) or 0x100000000L

    fun <I, O> Q(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit, composer: Composer, changed: Int):
        ManagedActivityResultLauncher<I, O> = composer.runComposable { rememberLauncherForActivityResult(contract, onResult) }

    /** The verified-badge icon. */
    fun F() = androidx.compose.material.icons.Icons.Filled.Verified

    /** The lock icon. */
    @JvmStatic fun A() = androidx.compose.material.icons.Icons.Filled.Lock

    /** The new-message (pencil) icon. */
    @JvmStatic fun x() = androidx.compose.material.icons.Icons.Filled.Edit

    /** Coil's DecodeUtils.computeSizeMultiplier: how much a source size is scaled to fit or fill the target. */
    fun k(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: coil.size.Scale) =
        coil.decode.DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale)
}
