/*
 * A country the invite screen can select, by its code.
 */
package app.country

data class Country(val code: String)
