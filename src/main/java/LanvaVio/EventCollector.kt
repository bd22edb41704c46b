/*
 * Decides whether track events get stored and stores the ones that pass. reportAsync launches
 * collect on an IO coroutine. collect runs checkCollect under a mutex, and that check applies
 * three gates in turn: the global switch, percentage sampling, and a one-second throttle per
 * cacheKey. Configuration fields are shared and replaced wholesale by setConfig.
 */
package LanvaVio

import app.activity2.LogUtils
import app.activity2.PrefsManager
import app.text.ByteDecoder
import app.trackevent.TrackEventStore
import app.trackevent.toEntity
import cn.solroto.api.model.TrackEventParam
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object EventCollector {

    private val scope = CoroutineScope(Dispatchers.IO)

    private var enabled = true

    private var percent = 100

    private var excludeKeys = emptyList<String>()

    fun setConfig(report: Int, percent: Int, excludeKeys: List<String>) {
        LogUtils.logDebug(ByteDecoder.decode(byteArrayOf(), byteArrayOf()), "setConfig, report = ${report}, percent = ${percent}, exclude = ${excludeKeys}")
        // Only a report value of exactly 1 enables collection; any other value disables it.
        this.enabled = report == 1
        this.percent = percent
        this.excludeKeys = excludeKeys
    }

    fun checkCollect(param: TrackEventParam): Boolean {
        if (!enabled) return false // 全局开关
        // Out-of-range values fall back to 100, so percent 150 samples everything.
        val percent = this.percent.takeIf { it in 0 .. 100 } ?: 100 // 0 ~ 100
        // Excluded keys skip sampling. For others, percent 30 gives a threshold of 3000, so a
        // stored value of 2500 passes and 3500 is dropped.
        if (!isExcluded(param.excludeKey()) && (PrefsManager.getStoredProvince()?.toIntOrNull() ?: 0) >= percent * 100) return false

        // 同一 cacheKey 在 1 秒内只上报一次
        val cacheKey = param.cacheKey()
        val lastReportTime = lastReportTimes[cacheKey] ?: 0L
        val nowTime = System.currentTimeMillis()
        // An unseen key reads 0L, so its first report passes.
        val needReport = nowTime - lastReportTime > 1000L
        if (needReport) {
            lastReportTimes[cacheKey] = nowTime
        }
        return needReport
    }

    private fun isExcluded(key: String): Boolean {
        return excludeKeys.any { key.startsWith(it) }
    }

    val lastReportTimes = ConcurrentHashMap<String, Long>()
    val mutex = Mutex()
    private suspend fun collect(param: TrackEventParam) { // 采样逻辑
        // The lock makes read-compare-write of lastReportTimes atomic, so concurrent identical
        // events can't both pass.
        val needReport = mutex.withLock {
            checkCollect(param)
        }
        LogUtils.logDebug(ByteDecoder.decode(byteArrayOf(), byteArrayOf()), "checkCollect, needReport = ${needReport}, param = ${param}")
        if (!needReport) return // 不存储、不上报
        TrackEventStore.insert(param.toEntity()) // 存储
    }

    fun shouldCollect(param: TrackEventParam): Boolean {
        val percent = this.percent.takeIf { it in 0 .. 100 } ?: 100 // 0 ~ 100
        // Same sampling test as checkCollect, without the enabled switch or throttle, and with no
        // side effects.
        return isExcluded(param.excludeKey()) || (PrefsManager.getStoredProvince()?.toIntOrNull() ?: 0) < percent * 100
    }

    fun reportAsync(param: TrackEventParam) { // 统计
        scope.launch { collect(param) }
    }
}
