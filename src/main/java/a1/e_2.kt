/* The minified build's name for androidx.core's FontFamilyFilesResourceEntry. */
package a1

typealias e_2 = androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry
