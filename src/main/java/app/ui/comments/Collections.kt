/*
 * Lists the creators screen reads: its category chips are the app's creator categories.
 */
package app.ui.comments

import com.valnolia.app.data.CATEGORIES

object Collections {
    val sponsorCategories = CATEGORIES
}
