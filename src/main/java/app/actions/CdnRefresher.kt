/*
 * Wraps one suspending Cdn refresh for the given app instance.
 */
package app.actions

import com.valnolia.app.ValnoliaApp
import com.valnolia.app.data.Cdn

class CdnRefresher(
    private val app: ValnoliaApp
) {

    suspend fun run() {
        Cdn.refresh(app)
    }
}
