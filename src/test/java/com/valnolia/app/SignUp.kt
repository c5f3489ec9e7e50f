/*
 * Test helper: signs a user in the way the app does, reading the one-time code the stand-ins write
 * to the log (what would go by SMS), and gives them a profile.
 */
package com.valnolia.app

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
