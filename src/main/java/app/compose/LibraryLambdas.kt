/*
 * The libraries' own lambda classes that the minified build names (R8 renamed them; Kotlin source
 * cannot name them, being synthetic classes with package-private constructors): each is built by
 * reflection from the values it captures, in the order of its constructor.
 */
package app.compose

fun libraryLambda(className: String, vararg captured: Any?): Any =
    Class.forName(className).declaredConstructors.single().apply { isAccessible = true }.newInstance(*captured)
