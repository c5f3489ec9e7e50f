/*
 * Kotlin's list of an enum's entries, made from the enum's constants (createEntries in
 * UiHelpersKt.kt).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.ui.comments

import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesList

fun enumEntriesOf(entries: Array<Enum<*>>): EnumEntries<*> = entriesOf<Nothing>(entries)

private fun <E : Enum<E>> entriesOf(entries: Array<*>): EnumEntries<E> = EnumEntriesList(entries as Array<E>)
