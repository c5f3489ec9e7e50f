/*
 * Stand-in for the value-consumer interface the lambda group com.google.firebase.firestore.util.f_2
 * implements; which library interface it was is not known.
 */
package app.callbacks

interface ValueConsumer {
    fun consume(value: Any?)
}
