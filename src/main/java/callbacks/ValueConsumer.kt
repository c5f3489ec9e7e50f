/*
 * Stand-in for the value-consumer interface that com.google.firebase.firestore.util.f_2 (a
 * decompiled library lambda group) implements; which library interface it was is not known.
 */
package callbacks

interface ValueConsumer {
    fun consume(value: Any?)
}
