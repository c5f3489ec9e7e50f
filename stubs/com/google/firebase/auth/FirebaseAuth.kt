/*
 * Stand-in for Firebase Auth (the real package is not served): a plain in-process sign-in. It keeps
 * one account per phone number (uid made at random on first sign-in), the signed-in user, and the
 * auth-state listeners, which hear every sign-in and sign-out. A user signs in with a custom token
 * that the in-process backend minted (createCustomToken, used once) or with a phone credential
 * whose code matches the one PhoneAuthProvider sent. Tasks are real play-services Tasks, complete
 * at once; a refused sign-in fails its Task with a FirebaseException.
 */
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseException
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

val Firebase.auth: FirebaseAuth get() = FirebaseAuth.getInstance()

/** A signed-in account: its uid and the phone number it signed in with. */
class FirebaseUser internal constructor(val uid: String, val phoneNumber: String?)

class FirebaseAuth private constructor() {
    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    @Volatile
    var currentUser: FirebaseUser? = null
        private set
    private val listeners = CopyOnWriteArrayList<AuthStateListener>()
    private val uidByPhone = HashMap<String, String>()
    private val customTokens = HashMap<String, FirebaseUser>()

    /** A new listener hears the current state at once, then every change. */
    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners -= listener
    }

    fun signInWithCustomToken(token: String): Task<FirebaseUser> {
        val user = synchronized(this) { customTokens.remove(token) }
            ?: return Tasks.forException(FirebaseException("The custom token is invalid or was already used."))
        return signIn(user)
    }

    fun signInWithCredential(credential: PhoneAuthCredential): Task<FirebaseUser> {
        val phone = PhoneAuthProvider.checkCode(credential)
            ?: return Tasks.forException(FirebaseException("The verification code is invalid."))
        return signIn(userForPhone(phone))
    }

    fun signOut() {
        if (currentUser == null) return
        currentUser = null
        listeners.forEach { it.onAuthStateChanged(this) }
    }

    private fun signIn(user: FirebaseUser): Task<FirebaseUser> {
        currentUser = user
        listeners.forEach { it.onAuthStateChanged(this) }
        return Tasks.forResult(user)
    }

    /** The account for this phone number, made on first use. */
    @Synchronized
    internal fun userForPhone(phone: String): FirebaseUser =
        FirebaseUser(uidByPhone.getOrPut(phone) { UUID.randomUUID().toString().replace("-", "").take(28) }, phone)

    /** Mints a one-use token that signs in as [user]; the backend hands it to the app. */
    @Synchronized
    internal fun createCustomToken(user: FirebaseUser): String =
        UUID.randomUUID().toString().also { customTokens[it] = user }

    /** Removes the account, so the phone number gets a new uid next time. */
    @Synchronized
    internal fun deleteUser(uid: String) {
        uidByPhone.values.remove(uid)
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
