/*
 * An entry of the contact list, as CallbackDispatcher (kind 22) reads it: the phone-book entry,
 * keyed by its phone number.
 */
package app.model

typealias ListEntry = app.contacts.Contact

val ListEntry.key: Any get() = phone
