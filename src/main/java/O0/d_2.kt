/* The minified build's AndroidParagraphIntrinsics, built through the public ParagraphIntrinsics. */
package O0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

@Suppress("UNCHECKED_CAST")
fun d_2(text: String, style: TextStyle, spans: List<*>?, placeholders: List<*>, resolver: FontFamily.Resolver, density: Density) =
    ParagraphIntrinsics(text, style, (spans ?: emptyList<Any>()) as List<AnnotatedString.Range<SpanStyle>>,
        placeholders as List<AnnotatedString.Range<Placeholder>>, density, resolver)
