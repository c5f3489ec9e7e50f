/*
 * The minified build's names for the stdlib's continuation base classes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package s5

typealias a_2 = kotlin.coroutines.jvm.internal.BaseContinuationImpl
typealias c_2 = kotlin.coroutines.jvm.internal.ContinuationImpl
