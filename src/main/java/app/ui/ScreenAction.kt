/*
 * ScreenAction is app.ui.DeferredAction as a click handler: kind 1 opens a tab's route on the
 * nav controller, kind 7 opens a sponsor link.
 */
package app.ui

fun ScreenAction(kind: Int, target: Any?, payload: Any?): () -> Unit {
    val action = DeferredAction(kind, target, payload)
    return { action() }
}
