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
            0 -> {
                val index = OnboardingTour.stepIndex
                // Stops at index 0, so going back from the first card has no effect.
                if (index.intValue > 0) index.intValue = index.intValue - 1
                return Unit
            }
            1 -> {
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
            2 -> return OkHttpClient()
            3 -> return null
            4 -> return Unit
            else -> {
                // Any kind from 5 up, or below 0, signs out.
                Repo.auth.signOut()
                return Unit
            }
        }
    }

}
