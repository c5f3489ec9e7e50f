/*
 * What the new-reel screen's leave effect (CreatorListContent kind 1) leaves behind: when the
 * screen goes without the reel posted, the video's preparation is cancelled and its file dropped.
 */
package app.reel

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.util.UiHelpers

class ReelDisposableEffect(
    private val posted: MutableState<*>,
    private val context: Context,
    private val prepId: MutableState<*>,
    private val prepFile: MutableState<*>,
) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        if (posted.value != true) UiHelpers.cancelPreparation(context, prepId as MutableState<Any?>, prepFile as MutableState<Any?>)
    }
}
