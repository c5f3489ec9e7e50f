/*
 * Stand-ins for the factory interface the lambda group com.google.firebase.firestore.util.f_2
 * implements and the components it makes, each factory kind making one; the library types behind
 * them (media3 extractors, by their look) are not known for sure.
 */
package app.media3

interface MediaComponent

interface ComponentFactory {
    fun getComponents(): Array<MediaComponent>
}
