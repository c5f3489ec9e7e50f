/*
 * Packs one string and a kind switch into a single function object that callers invoke with an
 * untyped argument. Kind 0 stores a layout's bounds in OnboardingTour.targetBounds under the
 * string, and kind 1 labels semantics with it. Any other kind returns whether a Reel's id equals
 * the string.
 */
package app.onboarding

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import com.valnolia.app.data.Reel

/**
 * One-argument callbacks sharing a string: registers a target's bounds,
 * sets semantics, or matches a reel by id.
 */
class TourCallback(private val key: String, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(element: Any?): Any? {
        when (kind) {
            REGISTER_BOUNDS -> {
                val coordinates = element as LayoutCoordinates
                // The bounds are taken in root coordinates with clipping on, so a spotlight drawn
                // over the whole screen lines up with the element.
                OnboardingTour.targetBounds[key] =
                    coordinates.findRootCoordinates().localBoundingBoxOf(coordinates, true)
            }
            DESCRIBE -> {
                val semantics = element as SemanticsPropertyReceiver
                semantics.contentDescription = key
                semantics.role = Role.Image
            }
            MATCH_REEL -> return (element as Reel).id == key
            else -> return (element as Reel).id == key
        }
        // Kinds 0 and 1 return Unit; only the reel match returns a Boolean.
        return Unit
    }

    companion object {
        private const val REGISTER_BOUNDS = 0
        private const val DESCRIBE = 1
        private const val MATCH_REEL = 2
    }
}
