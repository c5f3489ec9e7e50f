/*
 * A phone-book entry offered for SMS and WhatsApp invites.
 */
package app.contacts

data class Contact(val name: String, val phone: String)
