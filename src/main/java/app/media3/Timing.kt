/*
 * Stand-ins for the timing types the lambda group com.google.firebase.firestore.util.f_2 names: the
 * default settings a track component is made with, and a value with a time, where
 * Long.MIN_VALUE + 1 stands for "unset".
 */
package app.media3

class TimingSettings private constructor() {
    companion object {
        @JvmField val DEFAULT = TimingSettings()
    }
}

interface TimedValue {
    val time: Long
}
