/*
 * Test helper: signs a user in the way the app does, reading the one-time code the stand-ins write
 * to the log (what would go by SMS), and gives them a profile; starts the app for them as a
 * returning user on one of its routes.
 */
package com.valnolia.app

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.nav.NavEvent
import app.onboarding.OnboardingTour
import com.valnolia.app.data.Repo
import com.valnolia.app.data.UserProfile
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLog

/** The last one-time code the log shows for [phone]. */
fun loginCode(phone: String) = ShadowLog.getLogs().last { phone in it.msg }.msg.takeLast(6)

/** Signs in as [phone], completes a profile ([name], [username]) unless it has one; answers it. */
fun signUp(phone: String, username: String, name: String = username): UserProfile = runBlocking {
    Repo.sendLoginOtp(phone)
    Repo.verifyLoginOtp(phone, loginCode(phone))
    if (Repo.getUser(Repo.myUid!!) == null) Repo.completeProfile(name, username)
    Repo.getUser(Repo.myUid!!)!!
}

/**
 * Starts the app for the signed-in user as a returning one (the first-run tour, which holds the feed
 * open, is done), once its main screen shows.
 */
fun Activities.startReturning(): Pair<MainActivity, Screen> {
    ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("tour", Context.MODE_PRIVATE)
        .edit().putBoolean("done", true).commit()
    OnboardingTour.tourVisible.value = false
    val activity = start(MainActivity::class.java)
    val screen = Screen(activity)
    for (i in 0 until 100) { if ("Wallet" in screen.texts()) break; Thread.sleep(20) }
    return activity to screen
}

/** [startReturning], then the main screen's [route] ("me", "upload" or user/<uid>) as the app's own navigation events open it. */
fun Activities.openRoute(route: String): Pair<MainActivity, Screen> {
    val (activity, screen) = startReturning()
    activity.navEvents.value = when {
        route == "me" -> NavEvent.GoToMe
        route == "upload" -> NavEvent.GoToUpload
        else -> NavEvent.GoToUser(route.removePrefix("user/"))
    }
    screen.idle()
    return activity to screen
}
