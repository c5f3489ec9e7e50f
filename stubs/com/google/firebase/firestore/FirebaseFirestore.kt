/*
 * Stand-in for Cloud Firestore (the real package is served by no registry): one in-memory database
 * per process. Documents are kept by path as nested maps; collections, sub-collections and
 * collection groups are read from the paths. Writes and reads are done at once, so every Task comes
 * back complete. Queries run the filters, orderings, cursors and limits the app builds. Snapshot
 * listeners fire at once with the current state and again, on the writing thread, whenever a write
 * changes what they see, until their registration is removed. A document made is handed to the
 * backend stand-in, which runs its triggers. Only the members the app calls exist.
 */
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.Timestamp
import com.google.firebase.functions.Backend
import java.util.Date
import kotlin.random.Random

val Firebase.firestore: FirebaseFirestore get() = FirebaseFirestore.getInstance()

class FirebaseFirestore private constructor() {
    /** Document path ("users/u1") to its fields; sorted, so a collection's documents come by id. */
    private val docs = sortedMapOf<String, Map<String, Any?>>()
    private val watches = mutableListOf<Watch>()

    fun collection(path: String) = CollectionReference(this, path.trim('/'))
    fun document(path: String) = DocumentReference(this, path.trim('/'))
    fun collectionGroup(collectionId: String) = Query(this, QuerySpec(group = collectionId))

    internal fun read(path: String): Map<String, Any?>? = synchronized(this) { docs[path] }

    internal fun readAll(): List<Pair<String, Map<String, Any?>>> = synchronized(this) { docs.map { it.key to it.value } }

    /** Replaces the document at [path] with what [change] makes of the old fields (null deletes). */
    internal fun write(path: String, change: (Map<String, Any?>?) -> Map<String, Any?>?) = synchronized(this) {
        val old = docs[path]
        val new = change(old)
        if (new == null) docs.remove(path) else docs[path] = new
        watches.toList().forEach { it.check() }
        if (old == null && new != null) Backend.created(path, new)
        if (old != null && new == null) Backend.deleted(path)
    }

    internal fun watch(w: Watch): ListenerRegistration = synchronized(this) {
        watches += w
        w.check()
        ListenerRegistration { synchronized(this) { watches.remove(w) } }
    }

    /** A listener and what it was last told; it is told again only when that changes. */
    internal class Watch(private val state: () -> Any?, private val deliver: () -> Unit) {
        private var last: Any? = Unset
        fun check() {
            val now = state()
            if (now != last) { last = now; deliver() }
        }
        private object Unset
    }

    companion object {
        private val instance = FirebaseFirestore()
        @JvmStatic fun getInstance() = instance
    }
}

class DocumentReference internal constructor(internal val db: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')
    val parent: CollectionReference get() = CollectionReference(db, path.substringBeforeLast('/'))

    fun get(): Task<DocumentSnapshot> = task { DocumentSnapshot(this, db.read(path)) }

    fun set(data: Map<String, Any?>): Task<Void> = done { put(data) }

    /** Replaces the document; FieldValues start from an absent field, as the old fields are gone. */
    internal fun put(data: Map<String, Any?>) = db.write(path) { data.entries.associate { (k, v) -> k to resolve(v, null) } }

    fun update(data: Map<String, Any?>): Task<Void> = done {
        db.write(path) { old ->
            old ?: throw FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND)
            data.entries.fold(old) { m, (field, v) -> putPath(m, field.split('.'), v) }
        }
    }

    fun update(field: String, value: Any?): Task<Void> = update(mapOf(field to value))

    fun delete(): Task<Void> = done { db.write(path) { null } }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        db.watch(FirebaseFirestore.Watch({ db.read(path) }) { listener.onEvent(DocumentSnapshot(this, db.read(path)), null) })

    override fun equals(other: Any?) = other is DocumentReference && other.path == path
    override fun hashCode() = path.hashCode()
}

class CollectionReference internal constructor(db: FirebaseFirestore, val path: String) :
    Query(db, QuerySpec(collection = path)) {
    val id: String get() = path.substringAfterLast('/')
    val parent: DocumentReference? get() = if ('/' in path) DocumentReference(db, path.substringBeforeLast('/')) else null

    fun document(): DocumentReference =
        document((1..20).map { ID_CHARS[Random.nextInt(ID_CHARS.length)] }.joinToString(""))

    fun document(documentPath: String) = DocumentReference(db, "$path/${documentPath.trim('/')}")

    fun add(data: Map<String, Any?>): Task<DocumentReference> = task { document().also { it.put(data) } }

    private companion object {
        const val ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    }
}

