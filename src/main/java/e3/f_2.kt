/*
 * e3.f_2 is the minified build's disk LRU cache, whose journal writer flags its own write errors
 * (field u, hasJournalErrors). The served caches (okhttp's, coil's) keep that flag private, so only
 * the flag that UploadCallback's journal-error branch sets is declared here.
 */
package e3

class f_2 {
    @JvmField var u: Boolean = false
}
