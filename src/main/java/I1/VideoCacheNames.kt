/*
 * The media3 data-source classes under the shrunk names VideoCache imports: t_2 FileDataSource's
 * factory, p_2 an HTTP data-source factory whose field a allows cross-protocol redirects, and n_2
 * a DataSpec built from the fields the shrunk constructor took.
 */
package I1

import android.net.Uri
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource

typealias t_2 = FileDataSource.Factory

class p_2 : DataSource.Factory {
    /** Allow cross-protocol redirects. */
    var a: Boolean = false

    override fun createDataSource(): DataSource =
        DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(a).createDataSource()
}

fun n_2(
    uri: Uri, uriPositionOffset: Long, httpMethod: Int, httpBody: ByteArray?, httpRequestHeaders: Map<String, String>,
    position: Long, length: Long, key: String?, flags: Int,
): DataSpec = DataSpec.Builder().setUri(uri).setUriPositionOffset(uriPositionOffset).setHttpMethod(httpMethod)
    .setHttpBody(httpBody).setHttpRequestHeaders(httpRequestHeaders).setPosition(position).setLength(length)
    .setKey(key).setFlags(flags).build()
