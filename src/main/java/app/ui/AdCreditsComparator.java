/*
 * Orders UserProfile objects by the Long.compare of their getAdCreditsPerDay values; objects of
 * any other type fail the cast.
 */
package app.ui;

import com.valnolia.app.data.UserProfile;
import java.util.Comparator;

public final class AdCreditsComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.compare(((UserProfile) obj).getAdCreditsPerDay(), ((UserProfile) obj2).getAdCreditsPerDay());
    }
}
