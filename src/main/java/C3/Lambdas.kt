/*
 * The minified build's merged lambda class C3 as the profile editor builds it: the footer links
 * are TourClickHandler's link kinds (terms, privacy, grievance mail) and the log-out click is
 * TourRuntimeTasks' signing-out kind.
 */
package C3

import android.content.Context
import app.onboarding.TourClickHandler
import app.onboarding.TourRuntimeTasks

fun l_2(context: Context, kind: Int) = TourClickHandler(context, kind)

fun m_2(kind: Int) = TourRuntimeTasks(kind)
