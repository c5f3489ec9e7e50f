/*
 * Foundation's vertical scroll as EditProfile calls it: w is verticalScroll, p
 * rememberScrollState.
 */
package app.ui.comments

import app.compose.runComposable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object z_2 {
    fun w(modifier: Modifier, state: ScrollState) = modifier.verticalScroll(state)
    fun p(composer: Composer) = composer.runComposable { rememberScrollState() }
}
