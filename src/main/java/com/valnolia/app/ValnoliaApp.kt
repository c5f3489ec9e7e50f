/*
 * The application: restores the cached CDN settings before any screen rewrites a media URL.
 */
package com.valnolia.app

import android.app.Application
import com.valnolia.app.data.Cdn

class ValnoliaApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Cdn.init(this)
    }
}
