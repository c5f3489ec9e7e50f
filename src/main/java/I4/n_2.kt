/* An event record of the minified build's libraries (not identified): a its type, b its time stamp. */
package I4

class n_2(@JvmField val a: Int, @JvmField val b: Long)