/** What a query asks for; an ordering field of null stands for the document id. */
internal data class QuerySpec(
    val collection: String? = null,
    val group: String? = null,
    val filters: List<(Map<String, Any?>) -> Boolean> = emptyList(),
    val orders: List<Pair<String?, Query.Direction>> = emptyList(),
    val limit: Long? = null,
    val limitFromEnd: Boolean = false,
    val start: List<Any?>? = null,
    val startInclusive: Boolean = true,
    val end: List<Any?>? = null,
)

open class Query internal constructor(internal val db: FirebaseFirestore, internal val spec: QuerySpec) {
    enum class Direction { ASCENDING, DESCENDING }

    private fun copy(s: QuerySpec) = Query(db, s)
    private fun where(field: String, test: (Any?) -> Boolean) = copy(spec.copy(filters = spec.filters + { fields ->
        val (found, v) = fieldAt(fields, field)
        found && test(v)
    }))

    fun whereEqualTo(field: String, value: Any?) = normalize(value).let { n -> where(field) { same(it, n) } }

    fun whereIn(field: String, values: List<Any?>): Query {
        require(values.isNotEmpty()) { "Invalid Query. A non-empty array is required for 'in' filters." }
        val normalized = values.map { normalize(it) }
        return where(field) { v -> normalized.any { same(v, it) } }
    }

    fun whereArrayContains(field: String, value: Any?) =
        normalize(value).let { n -> where(field) { v -> v is List<*> && v.any { same(it, n) } } }

    fun whereGreaterThanOrEqualTo(field: String, value: Any) =
        normalize(value).let { n -> where(field) { rank(it) == rank(n) && order(it, n) >= 0 } }

    fun orderBy(field: String, direction: Direction = Direction.ASCENDING) =
        copy(spec.copy(orders = spec.orders + (field to direction)))

    fun orderBy(field: FieldPath, direction: Direction = Direction.ASCENDING) =
        copy(spec.copy(orders = spec.orders + (null to direction)))

    fun limit(limit: Long) = copy(spec.copy(limit = limit))
    fun limitToLast(limit: Long) = copy(spec.copy(limit = limit, limitFromEnd = true))

    /** Resumes just past [snapshot]: its ordering values and, last, its path. */
    fun startAfter(snapshot: DocumentSnapshot) =
        copy(spec.copy(start = keyOf(snapshot.reference.path, snapshot.fields.orEmpty()), startInclusive = false))

    fun startAt(vararg fieldValues: Any?) = copy(spec.copy(start = fieldValues.map { normalize(it) }, startInclusive = true))
    fun endAt(vararg fieldValues: Any?) = copy(spec.copy(end = fieldValues.map { normalize(it) }))

    fun get(): Task<QuerySnapshot> = task { QuerySnapshot(run()) }

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        db.watch(FirebaseFirestore.Watch({ run().map { it.reference.path to it.fields } }) {
            listener.onEvent(QuerySnapshot(run()), null)
        })

    /** Orderings as run: the asked ones, then the document path in the last one's direction. */
    private val orders get() = spec.orders + (null to (spec.orders.lastOrNull()?.second ?: Direction.ASCENDING))

    private fun keyOf(path: String, fields: Map<String, Any?>) =
        orders.map { (f, _) -> if (f == null) path else fieldAt(fields, f).second }

    /** Compares a document key with a cursor, over the cursor's length. */
    private fun compareKey(key: List<Any?>, bound: List<Any?>): Int {
        for (i in bound.indices) {
            val comparison = order(key[i], bound[i])
            if (comparison != 0) return if (orders[i].second == Direction.DESCENDING) -comparison else comparison
        }
        return 0
    }

    private fun inScope(path: String): Boolean {
        val parent = path.substringBeforeLast('/')
        return if (spec.collection != null) parent == spec.collection else parent.substringAfterLast('/') == spec.group
    }

