/*
 * Stand-in for Firebase Storage (the real package is served by no registry): each bucket is a
 * folder under the app's cache dir (the context is the default FirebaseApp's), each object a file
 * at its path there. An upload copies the file, content Uri or bytes at once, so its UploadTask is
 * complete when it is handed back and a progress listener hears the whole size. A download URL is
 * the object's file:// Uri, which the app reads back as it is. Only the members the app calls exist.
 */
package com.google.firebase.storage

import android.app.Activity
import android.net.Uri
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.Executor

val Firebase.storage: FirebaseStorage get() = FirebaseStorage.getInstance()

fun Firebase.storage(url: String): FirebaseStorage = FirebaseStorage.getInstance(url)

class FirebaseStorage private constructor(private val bucket: String) {
    val reference: StorageReference get() = StorageReference(this, "")

    internal fun file(path: String) =
        File(FirebaseApp.getInstance().applicationContext.cacheDir, "firebase-storage/$bucket/$path")

    companion object {
        @JvmStatic fun getInstance() = getInstance("gs://default")
        /** [url] names the bucket, "gs://name". */
        @JvmStatic fun getInstance(url: String) = FirebaseStorage(url.removePrefix("gs://").trim('/'))
    }
}

class StorageReference internal constructor(private val storage: FirebaseStorage, val path: String) {
    private val file get() = storage.file(path)

    fun child(pathString: String) =
        StorageReference(storage, (path.split('/') + pathString.split('/')).filter { it.isNotEmpty() }.joinToString("/"))

    fun putFile(uri: Uri, metadata: StorageMetadata? = null): UploadTask = upload {
        if (uri.scheme == null || uri.scheme == "file") File(uri.path!!).readBytes()
        else FirebaseApp.getInstance().applicationContext.contentResolver.openInputStream(uri)
            ?.use { it.readBytes() } ?: throw FileNotFoundException(uri.toString())
    }

    fun putBytes(bytes: ByteArray, metadata: StorageMetadata): UploadTask = upload { bytes }

    private fun upload(bytes: () -> ByteArray) = UploadTask(
        try {
            val data = bytes()
            file.parentFile!!.mkdirs()
            file.writeBytes(data)
            Tasks.forResult(UploadTask.TaskSnapshot(data.size.toLong(), data.size.toLong()))
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    )

    val downloadUrl: Task<Uri>
        get() = if (file.isFile) Tasks.forResult(Uri.fromFile(file))
        else Tasks.forException(FileNotFoundException("Object does not exist at location: $path"))
}

class StorageMetadata private constructor(val contentType: String?, val cacheControl: String?) {
    class Builder {
        private var contentType: String? = null
        private var cacheControl: String? = null
        fun setContentType(contentType: String) = apply { this.contentType = contentType }
        fun setCacheControl(cacheControl: String) = apply { this.cacheControl = cacheControl }
        fun build() = StorageMetadata(contentType, cacheControl)
    }
}

fun interface OnProgressListener<T> {
    fun onProgress(snapshot: T)
}

/** An upload already done (or failed): a real Task over its outcome. */
class UploadTask internal constructor(private val done: Task<TaskSnapshot>) : Task<UploadTask.TaskSnapshot>() {
    class TaskSnapshot internal constructor(val bytesTransferred: Long, val totalByteCount: Long)

    fun addOnProgressListener(listener: OnProgressListener<TaskSnapshot>): UploadTask = apply {
        if (done.isSuccessful) listener.onProgress(done.result)
    }

    override fun isComplete() = true
    override fun isSuccessful() = done.isSuccessful
    override fun isCanceled() = false
    override fun getResult(): TaskSnapshot = done.result
    override fun <X : Throwable> getResult(exceptionType: Class<X>): TaskSnapshot = done.getResult(exceptionType)
    override fun getException(): Exception? = done.exception
    override fun addOnSuccessListener(listener: OnSuccessListener<in TaskSnapshot>) = apply { done.addOnSuccessListener(listener) }
    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in TaskSnapshot>) =
        apply { done.addOnSuccessListener(activity, listener) }
    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in TaskSnapshot>) =
        apply { done.addOnSuccessListener(executor, listener) }
    override fun addOnFailureListener(listener: OnFailureListener) = apply { done.addOnFailureListener(listener) }
    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener) =
        apply { done.addOnFailureListener(activity, listener) }
    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener) =
        apply { done.addOnFailureListener(executor, listener) }
}
