/*
 * Stand-ins for the factory interface com.google.firebase.firestore.util.f_2 (a decompiled library
 * lambda group) implements and the components it makes, each factory kind making one; the library
 * types behind them (media3 extractors, by their look) are not known for sure.
 */
package media

interface MediaComponent

interface ComponentFactory {
    fun getComponents(): Array<MediaComponent>
}
