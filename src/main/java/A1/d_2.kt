/*
 * The minified build's merged Runnable lambdas, as a type: a delayed resume posted to a Handler.
 */
package A1

interface d_2 : Runnable
