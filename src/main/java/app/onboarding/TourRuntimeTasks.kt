/*
 * Returns the result of one of several unrelated no-argument tasks chosen by kind. Only kind 0
 * touches the tour state, and kinds 3 and 4 do nothing, returning null and Unit.
 */
package app.onboarding

import android.media.MediaCodecList
import android.os.Build
import com.valnolia.app.data.Repo
import okhttp3.OkHttpClient

/**
 * No-argument callbacks: step back in the tour, check for a hardware
 * HEVC encoder, create an HTTP client, or sign out.
 */
class TourRuntimeTasks(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            STEP_BACK -> {
                val index = OnboardingTour.stepIndex
                // Stops at index 0, so going back from the first card has no effect.
                if (index.intValue > 0) index.intValue = index.intValue - 1
                return Unit
            }
            HAS_HEVC_ENCODER -> {
                val result = runCatching {
                    MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info ->
                        info.isEncoder &&
                            info.supportedTypes.any { it.equals("video/hevc", ignoreCase = true) } &&
                            if (Build.VERSION.SDK_INT >= 29) {
                                // From API 29 the codec reports hardware acceleration itself;
                                // older versions fall back to the name check.
                                info.isHardwareAccelerated
                            } else {
                                // Google's and AOSP's codecs are software ones.
                                !info.name.startsWith("OMX.google.") && !info.name.startsWith("c2.android.")
                            }
                    }
                }
                // Any failure while listing codecs counts as having no hardware encoder.
                return result.getOrDefault(false)
            }
            HTTP_CLIENT -> return OkHttpClient()
            NULL_RESULT -> return null
            NO_OP -> return Unit
            else -> {
                // Any kind from 5 up, or below 0, signs out.
                Repo.auth.signOut()
                return Unit
            }
        }
    }

    companion object {
        private const val STEP_BACK = 0
        private const val HAS_HEVC_ENCODER = 1
        private const val HTTP_CLIENT = 2
        private const val NULL_RESULT = 3
        private const val NO_OP = 4
    }
}
