/*
 * The ad-space panel's handlers under the names SponsorPanelLambda gives them: ProfileToggle, its
 * switch (an unverified profile is asked to get verified instead), StateSetter, the daily price
 * field (digits, at most 6), and ScreenItemContent, the account deletion button's label
 * (ScreenItemsLambda 12).
 */
package app.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.ScreenItemsLambda
import com.valnolia.app.data.UserProfile

class ProfileToggle(
    private val profile: UserProfile,
    private val verifyPrompt: MutableState<Boolean>,
    private val enabled: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked && !profile.isVerified) verifyPrompt.value = true else enabled.value = checked
    }
}

class StateSetter(private val state: MutableState<String>, @Suppress("UNUSED_PARAMETER") kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value.filter { it.isDigit() }.take(6)
    }
}

@Suppress("UNCHECKED_CAST")
internal fun ScreenItemContent(state: MutableState<Boolean>, index: Int): @Composable RowScope.() -> Unit =
    { ScreenItemsLambda(state as MutableState<Any?>, index)(this) }
