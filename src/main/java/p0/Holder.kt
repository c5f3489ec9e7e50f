/*
 * The minified build's merged holder of rememberLauncherForActivityResult (Q), as Kotlin callers
 * call it, and of the NavHost PaddedContent calls (d): it draws the graph MainNavGraph was built
 * for in its modifier.
 */
package p0

import app.compose.runComposable
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer

object c_2 {
    @Suppress("UNUSED_PARAMETER")
    @androidx.compose.runtime.Composable
    fun d(nav: androidx.navigation.NavController, modifier: androidx.compose.ui.Modifier, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, g: Any?, graph: app.ui.MainNavGraph) {
        val (host, me, activity) = graph.host!!
        androidx.compose.foundation.layout.Box(modifier) { graph(host, me, activity) }
    }

    fun <I, O> Q(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit, composer: Composer, changed: Int):
        ManagedActivityResultLauncher<I, O> = composer.runComposable { rememberLauncherForActivityResult(contract, onResult) }
}
