/*
 * Stand-in for the float-to-float interface the lambda group com.google.firebase.firestore.util.f_2
 * implements as the identity; which library interface it was is not known.
 */
package app.callbacks

interface FloatTransform {
    fun transformFloat(duration: Float): Float
}
