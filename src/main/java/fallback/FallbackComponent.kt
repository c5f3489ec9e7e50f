/* Stand-in for a component com.google.firebase.firestore.util.f_2 makes (see media.ComponentFactory). */
package fallback

class FallbackComponent : media.MediaComponent
