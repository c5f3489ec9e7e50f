/*
 * ItemContentTypeProvider(kind, list), the contact list's content-type lambda, is
 * app.ui.ItemContentFactory.
 */
package app.common

typealias ItemContentTypeProvider = app.ui.ItemContentFactory
