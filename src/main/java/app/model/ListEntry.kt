/*
 * An entry of a keyed list: what CallbackDispatcher (kind 22) reads as the item's key.
 */
package app.model

class ListEntry(val key: Any)
