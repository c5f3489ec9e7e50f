/*
 * Holds one bottom-bar entry: destination route, visible label and icon.
 */
package app.nav

import androidx.compose.ui.graphics.vector.ImageVector

data class Tab(val route: String, val label: String, val icon: ImageVector)
