/*
 * The profile editor's flag accessors under the names its callers use: readToggle and writeToggle
 * (extensions, also static for Java), writeSwitch. They are EditProfile's flagValue, setFlagValue
 * and setBusy.
 */
@file:JvmName("EditProfileKt")
@file:JvmMultifileClass

package app.profile.ui

import androidx.compose.runtime.MutableState

fun MutableState<Boolean>.readToggle(): Boolean = EditProfile.flagValue(this)

fun MutableState<Boolean>.writeToggle(value: Boolean) = EditProfile.setFlagValue(this, value)

fun writeSwitch(state: MutableState<Boolean>, value: Boolean) = EditProfile.setBusy(state, value)
