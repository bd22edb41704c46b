package app.trackevent

import cn.solroto.api.model.TrackEventParam
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun CachedEvent.toParam(): TrackEventParam {
    return TrackEventParam(
        category = category,
        action = action,
        opt_label = label,
        opt_value = value,
        opt_extra = try {
            Gson().fromJson<TrackEventParam.OptExtra>(
                optExtraJson,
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
        category = category,
        action = action,
        label = opt_label,
        value = opt_value,
        optExtraJson = try {
            Gson().toJson(opt_extra)
        } catch (tr: Throwable) {
            tr.printStackTrace()
            null
        }
    )
}
