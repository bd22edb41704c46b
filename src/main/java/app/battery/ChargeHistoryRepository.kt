/*
 * Stores a flat list of charger connect and disconnect events as Gson JSON in an MMKV store, and
 * turns them into display records. addRecord reads the whole list, appends an event stamped with a
 * random UUID and the current time, and writes the list back. buildHistoryRecords reads the same
 * list and makes one ChargeHistoryRecord for each connect event directly followed by a disconnect.
 * Both go through loadRecords, which returns an empty list when nothing is stored or parsing
 * fails.
 */
package app.battery

import com.zennerel.force.App
import com.tencent.mmkv.MMKV
import formatting.TimeUtils
import java.util.UUID

object ChargeHistoryRepository {

    /**
     * This runs once, on first access, so MMKV is initialized before the "charge_cache" instance
     * is opened.
     */
    private val mmkv: MMKV by lazy {
        MMKV.initialize(App.appContext)
        MMKV.mmkvWithID("charge_cache")
    }

    const val KEY_RECORD_LIST = "key_record_list"

    // 构建历史充电记录（按照每两个状态一条记录）
    fun buildHistoryRecords(): List<ChargeHistoryRecord> {
        val records = mutableListOf<ChargeHistoryRecord>()
        val list = loadRecords()
        list.forEachIndexed { index, record ->
            if (record.isConnect && index < list.size - 1 && !list[index + 1].isConnect) {
                val next = list[index + 1]
                val durationMs = next.time - record.time
                // Integer division truncates to whole minutes, so 179999 ms gives "2".
                val duration = "${durationMs / 60000}"
                // Percent 20 to 85 gives "65%", which becomes "+65%" below.
                val incrementPercent = "${next.percent - record.percent}%"
                val start = "从${record.percent}"
                val end = "到${next.percent}%"
                val incrementLevel = "${next.level - record.level}"

                records.add(
                    ChargeHistoryRecord(
                        durationStr = duration,
                        batteryChargeStr = "$start$end",
                        dateStr = TimeUtils.formatMillis(next.time),
                        incrementPercentStr = "+$incrementPercent",
                        incrementLevelStr = "+$incrementLevel"
                    )
                )
            }
        }
        return records
    }

    // 增加一条充电记录（自动生成id和时间）
    fun addRecord(isConnect: Boolean, percent: Int, level: Int) {
        // The full stored list is reread and rewritten on every call, so the JSON grows by one
        // entry each time.
        val list = loadRecords().toMutableList()
        val newRecord = ChargeRecord(
            id = UUID.randomUUID().toString(),
            isConnect = isConnect,
            percent = percent,
            level = level,
            time = System.currentTimeMillis()
        )
        list.add(newRecord)
        val json = com.google.gson.Gson().toJson(list)
        mmkv.putString(KEY_RECORD_LIST, json)

    }

    private fun loadRecords(): List<ChargeRecord> {
        // A missing key yields an empty string, which Gson parses to null, hence the emptyList()
        // fallback.
        val json = mmkv.getString(KEY_RECORD_LIST, "") ?: ""
        return try {
            val type = object : com.google.gson.reflect.TypeToken<List<ChargeRecord>>() {}.type
            com.google.gson.Gson().fromJson(json, type) ?: emptyList()
        } catch (e: Throwable) {
            e.printStackTrace()
            emptyList()
        }
    }
}
