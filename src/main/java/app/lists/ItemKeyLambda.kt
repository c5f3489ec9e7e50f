/*
 * ItemKeyLambda(kind, keySelector, list), the contact list's key lambda, is app.grid.ReelKeys.
 */
package app.lists

typealias ItemKeyLambda = app.grid.ReelKeys
