/*
 * Calls Repo.warmUpSponsorship and drops any Throwable it throws.
 */
package app.ui

import com.valnolia.app.data.Repo
import kotlinx.coroutines.CoroutineScope

suspend fun WarmUpSponsorship(scope: CoroutineScope) {
    try {
        Repo.warmUpSponsorship()
    } catch (_: Throwable) { }
}
