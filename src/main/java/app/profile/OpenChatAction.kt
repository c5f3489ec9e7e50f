/*
 * The profile header's name for its "open the chat with this user" action: ChatOpener.
 */
package app.profile

typealias OpenChatAction = ChatOpener
