/*
 * The minified build's name for compose-runtime's composable lambda type (b_2); app.compose's
 * ComposableLambdas makes and remembers them.
 */
package V

import androidx.compose.runtime.internal.ComposableLambda

typealias b_2 = ComposableLambda
