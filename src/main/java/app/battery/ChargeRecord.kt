package app.battery

/** One stored plug (isConnect) or unplug event, as ChargeHistoryRepository keeps them in MMKV. */
data class ChargeRecord(
    val id: String,
    val isConnect: Boolean,
    val percent: Int,
    val level: Int,
    val time: Long,
)
