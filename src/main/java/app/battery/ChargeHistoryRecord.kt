/*
 * Immutable display strings for one charging session, as built by ChargeHistoryRepository.
 */
package app.battery

data class ChargeHistoryRecord(
    val durationStr: String,          // 充电时长
    val batteryChargeStr: String,    // 充电电量
    val dateStr: String,               // 日期
    val incrementPercentStr:String,
    val incrementLevelStr:String,
)
