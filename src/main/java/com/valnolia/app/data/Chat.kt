/*
 * One chat entry: partner, last message details and both sides' unread counts.
 */
package com.valnolia.app.data

import com.google.firebase.Timestamp

data class Chat(val id: String, val other: ChatUser, val lastText: String, val lastFrom: String, val lastAt: Timestamp?, val unread: Long, val otherUnread: Long)
