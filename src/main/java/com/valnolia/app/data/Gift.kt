/*
 * Immutable record of a gift's id, name, emoji and integer credits value.
 */
package com.valnolia.app.data

data class Gift(val id: String, val name: String, val emoji: String, val credits: Int)
