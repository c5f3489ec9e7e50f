/*
 * Stand-in for Firestore's write sentinels, field paths and error type (see FirebaseFirestore.kt):
 * a FieldValue is worked out against the field's old value when the in-memory database stores a
 * write; FieldPath.documentId() orders a query by document id; FirebaseFirestoreException carries
 * the code callers test.
 */
package com.google.firebase.firestore

import com.google.firebase.FirebaseException
import com.google.firebase.Timestamp

abstract class FieldValue private constructor() {
    internal abstract fun apply(old: Any?): Any?

    companion object {
        /** The time the write is stored. */
        @JvmStatic fun serverTimestamp(): FieldValue = object : FieldValue() {
            override fun apply(old: Any?) = Timestamp.now()
        }

        /** Adds [l] to a number (an absent or non-number field counts as 0). */
        @JvmStatic fun increment(l: Long): FieldValue = object : FieldValue() {
            override fun apply(old: Any?): Any = if (old is Double) old + l else ((old as? Long) ?: 0L) + l
        }
    }
}

class FieldPath private constructor() {
    companion object {
        @JvmStatic fun documentId() = FieldPath()
    }
}

class FirebaseFirestoreException(message: String, val code: Code) : FirebaseException(message) {
    enum class Code { NOT_FOUND, PERMISSION_DENIED }
}
