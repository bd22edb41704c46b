/*
 * Converts between a cached event row and the API's track event parameter, copying title, content,
 * source and time one to one and carrying the extra data as a JSON string in the row and as a
 * parsed object in the parameter.
 */
package app.trackevent

import cn.solroto.api.model.TrackEventParam
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun CachedEvent.toParam(): TrackEventParam {
    return TrackEventParam(
        category = title,
        action = content,
        opt_label = source,
        opt_value = time,
        opt_extra = try {
            // If the stored JSON cannot be parsed, the Throwable is caught below, so the parameter
            // is still built with a null extra.
            Gson().fromJson<TrackEventParam.OptExtra>(
                extra,
                object : TypeToken<TrackEventParam.OptExtra>() {}.type
            )
        } catch (tr: Throwable) {
            tr.printStackTrace()
            null
        }
    )
}

fun TrackEventParam.toEntity(): CachedEvent {
    return CachedEvent(
        id = 0L,
        title = category,
        content = action,
        source = opt_label,
        time = opt_value,
        extra = try {
            Gson().toJson(opt_extra)
        } catch (tr: Throwable) {
            tr.printStackTrace()
            null
        }
    )
}
