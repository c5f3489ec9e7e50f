/*
 * When invoked, removes the item at the stored index from the given snapshot list (a sponsor link's
 * Remove).
 */
package app.profile;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexRemover implements Function0<Unit> {
    public final SnapshotStateList list;
    public final int index;

    public IndexRemover(SnapshotStateList list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public final Unit invoke() {
        this.list.remove(this.index);
        return Unit.INSTANCE;
    }
}
