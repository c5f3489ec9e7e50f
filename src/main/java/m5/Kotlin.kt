/* The minified build's names for kotlin Unit (p_2, its instance a) and LazyThreadSafetyMode (g_2). */
package m5

typealias p_2 = Unit
typealias g_2 = LazyThreadSafetyMode

val Unit.a: Unit get() = this
