/*
 * Modifier of a bottom-bar item that, when asked to, registers the item as the tour's spotlight
 * target for its route, so the tour can point at the tab.
 */
package app.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import app.onboarding.TourCallback

fun routeModifier(route: String, registerTarget: Boolean): Modifier =
    if (registerTarget) Modifier.onGloballyPositioned { TourCallback(route, 0)(it) } else Modifier
