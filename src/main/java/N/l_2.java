/* The minified build's Composer.Companion: a is Composer.Empty, the sentinel of an unset remember slot. */
package N;

public final class l_2 {
    public static final Object a = androidx.compose.runtime.Composer.Companion.getEmpty();
}
