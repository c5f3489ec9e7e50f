/*
 * Stand-in for one of the two mapping interfaces com.google.firebase.firestore.util.f_2 (a
 * decompiled library lambda group) implements; which library interface it was is not known.
 */
package functions

interface Mapper {
    fun apply(input: Any?): Any?
}
