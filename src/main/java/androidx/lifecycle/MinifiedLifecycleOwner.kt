/* The minified build's name for LifecycleOwner, as app.lifecycle.LifecycleOwnerLocal imports it. */
package androidx.lifecycle

typealias w_2 = LifecycleOwner
