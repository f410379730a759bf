/*
 * Downloads a URL into a local file so that an interrupted download can resume, reporting progress
 * and outcome through callbacks. download builds a flow on the IO dispatcher that appends the
 * remaining byte range to the file and emits a result per buffer, then the file or a failure.
 * DownloadCollector unpacks each untyped result and routes it to the matching callback.
 */
package network.load

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import app.base.repo.EndpointConfig
import app.base.repo.NetworkRepoFactory

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.HttpException
import retrofit2.Retrofit

import kotlinx.coroutines.Dispatchers

import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile
import java.util.concurrent.TimeUnit

object NetworkLoadRepo {

    /**
     * Built once, on first use of the object. The !! throws if EndpointConfig has no DEFAULT
     * entry, and validateEagerly checks the interface methods during create.
     */
    private val apiService =
        Retrofit.Builder()
            .baseUrl(EndpointConfig.endpoints["DEFAULT"]!!)
            .client(
                OkHttpClient
                    .Builder()
                    .apply {
                        addInterceptor(NetworkRepoFactory.HostRewriteInterceptor())
                        // Full body logging is attached only when isGooglePlayAlpha() returns
                        // true.
                        if (EndpointConfig.isGooglePlayAlpha()) {
                            addInterceptor(
                                HttpLoggingInterceptor().apply {
                                    level = HttpLoggingInterceptor.Level.BODY
                                },
                            )
                        }
                        connectTimeout(60, TimeUnit.SECONDS)
                        readTimeout(60, TimeUnit.SECONDS)
                        writeTimeout(60, TimeUnit.SECONDS)
                        retryOnConnectionFailure(true)
                    }
                    .build(),
            ).validateEagerly(true)
            .build()
            .create(NetworkLoadApiService::class.java)

    /**
     * Returns only after the whole flow has been collected. The body runs on Dispatchers.IO, while
     * the callbacks run in the caller's context.
     */
    suspend fun download(
        url: String,
        filePath: String,
        totalLength: Long,
        onError: suspend (Throwable) -> Unit,
        onProgress: suspend (currentLength: Long, totalLength: Long, progress: Int) -> Unit,
        onComplete: suspend (File) -> Unit,
        onStatus: suspend (Int) -> Unit,
    ) = flow<NetworkLoadHttpResult<File>> {
        var randomAccessFile: RandomAccessFile? = null
        var responseStream: InputStream? = null
        try {
            val file = File(filePath)
            // Mode rwd creates the file if it is absent, so a fresh download sees length 0 and
            // starts at the beginning.
            randomAccessFile = RandomAccessFile(file, "rwd")
            // Resume from the end of an already existing file
            var currentLength = 0L
            if (file.exists()) {
                currentLength = file.length()
            }
            randomAccessFile.seek(currentLength)
            // For a file already holding 400 bytes and a totalLength of 1000, the header is
            // bytes=400-1000.
            responseStream = apiService
                .fetchRange(range = "bytes=$currentLength-$totalLength", url = url)
                .source()
                .inputStream()
            val buffer = ByteArray(size = DEFAULT_BUFFER_SIZE)
            val inputStream = BufferedInputStream(responseStream)
            var len: Int
            while ((inputStream.read(buffer).also { len = it }) != -1) {
                randomAccessFile.write(buffer, 0, len)
                currentLength += len
                // Integer division truncates, so 250 of 1000 bytes gives 25 and 999 gives 99. A
                // totalLength of 0 throws ArithmeticException, which the catch turns into a
                // Failure.
                val progress = currentLength * 100 / totalLength
                emit(
                    NetworkLoadHttpResult(
                        value = NetworkLoadHttpResult.Progress(
                            currentLength = currentLength,
                            length = totalLength,
                            process = progress.toInt(),
                        ),
                    ),
                )
            }
            inputStream.close()
            randomAccessFile.close()
            responseStream.close()
            // Emitted only after the read loop ends normally; the collector treats this bare File
            // as completion.
            emit(NetworkLoadHttpResult(value = file))
        } catch (e: Exception) {
            // Any Exception from opening, the request, reading or writing ends the download with a
            // single Failure result.
            emit(
                NetworkLoadHttpResult(
                    value = NetworkLoadHttpResult.Failure(e),
                ),
            )
        } finally {
            // Covers exits through the catch; on success both were already closed above.
            randomAccessFile?.close()
            responseStream?.close()
        }
    }.flowOn(
        context = Dispatchers.IO,
    ).collect(
        collector = DownloadCollector(
            onComplete = onComplete,
            onProgress = onProgress,
            onStatus = onStatus,
            onError = onError,
        ),
    )

    /**
     * Progress and Failure are matched by type, and anything else is taken as the finished file.
     */
    private class DownloadCollector(
        val onComplete: suspend (File) -> Unit,
        val onProgress: suspend (currentLength: Long, totalLength: Long, progress: Int) -> Unit,
        val onStatus: suspend (Int) -> Unit,
        val onError: suspend (Throwable) -> Unit,
    ) : FlowCollector<NetworkLoadHttpResult<File>> {
        override suspend fun emit(value: NetworkLoadHttpResult<File>) {
            when (val result = value.value) {
                is NetworkLoadHttpResult.Failure -> {
                    val exception = result.exception
                    // Failures that are not HTTP errors, such as I/O errors, go to onError with
                    // the original exception.
                    when (exception) {
                        is HttpException -> {
                            // Every HTTP error is reported as status 403
                            onStatus(
                                403,
                            )
                        }
                        else -> {
                            onError(
                                result.exception,
                            )
                        }
                    }
                }
                is NetworkLoadHttpResult.Progress -> {
                    onProgress(
                        result.currentLength,
                        result.length,
                        result.process,
                    )
                }
                else -> {
                    // The cast throws ClassCastException if the value is neither Progress, Failure
                    // nor a File.
                    onComplete(result as File)
                }
            }
        }
    }
}
