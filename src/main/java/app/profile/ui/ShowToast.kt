/*
 * A short toast, for the profile jobs that report their outcome: EditProfile.showToast.
 */
@file:JvmName("EditProfileKt")
@file:JvmMultifileClass

package app.profile.ui

import android.content.Context

fun showToast(context: Context, message: String) = EditProfile.showToast(context, message)

/** The same toast, as an extension of the context. */
@JvmName("showToastOn")
fun Context.showToast(message: String) = showToast(this, message)
