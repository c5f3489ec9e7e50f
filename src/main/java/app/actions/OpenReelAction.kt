/*
 * Immutable Action holding an id; instances with equal ids are equal.
 */
package app.actions

data class OpenReelAction(
    val id: String
) : Action
