/*
 * Stand-in for one of the two mapping interfaces the lambda group
 * com.google.firebase.firestore.util.f_2 implements; which library interface it was is not known.
 */
package app.callbacks

interface Converter {
    fun apply(input: Any?): Any?
}
