/*
 * Stand-in for the Firebase callable-functions client (the real package is not served). A callable
 * is looked up by name in the in-process Backend, which runs it at once as the signed-in user; the
 * returned Task is a real play-services Task holding the reply (HttpsCallableResult.data) or a
 * FirebaseFunctionsException carrying the code and message the backend refused with. Any other
 * failure inside a callable comes back as code INTERNAL, as a server error would.
 * FirebaseContextProvider.e is the task continuation com.google.firebase.firestore.util.f_2 names.
 */
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseException

fun Firebase.functions(regionOrCustomDomain: String): FirebaseFunctions = FirebaseFunctions.getInstance(regionOrCustomDomain)

/** One backend serves every region, so the region only names the instance. */
class FirebaseFunctions private constructor(val region: String) {
    fun getHttpsCallable(name: String) = HttpsCallableReference(name)

    companion object {
        private val instances = HashMap<String, FirebaseFunctions>()

        @JvmStatic
        @Synchronized
        fun getInstance(region: String) = instances.getOrPut(region) { FirebaseFunctions(region) }
    }
}

class HttpsCallableReference internal constructor(private val name: String) {
    fun call(data: Any?): Task<HttpsCallableResult> =
        try {
            Tasks.forResult(HttpsCallableResult(Backend.call(name, data)))
        } catch (e: FirebaseFunctionsException) {
            Tasks.forException(e)
        } catch (e: Exception) {
            Tasks.forException(FirebaseFunctionsException("INTERNAL", FirebaseFunctionsException.Code.INTERNAL).apply { initCause(e) })
        }
}

class HttpsCallableResult internal constructor(val data: Any?)

class FirebaseFunctionsException internal constructor(message: String, val code: Code) : FirebaseException(message) {
    enum class Code {
        INVALID_ARGUMENT, NOT_FOUND, ALREADY_EXISTS, PERMISSION_DENIED, FAILED_PRECONDITION, INTERNAL, UNAUTHENTICATED,
    }
}

/** The value a finished task carries, for Task continuations. */
object FirebaseContextProvider {
    @JvmStatic
    fun e(task: Task<Any?>): Any? = task.result
}
