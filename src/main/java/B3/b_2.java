/*
 * The minified build's holder of the app's accent colour (0xFFFF4D8D, packed as Compose's
 * Color.value), the fill of the sponsor form's pay button.
 */
package B3;

public final class b_2 {
    public static final long a = 0xFFFF4D8D00000000L;
}
