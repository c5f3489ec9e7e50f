/*
 * Provides one shared disk cache for streamed reel videos and warms the start of upcoming reels
 * into it in the background. `get` creates the single `SimpleCache` instance on first use, and every
 * factory from `dataSourceFactory` is wired to that instance. `prefetch` launches one IO coroutine
 * per new URL, and each coroutine builds its own factory and reads a fixed-size prefix through it.
 * A map of running jobs, keyed by URL, keeps a URL from being fetched twice at the same time.
 */
package com.valnolia.app.data

import androidx.media3.common.util.Assertions
import androidx.media3.database.StandaloneDatabaseProvider
import app.media3.dataSpec
import app.media3.HttpDataSourceFactory
import androidx.media3.datasource.FileDataSource
import app.media3.CacheDataSourceFactory
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import android.content.Context
import android.net.Uri
import java.io.File
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Process-wide disk cache for streamed video bytes. One [SimpleCache] backs the
 * cache-backed data sources, so byte ranges a reel has already fetched are
 * served from local storage on later views.
 */
object VideoCache {

    /** Bytes of each reel warmed into the cache by [prefetch]. */
    private const val PREFETCH_BYTES = 800_000L

    /** Lazily created and never released, so the on-disk index is only ever
     *  opened by one [SimpleCache] instance per process. */
    @Volatile private var cache: SimpleCache? = null

    /**
     * The first check returns without locking once the instance exists. The second check, inside
     * the lock, means two threads that both saw null still create only one instance.
     */
    fun get(context: Context): SimpleCache = cache ?: synchronized(this) {
        cache ?: SimpleCache(
            File(context.cacheDir, "reels"),
            NoOpCacheEvictor(),
            StandaloneDatabaseProvider(context.applicationContext),
        ).also { cache = it }
    }

    /** Cache-backed data source factory, storing into [get]. */
    fun dataSourceFactory(context: Context): CacheDataSourceFactory {
        // Each call builds a new factory. All of them point at the single instance from `get`, so
        // they share one store.
        val factory = CacheDataSourceFactory()
        factory.cacheReadDataSourceFactory = FileDataSource.Factory()
        factory.cache = get(context)
        val innerFactory = HttpDataSourceFactory()
        innerFactory.allowCrossProtocolRedirects = true
        factory.upstreamDataSourceFactory = innerFactory
        factory.flags = 2
        return factory
    }

    /**
     * `SupervisorJob` keeps one failed prefetch from cancelling the scope or its sibling jobs.
     * `Dispatchers.IO` suits the blocking reads done in each job.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val prefetching = LinkedHashMap<String, Job>()

    /**
     * Warm the first [PREFETCH_BYTES] of each of [urls] into the disk cache.
     * Best-effort: failures are swallowed. Blank URLs and URLs whose
     * prefetch is still active are skipped.
     */
    fun prefetch(context: Context, urls: List<String>) {
        val appContext = context.applicationContext
        // A URL passes when it has no entry (null is not true) or when its last job has finished.
        // For example, a URL whose earlier job completed is fetched again, but one still running
        // is skipped.
        val fresh = urls.filter { it.isNotBlank() && prefetching[it]?.isActive != true }
        for (url in fresh) {
            prefetching[url] = scope.launch {
                // Any exception from building the spec or reading is caught here, so nothing
                // propagates out of the job.
                runCatching {
                    val headers = Collections.emptyMap<String, String>()
                    val uri = Uri.parse(url)
                    Assertions.checkStateNotNull(uri, "The uri must be set.")
                    val spec = dataSpec(uri, 0L, 1, null, headers, 0L, PREFETCH_BYTES, null, 0)
                    // A fresh factory is built for every URL, using the application context
                    // captured above.
                    CacheWriter(dataSourceFactory(appContext).createDataSource(), spec, null, null).cache()
                }
            }
        }
        // Once the map grows past 40 entries, drop finished jobs; active
        // jobs are never removed here.
        if (prefetching.size > 40) prefetching.entries.removeAll { !it.value.isActive }
    }
}
