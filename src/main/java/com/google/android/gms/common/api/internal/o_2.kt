/* The minified build's ListenerHolder, whose constructor GMS keeps to itself: built through ListenerHolders. */
package com.google.android.gms.common.api.internal

typealias o_2 = ListenerHolder<Any?>

fun o_2(looper: android.os.Looper?, listener: Any?, listenerType: String?): ListenerHolder<Any?> =
    ListenerHolders.createListenerHolder<Any?>(listener!!, looper!!, listenerType!!)
