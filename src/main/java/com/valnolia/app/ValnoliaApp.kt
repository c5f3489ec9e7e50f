/*
 * The application: sets up the default FirebaseApp from the project's settings (Storage and
 * Messaging hang on it), then restores the cached CDN settings before any screen rewrites a media
 * URL.
 */
package com.valnolia.app

import android.app.Application
import com.google.firebase.FirebaseApp
import com.valnolia.app.data.Cdn

class ValnoliaApp : Application() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        Cdn.init(this)
    }
}
