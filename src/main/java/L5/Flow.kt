/* The minified build's name for a kotlinx Flow. */
package L5

typealias g_2 = kotlinx.coroutines.flow.Flow<Any?>
