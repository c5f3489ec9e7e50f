/*
 * The media3 cache classes under the shrunk names VideoCache imports: u_2 SimpleCache, r_2
 * NoOpCacheEvictor, d_2 a CacheDataSource.Factory whose settings VideoCache assigns as fields and
 * h() builds, and j_2 a CacheWriter over a data source and a spec whose a() fills the cache.
 */
package J1

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache

typealias u_2 = SimpleCache
typealias r_2 = NoOpCacheEvictor

class d_2 {
    /** The cache. */
    var a: Cache? = null
    /** Reads from the cache. */
    var b: DataSource.Factory? = null
    /** Reads from the network. */
    var c: DataSource.Factory? = null
    /** CacheDataSource flags. */
    var d: Int = 0

    fun h(): CacheDataSource = CacheDataSource.Factory().setCache(a!!).setUpstreamDataSourceFactory(c).setFlags(d)
        .apply { b?.let { setCacheReadDataSourceFactory(it) } }.createDataSource()
}

class j_2(private val dataSource: CacheDataSource, private val dataSpec: DataSpec) {
    fun a() = CacheWriter(dataSource, dataSpec, null, null).cache()
}
