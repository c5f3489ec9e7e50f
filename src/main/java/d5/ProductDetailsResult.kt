/*
 * The minified build's product query result as the billing list callback reads it: b is the list
 * of product details that the query delivered.
 */
package d5

class i_2(@JvmField val b: List<*>)
