/*
 * Runs after a reel is handed to the share chooser: counts the share on the reel.
 */
package app.share

import com.valnolia.app.data.Reel
import com.valnolia.app.data.Repo

class ShareCallback(private val reel: Reel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        Repo.countShare(reel.id)
        return Unit
    }
}
