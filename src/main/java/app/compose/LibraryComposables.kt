/*
 * Library composables as the app's compiled-form code calls them: NavHost, which PaddedContent
 * calls to draw the graph MainNavGraph was built for in its modifier, and
 * rememberLauncherForActivityResult, called with an explicit composer.
 */
package app.compose

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer

object LibraryComposables {
    @Suppress("UNUSED_PARAMETER")
    @androidx.compose.runtime.Composable
    fun NavHost(nav: androidx.navigation.NavController, modifier: androidx.compose.ui.Modifier, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, g: Any?, graph: app.ui.MainNavGraph) {
        val (host, me, activity) = graph.host!!
        androidx.compose.foundation.layout.Box(modifier) { graph(host, me, activity) }
    }

    fun <I, O> rememberLauncherForActivityResult(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit, composer: Composer, changed: Int):
        ManagedActivityResultLauncher<I, O> = composer.runComposable { androidx.activity.compose.rememberLauncherForActivityResult(contract, onResult) }
}
