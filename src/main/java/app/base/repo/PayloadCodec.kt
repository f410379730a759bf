/*
 * Helpers for request bodies: turning an object into a JSON-style map with Moshi, and
 * gzip-compressing JSON bytes into an OkHttp body.
 */
package app.base.repo

import com.squareup.moshi.Moshi
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.util.zip.GZIPOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object PayloadCodec {
    fun toJsonMap(bean: Any): Map<String, Any> {
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(Any::class.java)
        // The cast assumes the bean serialises to a JSON object; a list or scalar value throws
        // ClassCastException here.
        return adapter.toJsonValue(bean) as Map<String, Any>
    }

    /**
     * 对JSON数据进行GZIP压缩
     * @param json JSON字节数据
     * @return GZIP压缩后的RequestBody
     */
    fun gzip(json: ByteArray): RequestBody {
        val out = ByteArrayOutputStream()
        val gzipStream: OutputStream = GZIPOutputStream(out)
        gzipStream.write(json)
        // Closing writes the gzip trailer, so it must happen before the bytes are read out.
        gzipStream.close()
        return out.toByteArray().toRequestBody("application/json".toMediaType())
    }
}
