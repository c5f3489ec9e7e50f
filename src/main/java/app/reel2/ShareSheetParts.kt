/*
 * Pieces of the share sheet (ShareSheetContent) under the names it calls them by: ShareClickAction
 * is ReelActions (0 WhatsApp, 1 copy link, 2 save video, 3 more apps) and ShareOption is the round
 * SheetActionRow tile. Its "Send to" row is SendToRowContent.
 */
package app.reel2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

typealias ShareClickAction = ReelActions

@Composable
fun ShareOption(label: String, color: Color, icon: ImageVector? = null, letter: String? = null, onClick: () -> Unit) =
    SheetActionRow(label, color, icon, letter, onClick)
