/*
 * The minified build's name for Kotlin's list of an enum's entries.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package t5

import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesList

typealias b_2 = EnumEntries<*>

fun b_2(entries: Array<Enum<*>>): EnumEntries<*> = entriesOf<Nothing>(entries)

private fun <E : Enum<E>> entriesOf(entries: Array<*>): EnumEntries<E> = EnumEntriesList(entries as Array<E>)
