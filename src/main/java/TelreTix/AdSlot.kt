package TelreTix

/** The sink of the ad reports: the fields of one tracking event. */
interface AdSlot {
    fun report(
        category: String,
        action: String,
        label: String,
        value: Long?,
        time: Long,
        ecpm: Double?,
        adType: Int,
        requestId: String
    )
}
