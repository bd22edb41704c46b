/*
 * Streams the body of an HTTP GET in 1024-byte chunks and reports each chunk, completion or
 * failure to a ProgressListener. download builds the request on a shared, lazily created client
 * and enqueues it. An anonymous Callback then keeps its own buffer and running total, so every
 * call starts counting from zero. downloadDefault only supplies a fixed URL to download.
 */
package download

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

object Downloader {

    const val downloadUrl = "https://dldir1v6.qq.com/weixin/Windows/WeChatSetup.exe"

    /**
     * Built on first access and then shared by every download, with 10-second read and connect
     * timeouts and retry on connection failure.
     */
    val client by lazy {
        OkHttpClient.Builder()
            .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)
            .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    fun downloadDefault(progressDownloadListener: ProgressListener) {
        download(progressDownloadListener, downloadUrl)
    }

    fun download(progressDownloadListener: ProgressListener, url: String) {

        val call = client.newCall(
            Request.Builder()
                .get()
                .url(url)
                .build()
        )

        // enqueue returns at once, and OkHttp runs these callbacks on its own worker threads, so
        // listener methods run off the caller's thread.
        call.enqueue(object : Callback {

            lateinit var buffer: ByteArray

            var totalBytes = 0L

            init {
                buffer = ByteArray(1024)
            }

            override fun onResponse(call: Call, response: Response) {
                // On a non-2xx status the response is closed and onFail gets the status message,
                // and onComplete is never reached.
                if (!response.isSuccessful) {
                    response.close()
                    progressDownloadListener.onFail(response.message)
                    return
                }
                // A null body ends the call without notifying the listener at all.
                val body = response.body ?: return
                val inputStream: InputStream = body.byteStream()
                while (true) {
                    @Suppress("BlockingMethodInNonBlockingContext")
                    val len = inputStream.read(buffer)
                    if (len == -1) {
                        break
                    }

                    // Chunks of 1024, 1024 and 512 bytes give running totals of 1024, 2048 and
                    // 2560; contentLength is -1 when the server sends no length.
                    totalBytes += len

                    // bytes of this chunk, total length, bytes so far
                    progressDownloadListener.onProgress(
                        len.toLong(),
                        body.contentLength(),
                        totalBytes,
                    )
                }

                response.close()
                progressDownloadListener.onComplete()
            }

            override fun onFailure(call: Call, e: IOException) {
                // A null exception message is passed on as an empty string.
                progressDownloadListener.onFail(e.message ?: "")
            }
        })
    }
}
