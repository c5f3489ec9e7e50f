/*
 * The media3 data-source pieces VideoCache builds: a DataSpec from all its fields (the full
 * constructor is private to media3), an HTTP data-source factory and a cache-backed data-source
 * factory whose settings are assigned as fields rather than through the factories' setters.
 */
package app.media3

import android.net.Uri
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource

fun dataSpec(
    uri: Uri, uriPositionOffset: Long, httpMethod: Int, httpBody: ByteArray?, httpRequestHeaders: Map<String, String>,
    position: Long, length: Long, key: String?, flags: Int,
): DataSpec = DataSpec.Builder().setUri(uri).setUriPositionOffset(uriPositionOffset).setHttpMethod(httpMethod)
    .setHttpBody(httpBody).setHttpRequestHeaders(httpRequestHeaders).setPosition(position).setLength(length)
    .setKey(key).setFlags(flags).build()

class HttpDataSourceFactory : DataSource.Factory {
    var allowCrossProtocolRedirects: Boolean = false

    override fun createDataSource(): DataSource =
        DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(allowCrossProtocolRedirects).createDataSource()
}

class CacheDataSourceFactory {
    var cache: Cache? = null
    var cacheReadDataSourceFactory: DataSource.Factory? = null
    var upstreamDataSourceFactory: DataSource.Factory? = null
    /** CacheDataSource flags. */
    var flags: Int = 0

    fun createDataSource(): CacheDataSource = CacheDataSource.Factory().setCache(cache!!)
        .setUpstreamDataSourceFactory(upstreamDataSourceFactory).setFlags(flags)
        .apply { cacheReadDataSourceFactory?.let { setCacheReadDataSourceFactory(it) } }.createDataSource()
}
