/*
 * Provides two one-argument callbacks behind a private constructor. The NavController constructor
 * builds one that navigates to a sponsorship's stats route, and the no-argument constructor builds
 * one that writes a Boolean into its mutable target.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui

import androidx.navigation.NavController
import r0.c

/** One-argument callbacks: opens the stats of a sponsorship id, or passes a flag on to [target]. */
internal class OpenStatsCallback private constructor(private val kind: Int, var target: Any?) : (Any?) -> Any? {
    constructor() : this(1, null)

    constructor(nav: NavController) : this(0, nav)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The value must be the sponsorship id string; for example, abc navigates to
                // sponsorstats/abc.
                val route = "sponsorstats/" + (value as String)
                (target as NavController).navigate(route)
            }
            else -> {
                // For this kind, target starts as null, so the flag is ignored until a caller
                // assigns target.
                val flag = value as Boolean
                (target as r0.u_2?)?.c = flag
            }
        }
        return Unit
    }
}
