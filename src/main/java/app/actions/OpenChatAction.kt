/*
 * Immutable Action holding a uid; instances with equal uids are equal.
 */
package app.actions

data class OpenChatAction(
    val uid: String
) : Action
