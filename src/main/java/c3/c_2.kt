/*
 * Stand-in for the minified build's merged () -> Unit lambda class c3.c_2. Its one named kind, 11,
 * is ui.node.NodeTraversal's update task, compose-ui's ModifierLocalManager.triggerUpdates; the
 * decompiled NodeTraversal has no such step, so running the task does nothing.
 */
package c3

class c_2(val receiver: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {}
}
