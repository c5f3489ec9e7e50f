/*
 * invite.Contact, as the invite code imports it: the phone-book entry app.contacts.Contact.
 */
package invite

typealias Contact = app.contacts.Contact
