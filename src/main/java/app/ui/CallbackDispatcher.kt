/*
 * Implements one function type whose behaviour is fixed by the constructor's `kind`. This lets a
 * single class serve as a list-key selector, a navigation-options builder, a transition factory or
 * a grid-span provider wherever a `(Any?) -> Any?` is expected. Each branch casts its argument to
 * the type it needs, so every kind must be paired with a matching call site. Kinds 7 and 13 build
 * nested dispatchers (8 and 14) as their `popUpTo` configuration.
 */
package app.ui

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.contacts.Contact
import com.valnolia.app.data.Chat
import com.valnolia.app.data.ChatUser
import com.valnolia.app.data.Comment
import com.valnolia.app.data.Reel
import com.valnolia.app.data.ReferralProgress
import com.valnolia.app.data.ShowerTier
import com.valnolia.app.data.Sponsorship
import com.valnolia.app.data.Transaction
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.CoroutineDispatcher

/** Small callbacks chosen by [kind]: list keys, navigation options, transitions and grid spans. */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(
    val kind: Int
) : (Any?) -> Any? {

  override fun invoke(arg: Any?): Any? = when (kind) {
    0 -> (arg as UserProfile).uid
    1 -> (arg as Sponsorship).id
    // Pops back to the "feed" destination and reuses the top entry instead of stacking a copy;
    // kind 24 does exactly the same.
    2 -> {
      val builder = arg as NavOptionsBuilder
      builder.popUpTo("feed")
      builder.launchSingleTop = true
      Unit
    }
    3 -> fadeIn(tween(200)) togetherWith fadeOut(tween(150))
    4 -> Unit
    5 -> (arg as Transaction).id
    6 -> Unit
    // Like kind 2, but kind 8 sets `inclusive` to false explicitly, so "feed" itself stays on the
    // stack.
    7 -> {
      val builder = arg as NavOptionsBuilder
      builder.popUpTo("feed", CallbackDispatcher(8) as PopUpToBuilder.() -> Unit)
      builder.launchSingleTop = true
      Unit
    }
    8 -> {
      (arg as PopUpToBuilder).inclusive = false
      Unit
    }
    9 -> arg as? CoroutineDispatcher
    10 -> (arg as Long?) ?: 0L
    11 -> Unit
    12 -> arg
    // Kind 14 saves the state of the destinations popped above "feed", and `restoreState` brings
    // back saved state when re-entering.
    13 -> {
      val builder = arg as NavOptionsBuilder
      builder.popUpTo("feed", CallbackDispatcher(14) as PopUpToBuilder.() -> Unit)
      builder.launchSingleTop = true
      builder.restoreState = true
      Unit
    }
    14 -> {
      (arg as PopUpToBuilder).saveState = true
      Unit
    }
    15 -> (arg as UserProfile).uid
    16 -> (arg as Chat).id
    17 -> (arg as Comment).id
    18 -> {
      (arg as GraphicsLayerScope).rotationZ = -20f
      Unit
    }
    // The result is the tier's credits times the count converted to `Long`; for example, 50
    // credits and a count of 3 give 150.
    19 -> {
      val pair = arg as Pair<*, *>
      (pair.first as ShowerTier).credits * (pair.second as Number).toLong()
    }
    20 -> (arg as Pair<*, *>).second as Comparable<*>?
    21 -> (arg as ChatUser).uid
    22 -> (arg as Contact).phone
    23 -> (arg as ReferralProgress).friendUid
    24 -> {
      val builder = arg as NavOptionsBuilder
      builder.popUpTo("feed")
      builder.launchSingleTop = true
      Unit
    }
    // Both kinds return a span of three cells.
    25 -> GridItemSpan(3)
    26 -> GridItemSpan(3)
    else -> (arg as Reel).id
  }
}
