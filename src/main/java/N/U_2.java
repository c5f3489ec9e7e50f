/* The minified build's merged snapshot policies: f is the structural, d the referential equality policy. */
package N;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class U_2 {
    public static final SnapshotMutationPolicy<Object> f = SnapshotStateKt.structuralEqualityPolicy();
    public static final SnapshotMutationPolicy<Object> d = SnapshotStateKt.referentialEqualityPolicy();
}
