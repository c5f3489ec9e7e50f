/*
 * The app's constant composable lambdas (ProfileSlots, ProfileHeaderSlots, ChatScreenSlots) as the slots
 * composables take: a plain slot, or a button's content, which the lambda is handed its RowScope
 * for.
 */
package app.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

@Suppress("UNCHECKED_CAST")
fun slot(lambda: ComposableLambda) = lambda as @Composable () -> Unit

fun buttonSlot(lambda: ComposableLambda): @Composable RowScope.() -> Unit = { lambda.invoke(this, currentComposer, 0) }
