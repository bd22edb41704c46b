package app.activity2

import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the headers put through PrefsManager.putHeader to every request. */
object HeaderInterceptor : Interceptor {

    val extraHeaders = ConcurrentHashMap<String, String>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        extraHeaders.forEach { (name, value) -> request.header(name, value) }
        return chain.proceed(request.build())
    }
}

/** Writes each failed response to the debug log. */
object ResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            LogUtils.logDebug("ResponseInterceptor", "${response.code} ${chain.request().url}")
        }
        return response
    }
}
