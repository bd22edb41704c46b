/*
 * Builds Retrofit converters on Gson. In plain text mode the Gson factory is returned as it is.
 * Otherwise responses still go through Gson, while each request body is turned into JSON, passed
 * through Compressor.compress and sent as text/plain.
 */
package app.network

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import u4e28lu4e28Lili.Compressor

/** JSON bodies for Retrofit; outside plain text mode request bodies go compressed, as PrefsManager.sendRequest sends them. */
object PayloadConverterFactory {

    fun create(gson: Gson, plainText: Boolean): Converter.Factory {
        val json = GsonConverterFactory.create(gson)
        if (plainText) return json
        return object : Converter.Factory() {
            override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit) =
                json.responseBodyConverter(type, annotations, retrofit)

            /**
             * The JSON is written for the declared parameter type, not the runtime class of the
             * argument.
             */
            override fun requestBodyConverter(
                type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit
            ) = Converter<Any, RequestBody> { Compressor.compress(gson.toJson(it, type)).toRequestBody("text/plain".toMediaType()) }
        }
    }
}
