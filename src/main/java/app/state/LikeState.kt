/*
 * The selection a list of rows toggles (the contact rows' chosen phone numbers), as the list
 * builders name it: a snapshot list, so that the rows redraw when it changes.
 */
package app.state

typealias LikeState = androidx.compose.runtime.snapshots.SnapshotStateList<String>
