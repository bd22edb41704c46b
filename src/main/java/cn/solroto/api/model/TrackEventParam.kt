/*
 * TrackEventParam is a serializable analytics event: a category, an action, an optional label, an
 * optional numeric value and an OptExtra holding the event time and ad details. The companion
 * holds decoded category and action constants and one factory per event kind, each stamping
 * OptExtra with the current time at creation. cacheKey and excludeKey join category, action and
 * label into lookup keys with different separators.
 */
package cn.solroto.api.model

import androidx.annotation.Keep
import app.text.ByteDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All five properties are nullable, so any field may be absent when an event is built directly
 * rather than through a factory.
 */
@Keep
data class TrackEventParam(
    val category: String?,
    val action: String?,
    val opt_label: String?,
    val opt_value: Long?,
    val opt_extra: OptExtra?
) : Serializable {

    /**
     * 事件缓存防重
     */
    fun cacheKey(): String {
        // Kotlin's nullable string plus turns a null into the text "null", so category "a", action
        // "b" and a null label give "a__b__null".
        return category + "__" + action + "__" + opt_label
    }

    /**
     * 事件排重
     */
    fun excludeKey(): String {
        // Same fields as cacheKey but single underscores, so "a", "b", "c" gives "a_b_c". For one
        // event the two keys always differ, with cacheKey two characters longer.
        return category + "_" + action + "_" + opt_label
    }

    companion object {
        @JvmField
        val category_app = ByteDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val category_page = ByteDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val category_config = ByteDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val category_scene = ByteDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val category_device = ByteDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val category_ad = ByteDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val category_h5 = ByteDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * These action strings are what callers pass as the action argument of device and ad.
         */
        @JvmField
        val action_start = ByteDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val action_stop = ByteDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val action_show = ByteDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val action_get = ByteDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val action_reg = ByteDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val action_ping = ByteDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val action_view = ByteDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Category, action and label are all fixed and the value is null, so every page-show event
         * is identical apart from its timestamp.
         */
        fun pageShow() = TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            null,
            optExtraTime()
        )


        /**
         * The label is passed through unchanged and may be null.
         */
        fun appStart(label: String?) = TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            label, null, optExtraTime()
        )

        /**
         * use_time is stored as opt_value, the event's numeric value.
         */
        fun appStop(label: String?, use_time: Long?) = TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            label, use_time, optExtraTime()
        )


        /**
         * The clock is read on every call, so event_time records when the event object was built.
         * The ecpm, ad_type, request_id and extra fields stay null.
         */
        private fun optExtraTime() = OptExtra(event_time = System.currentTimeMillis())

        /**
         * String.replace with a string target removes every occurrence of the decoded substring
         * from the label before it is stored.
         */
        @JvmStatic
        fun sceneExpose(label: String) = TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            label.replace(ByteDecoder.decode(byteArrayOf(), byteArrayOf()), ""),
            null,
            optExtraTime()
        )

        /**
         * This applies the same label cleanup as sceneExpose, and the Int duration is widened to
         * Long for opt_value.
         */
        fun sceneShow(label: String, use_time: Int) = TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            label.replace(ByteDecoder.decode(byteArrayOf(), byteArrayOf()), ""),
            use_time.toLong(),
            optExtraTime()
        )

        /**
         * The uploaded flag selects one of two decoded labels, so both outcomes share category and
         * action and differ only by label.
         */
        fun registerDevice(uploaded: Boolean) = TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            if (uploaded) ByteDecoder.decode(byteArrayOf(), byteArrayOf())
            else ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            null,
            optExtraTime()
        )

        /**
         * Both label and value are null, so a key built from this event ends in "null".
         */
        fun ping() = TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            null, null, optExtraTime()
        )

        /**
         * Like sceneShow, the duration is widened from Int to Long.
         */
        fun h5(use_time: Int) = TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            use_time.toLong(),
            optExtraTime()
        )

        /**
         * 设备相关上报
         */
        @JvmStatic
        @JvmOverloads
        fun device(action: String, label: String?, use_time: Int? = null) = TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            action, label, use_time?.toLong(), optExtraTime()
        )

        /**
         * 数据更新
         */
        fun configGet(label: String = ByteDecoder.decode(byteArrayOf(), byteArrayOf())) = TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            label, null, optExtraTime()
        )

        @JvmStatic
        @JvmOverloads
        fun ad(
            action: String,
            label: String,
            use_time: Int? = null,
            ecpm: Double? = null,
            ad_type: Int? = null,
            request_id: String? = null
        ) = TrackEventParam(
            ByteDecoder.decode(byteArrayOf(), byteArrayOf()),
            action, label, use_time?.toLong(), OptExtra(
                event_time = System.currentTimeMillis(),
                ecpm = ecpm,
                ad_type = ad_type,
                request_id = request_id
            )
        )
    }


    /**
     * Each SerializedName pins the JSON key, so renaming a property does not change the key.
     * event_time falls back to 0 when omitted. request_id and extra are var, so they can be set
     * after construction, while the other fields are fixed.
     */
    data class OptExtra(
        @SerializedName("event_time")
        val event_time: Long = 0,
        @SerializedName("ecpm")
        val ecpm: Double? = null,
        @SerializedName("ad_type")
        val ad_type: Int? = null,
        @SerializedName("request_id")
        var request_id: String? = null,
        @SerializedName("extra")
        var extra: String? = null
    )
}
