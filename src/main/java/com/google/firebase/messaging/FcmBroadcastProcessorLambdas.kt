/*
 * The two task continuations of firebase-messaging's FcmBroadcastProcessor that
 * com.google.firebase.firestore.util.f_2 calls as FcmBroadcastProcessor.d and .c: the library keeps
 * them private, so they stand here with the values they give (403 once the service was started,
 * -1 after binding); which of the two is which is not known.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task

object FcmBroadcastProcessorLambdas {
    @JvmStatic
    fun d(task: Task<Any?>): Any? = 403

    @JvmStatic
    fun c(task: Task<Any?>): Any? = -1
}
