/*
 * Stand-in for Firestore's internal Util (the real package is not served): e is the task
 * continuation that f_2 (beside it in the app's sources) names, giving the finished task's value.
 */
package com.google.firebase.firestore.util

import com.google.android.gms.tasks.Task

object Util {
    @JvmStatic
    fun e(task: Task<Any?>): Any? = task.result
}
