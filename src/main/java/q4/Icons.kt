/*
 * The minified build's holder of a material icon getter: q() is the outlined heart of a comment not
 * liked.
 */
package q4

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FavoriteBorder

object a_2 {
    fun q() = Icons.Filled.FavoriteBorder
}
