/* The minified build's kotlin holder: K joins a message and a value. */
package B5

object a_2 {
    @JvmStatic fun K(message: String, value: Any?) = message + value
}
