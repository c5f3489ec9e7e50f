/* An event as UiHelpers.eventsToBundles writes it into a Bundle: its type and its time stamp. */
package app.util

class EventRecord(@JvmField val type: Int, @JvmField val timestamp: Long)
