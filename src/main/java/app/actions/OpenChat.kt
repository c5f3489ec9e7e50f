/*
 * Immutable Action holding a uid; instances with equal uids are equal.
 */
package app.actions

data class OpenChat(
    val uid: String
) : Action
