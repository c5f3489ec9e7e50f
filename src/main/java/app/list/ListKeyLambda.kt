/*
 * ListKeyLambda(kind, keySelector, list) is the tree's list key lambda (index -> key of the item at
 * that index), app.grid.ReelKeys, under the name the referral list calls it by.
 */
package app.list

typealias ListKeyLambda = app.grid.ReelKeys