    private fun run(): List<DocumentSnapshot> {
        val found = db.readAll()
            .filter { (path, fields) -> inScope(path) && spec.filters.all { it(fields) } }
            // a document without an ordering field is left out, as Firestore does
            .filter { (_, fields) -> spec.orders.all { (f, _) -> f == null || fieldAt(fields, f).first } }
            .map { (path, fields) -> Triple(path, fields, keyOf(path, fields)) }
            .sortedWith { a, b -> compareKey(a.third, b.third) }
            .filter { (_, _, key) ->
                val fromStart = spec.start?.let { compareKey(key, it) }
                (fromStart == null || fromStart > 0 || (fromStart == 0 && spec.startInclusive)) && (spec.end?.let { compareKey(key, it) <= 0 } ?: true)
            }
        val count = (spec.limit ?: Long.MAX_VALUE).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        return (if (spec.limitFromEnd) found.takeLast(count) else found.take(count))
            .map { (path, fields) -> DocumentSnapshot(DocumentReference(db, path), fields) }
    }
}

class DocumentSnapshot internal constructor(val reference: DocumentReference, internal val fields: Map<String, Any?>?) {
    val id: String get() = reference.id
    val data: Map<String, Any?>? get() = fields
    val metadata = SnapshotMetadata(isFromCache = false)

    fun exists() = fields != null
    operator fun get(field: String): Any? = fields?.let { fieldAt(it, field).second }
    fun getString(field: String) = get(field) as? String
    fun getLong(field: String) = (get(field) as? Number)?.toLong()
    fun getDouble(field: String) = (get(field) as? Number)?.toDouble()
    fun getBoolean(field: String) = get(field) as? Boolean
    fun getTimestamp(field: String) = get(field) as? Timestamp
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)

class SnapshotMetadata internal constructor(val isFromCache: Boolean)

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

/** Runs a read or write now and hands back a complete Task with its result or its failure. */
private fun <T> task(block: () -> T): Task<T> =
    try { Tasks.forResult(block()) } catch (e: Exception) { Tasks.forException(e) }

private fun done(block: () -> Unit): Task<Void> =
    try { block(); Tasks.forResult<Void>(null) } catch (e: Exception) { Tasks.forException(e) }

/** A stored field by dotted path: whether it is there, and its value. */
private fun fieldAt(fields: Map<String, Any?>, path: String): Pair<Boolean, Any?> {
    var map: Map<*, *> = fields
    val parts = path.split('.')
    for (part in parts.dropLast(1)) map = map[part] as? Map<*, *> ?: return false to null
    return map.containsKey(parts.last()) to map[parts.last()]
}

/** [fields] with the value at [path] set to [value] (resolved against the old value). */
private fun putPath(fields: Map<String, Any?>, path: List<String>, value: Any?): Map<String, Any?> {
    val head = path.first()
    if (path.size == 1) {
        return fields + (head to resolve(value, fields[head]))
    }
    @Suppress("UNCHECKED_CAST")
    val inner = fields[head] as? Map<String, Any?> ?: emptyMap()
    return fields + (head to putPath(inner, path.drop(1), value))
}

/** The stored form of a written value: whole numbers as Long, dates as Timestamp, FieldValues applied. */
private fun resolve(v: Any?, old: Any?): Any? = when (v) {
    is FieldValue -> v.apply(old)
    else -> normalize(v)
}

internal fun normalize(v: Any?): Any? = when (v) {
    is Int -> v.toLong()
    is Short -> v.toLong()
    is Byte -> v.toLong()
    is Float -> v.toDouble()
    is Date -> Timestamp(v)
    is Map<*, *> -> v.entries.associate { (k, x) -> k as String to resolve(x, null) }
    is Collection<*> -> v.map { normalize(it) }
    is Array<*> -> v.map { normalize(it) }
    else -> v
}

/** Firestore's order of types: null, booleans, numbers, timestamps, strings, references, arrays, maps. */
private fun rank(v: Any?) = when (v) {
    null -> 0
    is Boolean -> 1
    is Number -> 2
    is Timestamp -> 3
    is String -> 4
    is DocumentReference -> 5
    is List<*> -> 6
    else -> 7
}

private fun order(a: Any?, b: Any?): Int {
    val byRank = rank(a).compareTo(rank(b))
    if (byRank != 0) return byRank
    return when (a) {
        is Boolean -> a.compareTo(b as Boolean)
        is Long -> if (b is Long) a.compareTo(b) else a.toDouble().compareTo((b as Number).toDouble())
        is Number -> a.toDouble().compareTo((b as Number).toDouble())
        is Timestamp -> a.compareTo(b as Timestamp)
        is String -> a.compareTo(b as String)
        is DocumentReference -> a.path.compareTo((b as DocumentReference).path)
        else -> if (a == b) 0 else a.toString().compareTo(b.toString())
    }
}

private fun same(a: Any?, b: Any?) = rank(a) == rank(b) && order(a, b) == 0 && (a !is Map<*, *> || a == b)
