/* GMS's ListenerHolder under the name UiHelpers calls; GMS keeps its constructor to itself, so it is built through ListenerHolders. */
package com.google.android.gms.common.api.internal

typealias o_2 = ListenerHolder<Any?>

fun o_2(looper: android.os.Looper?, listener: Any?, listenerType: String?): ListenerHolder<Any?> =
    ListenerHolders.createListenerHolder<Any?>(listener!!, looper!!, listenerType!!)
