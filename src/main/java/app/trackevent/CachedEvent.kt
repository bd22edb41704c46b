package app.trackevent

/** A stored TrackEventParam (see TrackEventMapper): title = category, content = action, source = label, time = value, extra = opt_extra as JSON. */
data class CachedEvent(
    @JvmField val id: Long,
    @JvmField val title: String?,
    @JvmField val content: String?,
    @JvmField val source: String?,
    @JvmField val time: Long?,
    @JvmField val extra: String?,
)
