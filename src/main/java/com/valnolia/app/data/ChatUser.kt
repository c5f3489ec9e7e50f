/*
 * Immutable record of a chat user's uid, name, username, photo URL and verified flag.
 */
package com.valnolia.app.data

data class ChatUser(val uid: String, val name: String, val username: String, val photoUrl: String, val verified: Boolean)
