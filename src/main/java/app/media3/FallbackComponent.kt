/* Stand-in for a component com.google.firebase.firestore.util.f_2 makes (see ComponentFactory). */
package app.media3

class FallbackComponent : MediaComponent
