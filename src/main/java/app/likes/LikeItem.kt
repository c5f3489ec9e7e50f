/*
 * An entry of a selectable list, picked by its caption (ActionCallback kind 5 toggles it).
 */
package app.likes

class LikeItem(val caption: String)
