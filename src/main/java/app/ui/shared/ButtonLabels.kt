/*
 * Button labels: the reel delete confirmation's label, a spinner while the delete runs, and the
 * username change button's label.
 */
package app.ui.shared

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.SponsorStatsContent

@Composable
fun ActionButtonLabel(busy: MutableState<Boolean>) {
    if (busy.value) {
        CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
    } else {
        Text("Delete", color = Color(0xFFFF6B6B))
    }
}

/** "Change to @name": SponsorStatsContent's label 2. */
@Composable
fun ChangeUsernameLabel(name: String) = SponsorStatsContent(name, 2).Content()
