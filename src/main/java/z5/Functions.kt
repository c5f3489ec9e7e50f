/* The minified build's names for kotlin function types: a_2 Function0, c_2 Function1, e_2 Function2. */
package z5

typealias a_2 = () -> Any?
typealias c_2 = (Any?) -> Any?
typealias e_2 = (Any?, Any?) -> Any?
