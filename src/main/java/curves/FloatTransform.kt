/*
 * Stand-in for the float-to-float interface com.google.firebase.firestore.util.f_2 (a decompiled
 * library lambda group) implements as the identity; which library interface it was is not known.
 */
package curves

interface FloatTransform {
    fun transformFloat(duration: Float): Float
}
