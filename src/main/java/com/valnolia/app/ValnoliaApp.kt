/*
 * The application: sets up the default FirebaseApp from the project's settings (Storage and
 * Messaging hang on it), then restores the cached CDN settings before any screen rewrites a media
 * URL. It hands WorkManager its settings when it is first asked for (a host that runs no start-up
 * providers, such as Robolectric, has not set it up).
 */
package com.valnolia.app

import android.app.Application
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import com.valnolia.app.data.Cdn

class ValnoliaApp : Application(), Configuration.Provider {
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        Cdn.init(this)
    }
}
