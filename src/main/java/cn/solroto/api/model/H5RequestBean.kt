/*
 * Holds a url, method and data parsed from a JSON string. fromJson catches any Throwable from Gson
 * and returns null instead of throwing, so callers must handle a null result as well as null
 * fields.
 */
package cn.solroto.api.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

data class H5RequestBean(
    val url: String?,
    val method: String?,
    val data: String?,
) : Serializable {
    companion object {
        fun fromJson(json: String): H5RequestBean? {
            return try {
                Gson().fromJson<H5RequestBean>(
                    json,
                    object : TypeToken<H5RequestBean>() {}.type
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }
    }
}
