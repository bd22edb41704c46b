/*
 * Runs a fixed series of detector checks and collects their integer results, where zero means
 * nothing was found. check runs thirteen checks on one shared background thread, calls back for
 * each finding and reports once at the end. checkAll gathers twelve values on the caller's thread
 * and returns the positive ones as a slash-separated string.
 */
package com.quatatec.security

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import detection.AdbDetector
import detection.DebugDetector
import detection.TracerDetector
import detection.EmulatorDetector
import detection.HookDetector
import detection.DebuggableDetector
import detection.AccessibilityDetector
import detection.EnvironmentDetector
import detection.ProxyDetector
import detection.RootDetector
import detection.VpnDetector

object SecuritySdk {

    /**
     * With a single thread, overlapping check calls run one after another. Both callbacks fire on
     * this thread, not on the caller's.
     */
    private val executorService = Executors.newSingleThreadExecutor()

    /**
     * 利用[context]进行安全检查
     * 不同结果通过[onFind]进行通知
     * 全部结果通过[onComplete]回调
     * 检查在子线程进行
     */
    fun check(context: Context, onFind: (Int) -> Unit, onComplete: (Boolean) -> Unit) {
        executorService.execute {
            try {
                // A one-element array serves as a mutable flag that the lambda can change.
                val isGood = BooleanArray(1)
                isGood[0] = true
                val internalOnFind = { result: Int ->
                    if (result != 0) {
                        isGood[0] = false
                        onFind(result)
                    }
                }
                checkInternal(context, internalOnFind)
                onComplete(isGood[0])
            } catch (e: Throwable) {
                // When an exception is caught, onComplete is not called, so the caller gets no
                // final result.
                e.printStackTrace()
            }
        }
    }

    private fun checkInternal(context: Context, internalOnFind: (Int) -> Unit) {
        // The checks run in this order, and onFind is called in the same order for each non-zero
        // result.
        internalOnFind(RootDetector.check(context))
        internalOnFind(DebuggableDetector.check(context))
        internalOnFind(EnvironmentDetector.getInstance().scan(context))
        internalOnFind(EnvironmentDetector.getInstance().scanStatus(context))
        internalOnFind(EmulatorDetector.check(context))
        internalOnFind(DebugDetector.check())
        internalOnFind(TracerDetector.check())
        internalOnFind(HookDetector.check())
        internalOnFind(HookDetector.checkStatus())
        internalOnFind(AccessibilityDetector.getInstance().scan(context))
        internalOnFind(VpnDetector.check())
        internalOnFind(ProxyDetector.check(context))
        internalOnFind(AdbDetector.check(context))
    }

    /**
     * 利用[context]进行安全检查, 并把大于 0 的检查结果拼接成字符串
     */
    fun checkAll(context: Context): String {
        return try {
            // The Vpn and Proxy detectors are not part of this list, and the order differs from
            // checkInternal.
            convertListToString(
                listOf(
                    RootDetector.check(context),
                    DebuggableDetector.check(context),
                    EnvironmentDetector.getInstance().scan(context),
                    EnvironmentDetector.getInstance().scanStatus(context),
                    EmulatorDetector.check(context),
                    DebugDetector.check(),
                    TracerDetector.check(),
                    HookDetector.check(),
                    AccessibilityDetector.getInstance().scan(context),
                    0,  // placeholder
                    AdbDetector.check(context),
                    HookDetector.checkStatus()
                )
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }

    private fun convertListToString(list: List<Int>): String {
        // For example, [1003, 0, -1, 1012] becomes [3, 12] and then "3/12". Zeros and negative
        // values never appear, and that includes the literal 0 entry.
        return list.filter { it > 0 }
            .map { it - 1000 }
            .joinToString("/") { it.toString() }
    }

}
