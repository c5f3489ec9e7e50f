/*
 * Stand-ins for the track types com.google.firebase.firestore.util.f_2 (a decompiled library lambda
 * group) names: the component made with timing settings and flags (see media.ComponentFactory), and
 * the entry its kind 16 passes through.
 */
package tracks

import timing.TimingSettings

class TrackComponent(val settings: TimingSettings, val flags: Int) : media.MediaComponent

interface TrackEntry
