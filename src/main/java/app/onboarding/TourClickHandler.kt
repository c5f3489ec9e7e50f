/*
 * Runs one click action chosen by kind, always with the given context. Kind 0 hides the tour and
 * writes the same done flag as finishing it, and kind 1 advances one step. The other kinds open a
 * link through a VIEW intent.
 */
package app.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Click actions: skip the tour, go to the next step, or open the terms,
 * the privacy page or a grievance mail.
 */
class TourClickHandler(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            SKIP_TOUR -> {
                // Skipping also writes the done flag, so TourStateLoader will not show the tour
                // again.
                OnboardingTour.tourVisible.value = false
                context.getSharedPreferences("tour", Context.MODE_PRIVATE).edit()
                        .putBoolean("done", true).apply()
            }
            NEXT_STEP -> {
                OnboardingTour.advance(context)
            }
            // Kinds 2 and 4 open the same terms page, and 3 and 5 the same privacy page; any
            // exception from startActivity, such as there being no app to handle the link, is
            // swallowed and the click does nothing.
            SIGN_IN_TERMS -> try {
                context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://app.example/terms")))
            } catch (e: Exception) {
            }
            SIGN_IN_PRIVACY -> try {
                context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://app.example/privacy")))
            } catch (e: Exception) {
            }
            SETTINGS_TERMS -> try {
                context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://app.example/terms")))
            } catch (e: Exception) {
            }
            SETTINGS_PRIVACY -> try {
                context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://app.example/privacy")))
            } catch (e: Exception) {
            }
            else -> try {
                // Any kind above 5, or below 0, opens a mail draft with a preset subject.
                context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("mailto:grievance@app.example?subject=Valnolia%20grievance")))
            } catch (e: Exception) {
            }
        }
        return Unit
    }

    companion object {
        private const val SKIP_TOUR = 0
        private const val NEXT_STEP = 1
        private const val SIGN_IN_TERMS = 2
        private const val SIGN_IN_PRIVACY = 3
        private const val SETTINGS_TERMS = 4
        private const val SETTINGS_PRIVACY = 5
    }
}
