/*
 * Stand-ins for the track types the lambda group com.google.firebase.firestore.util.f_2 names: the
 * component made with timing settings and flags (see ComponentFactory), and the entry its kind 16
 * passes through.
 */
package app.media3

class TrackComponent(val settings: TimingSettings, val flags: Int) : MediaComponent

interface TrackEntry
