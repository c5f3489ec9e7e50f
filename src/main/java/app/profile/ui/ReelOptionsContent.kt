/*
 * The reel options sheet's body (a menu, or the caption and cover editor that saves through
 * ReelOptionAction) and its delete dialog's delete button (UsernameSection's delete-reel piece).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.profile.ui

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.reel2.ReelOptionAction
import app.reel2.UsernameSection
import com.valnolia.app.data.Reel
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope

/** The delete dialog's delete button: deletes the reel, then calls onDismiss and onDeleted. */
fun deleteReelButton(busy: MutableState<Boolean>, confirm: MutableState<Boolean>, scope: CoroutineScope,
                     context: Context, reel: Reel, onDismiss: () -> Unit,
                     onDeleted: () -> Unit): @Composable () -> Unit =
    { UsernameSection(busy, confirm, scope, context, reel, onDismiss, onDeleted)() }

/** The reel sheet: a menu, or ("edit") the caption and cover editor that saves through ReelOptionAction. */
fun reelOptionsContent(profile: UserProfile, mode: MutableState<String>, confirmDelete: MutableState<Boolean>,
                       launcher: ActivityResultLauncher<Any?>, busy: MutableState<Boolean>, reel: Reel, cover: MutableState<Any?>,
                       caption: MutableState<String>, scope: CoroutineScope, context: Context,
                       onDismiss: () -> Unit): @Composable ColumnScope.() -> Unit = {
    if (mode.value == "edit") {
        // Each edit keeps only the first 300 characters, so pasting 350 characters leaves 300 in
        // caption and drops the last 50.
        OutlinedTextField(caption.value, { caption.value = it.take(300) }, Modifier.fillMaxWidth().padding(16.dp),
            label = app.reel2.ReelDialogLambdas.captionLambda as @Composable () -> Unit)
        // This opens the image-only picker through the launcher. The button reads "Change cover"
        // while cover is null and "Cover picked" once cover holds anything.
        TextButton(onClick = { launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
            modifier = Modifier.padding(horizontal = 16.dp)) { Text(if (cover.value == null) "Change cover" else "Cover picked") }
        // ReelOptionAction receives the same caption and cover states that this editor writes. The
        // button is disabled while busy is true, so it cannot be tapped again while that flag
        // stays raised.
        Button(onClick = ReelOptionAction(scope, busy, reel, context, onDismiss, cover, caption), enabled = !busy.value,
            modifier = Modifier.fillMaxWidth().padding(16.dp)) { Text("Save") }
    } else {
        // Any mode other than "edit" shows this menu. Setting mode to "edit" makes the lambda
        // recompose into the editor branch above.
        EditProfile.MenuRow(Icons.Filled.Edit, "Edit caption & cover", 0L, { mode.value = "edit" }, currentComposer, 0, 4)
        // This row only raises confirmDelete. The reel is deleted later, from the confirmation
        // dialog's button (deleteReelButton). Its red is passed as a packed long, in the same form
        // Palette uses.
        EditProfile.MenuRow(Icons.Filled.Delete, "Delete reel", Color(0xFFFF6B6B).value.toLong(), { confirmDelete.value = true },
            currentComposer, 0, 0)
    }
}
