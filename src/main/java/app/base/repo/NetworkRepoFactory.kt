/*
 * Builds Retrofit services on an OkHttp client that can rewrite a request's host from a header and
 * trusts only the app's own certificates. It also runs service calls and wraps what they return or
 * throw in ApiResult. getDefaultHost feeds both the Retrofit base URL and the interceptor's
 * baseUrl, so the path prefix the interceptor strips matches the one Retrofit adds. Subclasses can
 * override toResult, getDefaultHost and buildSslSocketFactory to change parsing, host or trust.
 */
package app.base.repo

import android.util.Log
import com.taltato.network.core.ApiResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import org.json.JSONException
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

open class NetworkRepoFactory {
    protected var service: Any? = null
    protected var baseUrl: String = ""

    fun <T> createService(service: Class<T>): T {
        // The host rewrite is added first, so the logging interceptor after it records the already
        // rewritten request.
        val builder = OkHttpClient.Builder()
            .addInterceptor(HostRewriteInterceptor(getDefaultHost()))
            .apply {
                if (EndpointConfig.isGooglePlayAlpha()) {
                    addInterceptor(
                        HttpLoggingInterceptor()
                            .setLevel(HttpLoggingInterceptor.Level.BODY)
                    )
                }
            }
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .connectTimeout(60L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .apply {
                // If pinning setup fails this returns null, and the client keeps OkHttp's default
                // trust settings.
                buildSslSocketFactory()?.let {
                    sslSocketFactory(it.first, it.second)
                }
            }
            .build()

        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(getDefaultHost())
            .client(builder)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

       return retrofit.create(service)
    }

    /**
     * 将任意响应对象转换为统一的 [ApiResult] 类型。
     *
     * - 当传入对象为 [ApiResponse] 且 statusCode 为 200 时，会返回 [ApiResult.Success]，
     *   并把 data 字段强转为泛型 T 返回。
     * - 当传入对象为 [ApiResponse] 但 statusCode 非 200 时，会返回 [ApiResult.Failure]，
     *   并携带 statusCode、原始 data 以及 message（转为字符串）。
     * - 当传入对象不是 [ApiResponse] 时，会返回 [ApiResult.Failure]，
     *   statusCode 为 -1，message 固定为 "response is not ApiResponse ,please impl subclass"。
     *
     * @param response 待转换的响应对象，可以是 [ApiResponse] 或其它类型。
     * @return 统一的 [ApiResult]，类型参数 T 为业务数据类型。
     */
    open fun <T : Any> toResult(response: Any): ApiResult<T> {
        return if (response is ApiResponse<*>) {
            // The cast to T is unchecked, so a wrong T only fails where the caller reads the data.
            if (response.status_code == 200) ApiResult.Success(response.data as T)
            else ApiResult.Failure(response.status_code, response.data as T?, response.message.toString())
        } else {
            ApiResult.Failure(-1, null, "response is not ApiResponse ,please impl subclass")
        }
    }

    open fun getDefaultHost(): String {
        return EndpointConfig.endpoints["DEFAULT"]!!
    }

    /**
     * Runs the call, converts the response with toResult, and maps each failure to an Error code.
     * HttpException keeps the HTTP status (a 404 gives code 404). Connect and unknown-host errors
     * give 1002 and timeouts give 1003. IllegalArgumentException, JSONException and
     * JsonDataException give 1001, and any other Exception gives 1000.
     */
    suspend fun <T : Any> safeCall(block: suspend () -> Any): ApiResult<T> {
        try {
            val response = block()
            return toResult(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            when(e){
                is HttpException ->{
                   return ApiResult.Error(e.code(), e, e.message.toString())
                }
                is ConnectException ->{
                    return ApiResult.Error(1002,e,e.message.toString())
                }
                is UnknownHostException ->{
                    return ApiResult.Error(1002,e,e.message.toString())
                }
                is SocketTimeoutException ->{
                    return ApiResult.Error(1003,e,e.message.toString())
                }
                is IllegalArgumentException,is JSONException ->{
                    return ApiResult.Error(1001,e,e.message.toString())
                }
                is JsonDataException ->{
                    return ApiResult.Error(1001,e,e.message.toString())
                }
                else ->{
                    return ApiResult.Error(1000,e,e.message.toString())
                }
            }

        } catch (e: Throwable){
            e.printStackTrace()
            return ApiResult.Error(1002,IllegalArgumentException("",e),e.message.toString())
        }

    }

    /**
     * Builds a TLS factory whose trust store holds only the entries of CertificateConfig.certs,
     * which are read as text. Any failure, such as an unparsable certificate, is printed and gives
     * null.
     */
    open fun buildSslSocketFactory(): Pair<SSLSocketFactory, X509TrustManager>? {
        // 使用应用级证书白名单（App-side Pinning）
        val streams = ArrayList<InputStream>()
        for (cert in CertificateConfig.certs) {
            val buffer = Buffer()
            buffer.writeUtf8(cert)
            streams.add(buffer.inputStream())
        }

        try {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // Loading with null creates an empty store, so the added certificates are the only
            // trusted ones.
            keyStore.load(null)
            // Entries are aliased by their position ("0", "1", ...), and each stream is closed
            // once its certificate is parsed.
            streams.forEachIndexed { index, inputStream ->
                keyStore.setCertificateEntry(
                    index.toString(),
                    certificateFactory.generateCertificate(inputStream)
                )
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            val sslContext = SSLContext.getInstance("TLS")
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(keyStore) // 加载证书
            val trustManagers = trustManagerFactory.trustManagers
            // Only the first trust manager is used; it is cast to X509TrustManager for OkHttp,
            // which needs both the factory and the manager.
            sslContext.init(null, arrayOf(trustManagers[0]), SecureRandom())

            val sslSocketFactory = sslContext.socketFactory

            // 将 TrustManager 返回，配合sslSocketFactory 使用
            return Pair(sslSocketFactory, trustManagers[0] as X509TrustManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * The SCHEME_URL header picks the target host and is removed before the request is sent. An
     * endpoint key moves the request's path under baseUrl (the service's base) to that endpoint.
     */
    class HostRewriteInterceptor(private val baseUrl: String = EndpointConfig.endpoints["DEFAULT"]!!) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            var newUrl: HttpUrl? = null

            val headerValue: List<String> = originalRequest.headers("SCHEME_URL")
            if (headerValue.isNotEmpty()) {
                val newRequest = originalRequest.newBuilder().apply {
                    removeHeader("SCHEME_URL")
                }

                // Only the first SCHEME_URL value is used.
                val headerValueString: String = headerValue[0]

                Log.d("NEW_URL", "headerValue=${headerValueString}")

                // A value starting with "http" (any case) replaces the whole URL. It is resolved
                // against the original, so the original path and query are not kept.
                if (headerValueString.startsWith("http", true)) {
                    newUrl =
                        originalRequest.url.newBuilder(headerValueString)?.build()

                    val request = newRequest.url(newUrl!!).build()
                    return chain.proceed(request)

                } else if (EndpointConfig.endpoints.get(headerValueString) != null) {
                    // A key whose URL cannot be parsed leaves newUrl null, and so does an unknown
                    // key. The original request is then sent as it was.
                    newUrl = try {
                        EndpointConfig.endpoints.get(headerValueString)!!.toHttpUrl()
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }

                if (null != newUrl) {
                    // The base path is stripped and the rest is moved under the endpoint's path,
                    // while the query is kept. For example, base path "/asset/api/" and request
                    // path "/asset/api/v1/list" leave "v1/list". With endpoint path
                    // "/iota/api/v2/", the result is "/iota/api/v2/v1/list". This relies on
                    // endpoint paths ending in a slash.
                    val path = originalRequest.url.encodedPath
                        .removePrefix(baseUrl.toHttpUrl().encodedPath).removePrefix("/")
                    val url = originalRequest.url.newBuilder()
                        .scheme(newUrl.scheme)
                        .host(newUrl.host)
                        .port(newUrl.port)
                        .encodedPath(newUrl.encodedPath + path)
                        .build()

                    newRequest.url(url)
                    return chain.proceed(newRequest.build())
                }
            }
            return chain.proceed(originalRequest)
        }
    }
}
